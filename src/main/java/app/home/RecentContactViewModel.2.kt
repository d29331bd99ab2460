/*
 * Keeps the home screen's list of recent one-to-one IM conversations in sync with the IM SDK and
 * applies time-based retention and grouping rules to it. Pages from loadConversations go to
 * handleConversations, which runs under lock: buildConversation turns each SDK conversation into
 * an ImRecentConversation, finishConversations merges the results into conversationList, and
 * reprocessConversations then hands the page to a task on the main thread. During merging,
 * classifyConversation deletes expired conversations from the SDK, and the sorted list is split
 * into fateConversations and otherConversations. conversationList, fateConversations,
 * otherConversations and onlineUsers are shared state, and every multi-step change to them here
 * happens inside lock. Server calls for banners, online status, pinned lists and tasks publish
 * their results through LiveData.
 */
package app.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.jeremyliao.liveeventbus.LiveEventBus
import com.garrovia.chat.common.base.BaseApplication
import com.garrovia.chat.common.base.BaseViewModel
import com.garrovia.chat.common.net.entity.BannerResponse
import com.garrovia.chat.common.net.entity.BaseRequest
import com.garrovia.chat.common.net.entity.CloudCustomBean
import com.garrovia.chat.common.net.entity.CustomBean
import com.garrovia.chat.common.net.entity.ImRecentConversation
import com.garrovia.chat.common.net.entity.MessageTaskResponse
import com.garrovia.chat.common.net.entity.UserOnlineBean
import com.garrovia.chat.common.net.entity.UserOnlineListResponse
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMConversationResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMValueCallback
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import app.util.JsonParser
import app.util.TimeFormatUtils
import im.ImMessageConverter
import app.user.CommonConfigManager
import app.user.UserManager
import app.zenrario.MsgRepository
import app.log.AppLogger
import app.log.ErrorReporter
import resources.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.im.vm.EmptyCallback
import com.garrovia.chat.home.ui.home.view.TimestampSortKey
import com.garrovia.chat.home.ui.home.view.UnreadSortKey
import com.garrovia.chat.home.ui.home.view.UserIdSortKey

/**
 * 最近联系人视图模型
 */
class RecentContactViewModel : BaseViewModel() {
    // 会话处理锁
    val lock = Any()

    // 下次拉取的标识
    var nextSeq: Long = 0

    // 是否拉取完毕
    var finished: Boolean = false

    // 同步状态
    var syncStatus: Int = 0
    /**
     * Set to true whenever classifyConversation deletes an expired conversation; nothing in this
     * class sets it back to false.
     */
    var hasDeletedExpired = false

    // 未读消息有效期（秒）默认48小时
    var unreadMessagesSeconds: Long = 48 * 60 * 60

    // 已读消息有效期（秒） 默认14天
    var deleteMessagesSeconds: Long = 14 * 24 * 60 * 60

    // 未读缘分有效期（秒）默认1小时
    var unreadFateMessagesSeconds: Long = 1 * 60 * 60

    // 已读缘分有效期（秒） 默认24小时
    var deleteFateMessagesSeconds: Long = 24 * 60 * 60

    // 最近会话
    var recentConversations: MutableLiveData<List<ImRecentConversation>> = MutableLiveData()

    // API服务实例
    internal val apiService by lazy { MsgRepository() }

    // 会话列表
    val conversationList = Collections.synchronizedList(ArrayList<ImRecentConversation>())

    // 在线用户列表
    val onlineUsers = Collections.synchronizedMap(HashMap<String, UserOnlineBean>())

    // 其他会话列表
    var otherConversations: MutableList<ImRecentConversation> = Collections.synchronizedList(ArrayList())

    // 缘分会话列表
    val fateConversations = Collections.synchronizedList(ArrayList<ImRecentConversation>())

    // 未读缘分列表
    var unreadConversations: MutableLiveData<List<ImRecentConversation>> = MutableLiveData()

    // 置顶会话列表
    var pinnedConversations: MutableLiveData<List<ImRecentConversation>> = MutableLiveData()

    // banner消息
    val bannerLiveData = MutableLiveData<BannerResponse>()

    // 用户在线状态
    val onlineLiveData = MutableLiveData<UserOnlineListResponse>()

    // 任务列表
    val taskLiveData = MutableLiveData<List<MessageTaskResponse>>()


    /**
     * 监听会话变化
     */
    private val conversationListener by lazy {
        // Lazy, so it is created on first access; registerConversationListener and onCleared are
        // the places that access it.
        ConversationListener(this)
    }

    /**
     * 监听消息
     */
    private val messageListener by lazy {
        // Created lazily on first access, from registerMessageListener or onCleared.
        MessageListener(this@RecentContactViewModel)
    }

    /**
     * The defaults above apply until the config callback runs. Each window is replaced only by a
     * positive configured value.
     */
    init {
        // 监听应用配置变化
        CommonConfigManager.loadAppConfig {
            // For example, a configured value of 0 leaves unreadMessagesSeconds at 172800 (48
            // hours).
            if (it.unreadMessagesSeconds > 0) unreadMessagesSeconds = it.unreadMessagesSeconds
            if (it.deleteMessagesSeconds > 0) deleteMessagesSeconds = it.deleteMessagesSeconds
            if (it.unreadFateMessagesSeconds > 0) unreadFateMessagesSeconds = it.unreadFateMessagesSeconds
            if (it.deleteFateMessagesSeconds > 0) deleteFateMessagesSeconds = it.deleteFateMessagesSeconds
        }
    }

    /**
     * 注册消息监听
     */
    fun registerMessageListener() {
        // Removing before adding means a repeated call does not leave the listener registered more
        // than once.
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(messageListener)
        V2TIMManager.getMessageManager().addAdvancedMsgListener(messageListener)
    }

    /**
     * 删除未置顶会话
     */
    fun deleteUnpinnedConversations() {
        // Holding lock keeps this bulk removal from interleaving with handleConversations, which
        // rebuilds the same three lists under the same lock.
        synchronized(lock) {
            // A set, so a conversation ID found in more than one list is deleted from the SDK only
            // once.
            val deletedConversations = mutableSetOf<String>()
            // 遍历其他会话
            val otherIterator = otherConversations.iterator()
            // Removing through the iterator allows entries to be dropped while iterating. Pinned
            // conversations stay in every list.
            while (otherIterator.hasNext()) {
                val conversation = otherIterator.next()
                if (!conversation.isPinned) {
                    // 记录要删除的会话
                    deletedConversations.add(conversation.conversationID)
                    otherIterator.remove()
                }
            }
            // 遍历缘分列表
            val fateIterator = fateConversations.iterator()
            while (fateIterator.hasNext()) {
                val conversation = fateIterator.next()
                if (!conversation.isPinned) {
                    // 记录要删除的会话
                    deletedConversations.add(conversation.conversationID)
                    fateIterator.remove()
                }
            }
            // 遍历会话列表
            val conversationListIterator = conversationList.iterator()
            while (conversationListIterator.hasNext()) {
                val conversation = conversationListIterator.next()
                if (!conversation.isPinned) {
                    // 记录要删除的会话
                    deletedConversations.add(conversation.conversationID)
                    conversationListIterator.remove()
                }
            }
            // 删除会话
            for (conversationId in deletedConversations) {
                // SDK deletion is asynchronous and its result is ignored. The local lists have
                // already been trimmed whether or not the deletion succeeds.
                V2TIMManager.getConversationManager().deleteConversation(
                    conversationId,
                    EmptyCallback()
                )
            }
            // 更新本地缓存会话列表
            UserManager.instance.setRecentConversations(conversationList)
            // The cache receives the trimmed lists. unreadConversations gets a copy of
            // fateConversations, so later changes to the list do not show through the LiveData.
            // setValue must be called on the main thread.
            UserManager.instance.replaceUnreadList(fateConversations)
            // 更新到界面
            unreadConversations.value = ArrayList(fateConversations)
            // 发送总未读消息数
            var unreadCount = 0L
            // The total sent on the bus is summed only from the pinned conversations left in
            // conversationList.
            for (conversation in conversationList) {
                unreadCount += conversation.unreadCount
            }
            LiveEventBus.get<Long>("IM_UNREAD_COUNT").post(unreadCount)
        }
    }

    /**
     * 设置置顶状态
     */
    fun setConversationPinned(conversationID: String, isPinned: Boolean) {
        // 1-置顶 2-取消置顶
        val action = if (isPinned) "1" else "2"
        // The pin action is reported before the SDK call, whatever the SDK call's outcome. The
        // code is 1 to pin and 2 to unpin.
        ErrorReporter.report(37, action, "1")
        // PinConversationCallback receives the requested state, and the SDK calls it when pinning
        // finishes.
        V2TIMManager.getConversationManager().pinConversation(
            conversationID,
            isPinned,
            PinConversationCallback(isPinned)
        )
    }

    // 从两个列表中移除后添加到目标列表
    private fun addToList(
        list: MutableList<ImRecentConversation>,
        otherList: MutableList<ImRecentConversation>,
        conversation: ImRecentConversation
    ) {
        // contains and remove use ImRecentConversation equality. When this method returns, the
        // conversation is in list and not in otherList, at the end of list. This keeps the order
        // of the sorted pass that calls it.
        if (list.contains(conversation)) {
            list.remove(conversation)
        }
        if (otherList.contains(conversation)) {
            otherList.remove(conversation)
        }
        // 添加到当前列表
        list.add(conversation)
    }

    /**
     * 处理会话列表
     */
    internal fun handleConversations(
        globalList: List<V2TIMConversation?>?,
        isGlobal: Boolean
    ) {
        // Runs on whatever thread the caller uses. The lock serializes page processing with
        // deleteUnpinnedConversations.
        synchronized(lock) {
            val tempList = ArrayList<ImRecentConversation>()
            // An empty or null page still goes to reprocessConversations, with an empty list, so
            // the follow-up step runs for every page.
            if (globalList.isNullOrEmpty()) {
                reprocessConversations(isGlobal, tempList)
                return
            }
            try {
                // An exception stops building the rest of the page. The finally block still merges
                // and reprocesses the conversations built before it.
                for (conversation in globalList) {
                    if (conversation != null) {
                        buildConversation(conversation, tempList)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                // Merging must finish before reprocessing, because the reprocess task receives the
                // same tempList.
                finishConversations(tempList)
                reprocessConversations(isGlobal, tempList)
            }
        }
    }

    /**
     *  建立最近会话
     */
    private fun buildConversation(
        conversation: V2TIMConversation,
        tempList: MutableList<ImRecentConversation>
    ) {
        val senderId = conversation.userID
        val lastMessage = conversation.lastMessage
        // 只处理有最后一条消息的单聊会话
        if (senderId.isNullOrEmpty() || conversation.type != V2TIMConversation.V2TIM_C2C || lastMessage == null) {
            // Skips group conversations, conversations without a user ID and conversations without
            // a last message.
            return
        }
        var customBean: CustomBean? = null
        // The preview text depends on the last message's element type: a localized label for
        // empty, image and sound messages, the text itself for text messages, and a generic hint
        // for any other type.
        val contentText: String =
            when (lastMessage.elemType) {
                V2TIMMessage.V2TIM_ELEM_TYPE_NONE -> {
                    BaseApplication.instance
                        .getString(R.string.msg_type_none)
                }

                V2TIMMessage.V2TIM_ELEM_TYPE_TEXT -> {
                    lastMessage.textElem.text
                }

                V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM -> {
                    // 自定义消息需要解析
                    var description = ""
                    // If reading or parsing the custom element throws, the preview keeps the
                    // description read so far (empty if none) and customBean stays null.
                    try {
                        description = lastMessage.customElem.description
                        val customElem = lastMessage.customElem
                        if (customElem != null && customElem.data != null) {
                            val customData = String(customElem.data)
                            customBean = JsonParser.getInstance().fromJson(
                                customData,
                                CustomBean::class.java
                            )
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    description
                }

                V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE -> {
                    BaseApplication.instance
                        .getString(R.string.msg_type_pic)
                }

                V2TIMMessage.V2TIM_ELEM_TYPE_SOUND -> {
                    BaseApplication.instance
                        .getString(R.string.msg_type_voice)
                }

                else -> {
                    BaseApplication.instance.getString(R.string.msg_update_hint)
                }
            }
        // 取自定义数据
        var cloudCustomBean: CloudCustomBean? = null
        // Cloud custom data is parsed only when present. A parse failure leaves cloudCustomBean
        // null and the conversation is still built.
        if (!lastMessage.cloudCustomData.isNullOrEmpty()) {
            try {
                cloudCustomBean =
                    JsonParser.getInstance().fromJson(
                        lastMessage.cloudCustomData,
                        CloudCustomBean::class.java
                    )
                // 对调状态
                if (!lastMessage.isSelf) {
                    // Only when the last message was received, not sent, heartBeatStatus 1 and 2
                    // are swapped; for example, a received message carrying 1 is stored with 2.
                    // Other values are kept as they are.
                    if (cloudCustomBean?.heartBeatStatus == 1) {
                        cloudCustomBean?.heartBeatStatus = 2
                    } else if (cloudCustomBean?.heartBeatStatus == 2) {
                        cloudCustomBean?.heartBeatStatus = 1
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // The constructor arguments are positional, so their order must match the constructor
        // exactly. The display name is trimmed, and the time label is computed from the last
        // message's timestamp.
        val imRecentConversation = ImRecentConversation(
            lastMessage.msgID,
            ImMessageConverter.toMessageType(lastMessage.elemType),
            customBean,
            conversation.userID,
            lastMessage.localCustomInt,
            conversation.conversationID,
            conversation.faceUrl,
            // 用户昵称去除首尾空白
            conversation.showName.trim(),
            conversation.unreadCount,
            lastMessage.elemType,
            lastMessage.isSelf,
            lastMessage.status,
            lastMessage.timestamp,
            TimeFormatUtils.getTimeShowString(lastMessage.timestamp, false),
            lastMessage.isRead,
            contentText,
            cloudCustomBean,
            conversation.isPinned,
            lastMessage.isPeerRead
        )
        // 不添加自己的会话
        if (imRecentConversation.userId != UserManager.instance.userInfo?.uid) {
            // Conversations with the current user's own uid are left out. If userInfo is null, the
            // comparison never matches and every conversation is kept.
            tempList.add(imRecentConversation)
        }
    }

    // 处理消息收尾工作
    private fun finishConversations(tempList: MutableList<ImRecentConversation>) {
        // 新会话的用户id
        val onlineDataUserList =
            mutableListOf<String>()
        // Incoming conversations replace local ones that are equal to them, keeping some local
        // state. New conversations are appended, and their user IDs may be collected for an
        // online-status query.
        for (conversation in tempList) {
            // 以服务器最新数据为准
            if (conversationList.contains(conversation)) {
                // indexOf uses the same equality as contains, so index points at the local copy
                // being replaced.
                val index = conversationList.indexOf(conversation)
                val localConversation = conversationList[index]
                // 保留本地的localCustomInt标记
                if (localConversation.localCustomInt == 1) {
                    // Once the local copy has localCustomInt set to 1, the flag survives a refresh
                    // from the SDK.
                    conversation.localCustomInt = 1
                }
                // 本地心动状态不为0且会话心动状态为0时，沿用本地心动状态
                if (localConversation.cloudCustomBean?.heartBeatStatus != 0) {
                    // An incoming status of 0 is replaced by the local status whenever the local
                    // one is not 0 (a missing local bean also counts as not 0). For example, local
                    // 2 and incoming 0 gives 2. Nothing changes if the incoming bean is null.
                    if (conversation.cloudCustomBean?.heartBeatStatus == 0) {
                        conversation.cloudCustomBean?.apply {
                            heartBeatStatus = localConversation.cloudCustomBean?.heartBeatStatus
                        }
                    }
                }
                // 取会话中的头像装扮
                val decoration = if (conversation.isSelf) {
                    // The decoration belongs to the other party: the receiver's when the last
                    // message was sent by self, otherwise the sender's.
                    conversation.cloudCustomBean?.receiverDecoration
                } else {
                    conversation.cloudCustomBean?.senderDecoration
                }
                // 本地是否存在用户在线心跳数据
                if (onlineUsers.containsKey(conversation.userId)) {
                    // An existing entry changes only if the conversation's heartbeat timestamp is
                    // newer. For example, a stored 100 and an incoming 150 sets the entry online
                    // with timestamp 150 and the new decoration, while an incoming 90 leaves the
                    // entry unchanged.
                    val userOnlineBean = onlineUsers[conversation.userId]
                    // 本地心跳时间戳为空或者小于当前会话中用户心跳时间戳
                    if ((conversation.cloudCustomBean?.timestamp ?: 0L) > (userOnlineBean?.timestamp
                            ?: 0L)
                    ) {
                        userOnlineBean?.isOnline = 1
                        userOnlineBean?.timestamp = conversation.cloudCustomBean?.timestamp ?: 0L
                        // 最新的放在线装扮
                        userOnlineBean?.decoration = decoration
                    }
                } else {
                    // 本地没有，直接添加
                    val userOnlineBean =
                        UserOnlineBean(conversation.userId, conversation.online)
                    // The first sighting creates an entry from the conversation's own online flag,
                    // with no timestamp comparison.
                    onlineUsers[conversation.userId] = userOnlineBean
                }
                // The old copy is removed by index. The merged copy is then either appended or, if
                // past retention, deleted and dropped.
                conversationList.removeAt(index)
                // 添加到最新会话
                classifyConversation(conversationList, conversation)
            } else {
                // 会话本地不存在先添加到最近会话
                classifyConversation(conversationList, conversation)
                // New conversations are classified straight away. Only those with isUser set have
                // their IDs queued for the online-status query.
                if (conversation.isUser) {
                    // 记录用户id
                    onlineDataUserList.add(conversation.userId)
                }
            }
        }
        // 检查在线状态
        if (tempList.isNotEmpty() && onlineUsers.isNotEmpty()) {
            // If any online data is already held, status is requested for every ID in the page.
            // Otherwise it is requested only for the newly added user conversations.
            val userIdList = tempList.map {
                it.userId
            }
            // 更新在线状态
            getUserOnlineStatus(userIdList)
        } else if (onlineDataUserList.isNotEmpty()) {
            // 更新新会话用户的在线状态
            getUserOnlineStatus(onlineDataUserList)
        }
        // 清空再分类
        val conversationTem = ArrayList<ImRecentConversation>()
        // A second pass applies retention to every entry, so older conversations that have expired
        // since the last page are also deleted. Entries dropped in the loop above are no longer in
        // conversationList.
        for (conversation in conversationList) {
            classifyConversation(conversationTem, conversation)
        }
        // The contents are swapped in place, so conversationList keeps its instance and
        // synchronized wrapper.
        conversationList.clear()
        conversationList.addAll(conversationTem)
        conversationTem.clear()

        // 对会话列表排序
        conversationList.sortWith(
            compareBy<ImRecentConversation>(
                TimestampSortKey,
                UnreadSortKey,
                UserIdSortKey
            )
        )

        // The list is sorted ascending by the three keys in turn and then reversed, so it ends up
        // in descending order, ties included. In the split below, age is currentTimeSeconds minus
        // timestamp. A conversation no older than both unread windows goes to fateConversations;
        // with the defaults that means within 3600 seconds. Pinned conversations and users 1001
        // and 1003 also go there.
        conversationList.reverse()
        // 区分缘分列表和其他列表
        // 当前时间戳
        val currentTimeSeconds = System.currentTimeMillis() / 1000
        // 清空缘分列表
        fateConversations.clear()
        // 清空其他列表
        otherConversations.clear()
        // 总的未读消息数量
        var unreadMessageCount = 0L
        // 遍历会话列表
        for (conversation in conversationList) {
            // 未读消息数量+
            unreadMessageCount += conversation.unreadCount
            // 时间戳在未读消息有效期和未读缘分有效期内的
            if (currentTimeSeconds - conversation.timestamp <= unreadMessagesSeconds
                && currentTimeSeconds - conversation.timestamp <= unreadFateMessagesSeconds
            ) {
                // 添加到缘分列表
                addToList(fateConversations, otherConversations, conversation)
            } else if (conversation.isPinned) {
                // 置顶的添加到缘分列表
                addToList(fateConversations, otherConversations, conversation)
            } else if (conversation.userId == "1001"
                || conversation.userId == "1003"
            ) {
                // 1001、1003的会话添加到缘分列表
                addToList(fateConversations, otherConversations, conversation)
            } else if (currentTimeSeconds - conversation.timestamp > unreadMessagesSeconds) {
                // 时间戳超过未读消息有效期
                if (!UserManager.instance
                        .isMale() && currentTimeSeconds - conversation.timestamp > unreadFateMessagesSeconds
                ) {
                    // Reached for an unpinned conversation older than unreadMessagesSeconds. For
                    // users who are not male, autofate 1 sends it to otherConversations. Otherwise
                    // the sender decides. Example with defaults: a received conversation 259200
                    // seconds old without autofate goes to otherConversations, but one last sent
                    // by self goes to fateConversations.
                    if (conversation.cloudCustomBean?.autofate == 1) {
                        // 自动缘分会话添加到其他列表
                        addToList(otherConversations, fateConversations, conversation)
                        // Skips the sender check below, so autofate decides the placement on its
                        // own.
                        continue
                    }
                }
                // 自己发的消息
                if (conversation.isSelf) {
                    // Conversations whose last message was sent by self stay in fateConversations
                    // even after the unread window.
                    addToList(fateConversations, otherConversations, conversation)
                } else {
                    addToList(otherConversations, fateConversations, conversation)
                }
            } else {
                // Reached when the age is between the fate and unread windows. Example with
                // defaults, 18000 seconds old: male users always get fateConversations; for
                // others, autofate 1 gives otherConversations and anything else gives
                // fateConversations.
                if (UserManager.instance
                        .isMale() || currentTimeSeconds - conversation.timestamp <= unreadFateMessagesSeconds
                ) {
                    addToList(fateConversations, otherConversations, conversation)
                } else {
                    if (conversation.cloudCustomBean?.autofate == 1) {
                        // 自动缘分会话添加到其他列表
                        addToList(otherConversations, fateConversations, conversation)
                    } else {
                        addToList(fateConversations, otherConversations, conversation)
                    }
                }
            }
        }
        // 缓存数据
        UserManager.instance.setRecentConversations(conversationList)
        // The cached lists and the unread total, which is summed over conversationList after
        // expired entries are removed, reflect this pass.
        UserManager.instance.replaceUnreadList(fateConversations)
        // 统计未读消息数量
        LiveEventBus.get<Long>("IM_UNREAD_COUNT").post(unreadMessageCount)
    }

    /**
     * 删除过期最近会话
     */
    private fun deleteExpiredConversation(conversation: ImRecentConversation) {
        // Deletes the conversation only in the SDK, asynchronously, with the result ignored. The
        // caller leaves it out of the local list.
        V2TIMManager.getConversationManager().deleteConversation(
            conversation.conversationID,
            EmptyCallback()
        )
    }

    /**
     * Both SDK listeners are detached so the SDK no longer calls into this cleared view model.
     */
    override fun onCleared() {
        // 移除会话监听器
        V2TIMManager.getConversationManager()
            .removeConversationListener(conversationListener)
        // 移除消息监听器
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(messageListener)
        super.onCleared()
    }

    /**
     * 保存会话
     */
    private fun classifyConversation(
        tempList: MutableList<ImRecentConversation>,
        conversation: ImRecentConversation
    ) {
        // 当前时间戳
        val currentTimeSeconds = System.currentTimeMillis() / 1000
        // Example with defaults (14 days = 1209600 s, 24 hours = 86400 s): an age of 3600 keeps
        // the conversation, an age of 2000000 deletes it unless userId is 1003, and an age of
        // 172800 keeps it unless autofate is 1 with no degree entries.
        val deltaSeconds = currentTimeSeconds - conversation.timestamp
        // 如果消息还在保存期限内
        if (deltaSeconds <= deleteMessagesSeconds && deltaSeconds <= deleteFateMessagesSeconds) {
            // 未过期直接添加
            tempList.add(conversation)
        } else if (conversation.userId == "1003") {
            // 该用户的会话直接保留
            tempList.add(conversation)
        } else if (deltaSeconds > deleteMessagesSeconds) {
            // 过期直接删除即可
            deleteExpiredConversation(conversation)
            // Each deletion raises the flag.
            hasDeletedExpired = true
        } else {
            // 超过缘分保存期限的自动缘分会话，没有标签时删除
            if (deltaSeconds > deleteFateMessagesSeconds) {
                // An autofate conversation older than the fate window is kept only when its degree
                // list has entries.
                if (conversation.cloudCustomBean?.autofate == 1) {
                    var tagList = conversation.cloudCustomBean?.degree
                    // 没有命中标签的删除
                    if (tagList == null || tagList.isEmpty()) {
                        deleteExpiredConversation(conversation)
                        hasDeletedExpired = true
                        // Returns early so the deleted conversation is not added below.
                        return
                    }
                }
            }
            // 保留会话
            tempList.add(conversation)
        }
    }

    /**
     * 加载最近会话列表
     */
    fun loadConversations() {
        // Requests up to 500 conversations starting from the saved cursor. nextSeq is 0 on the
        // first call.
        V2TIMManager.getConversationManager().getConversationList(
            nextSeq,
            500,
            object : V2TIMValueCallback<V2TIMConversationResult> {
                override fun onSuccess(v2TIMConversationResult: V2TIMConversationResult) {
                    // Storing finished and nextSeq lets the next call continue from where this
                    // page ended.
                    finished = v2TIMConversationResult.isFinished
                    nextSeq = v2TIMConversationResult.nextSeq
                    val conversations = v2TIMConversationResult.conversationList
                    // 处理会话列表
                    viewModelScope.launch(Dispatchers.IO) {
                        // The page is processed off the main thread. The task object is called
                        // with the coroutine scope.
                        HandleConversationPageTask(this@RecentContactViewModel, conversations)(this)
                    }
                }

                override fun onError(i: Int, s: String?) {
                    // Errors are only logged. nextSeq and finished are unchanged, so another call
                    // asks for the same page again.
                    AppLogger.logError("IM Status: $i desc: $s")
                }
            },
        )
    }

    /**
     * 在协程中处理整理后的会话列表
     */
    private fun reprocessConversations(
        globalList: Boolean,
        list: List<ImRecentConversation>
    ) {
        // launch returns at once, so the task runs on the main thread after the caller has
        // released lock. It gets the list instance itself, not a copy.
        viewModelScope.launch(Dispatchers.Main) {
            ReprocessConversationsTask(
                globalList,
                this@RecentContactViewModel,
                list
            )(this)
        }
    }

    /**
     * 标记单聊消息为已读
     */
    fun markConversationAsRead(userId: String) {
        // Marks every C2C message with this user as read. The SDK result is ignored.
        V2TIMManager.getMessageManager().markC2CMessageAsRead(
            userId,
            EmptyCallback()
        )
    }

    /**
     * 加载banner列表
     */
    fun getBannerList(type:Int) {
        // The BaseViewModel launch runs the request, then the result block. A response without
        // data keeps the previous banner value.
        launch(
            { apiService.getBannerList(type) },
            { response ->
                if (response.data != null) {
                    bannerLiveData.value = response.data
                }
            }
        )
    }

    /**
     * 加载用户在线状态
     */
    fun getUserOnlineStatus(userIdList: List<String>) {
        // The IDs are copied into a new mutable list for the request. A response without data
        // leaves onlineLiveData unchanged.
        launch(
            { apiService.getUserOnlineStatus(BaseRequest(userIdList = userIdList.toMutableList())) },
            { response ->
                if (response.data != null) {
                    onlineLiveData.value = response.data
                }
            }
        )
    }

    /**
     * 加载用户会话置顶列表
     */
    fun getPinnedConversationList() {
        // recentConversations receives the server's pinned list. A response without data keeps the
        // previous value.
        launch(
            { apiService.getPinnedConversationList() },
            { response ->
                if (response.data != null) {
                    recentConversations.value = response.data
                }
            }
        )
    }

    /**
     * 加载用户任务列表
     */
    fun getTask() {
        // Unlike the loaders above, this one also sets null when the response has no data.
        launch(
            { apiService.getTask() },
            { response ->
                taskLiveData.value = response.data
            }
        )
    }

    /**
     * 上报置顶会话列表
     */
    fun pinnedToServer(
        list: List<ImRecentConversation>
    ) {
        // Only a response with isSuccess set changes recentConversations. Failed responses leave
        // it as it is.
        launch(
            { apiService.pinnedConversation(list) },
            { response ->
                if (response.isSuccess) {
                    // A successful response with no data replaces the list with an empty one rather than
                    // leaving it unchanged.
                    recentConversations.value = response.data ?: emptyList()
                }
            }
        )
    }

    /**
     * 注册会话监听器
     */
    fun registerConversationListener() {
        // The listener added here is removed again in onCleared.
        V2TIMManager.getConversationManager()
            .addConversationListener(conversationListener)
    }

}
