/*
 * Keeps an in-memory list of recent IM conversations in step with the Tencent IM SDK and publishes
 * sorted snapshots through two LiveData fields. Pages fetched by getConversationList and new or
 * changed conversations pushed by the SDK listener all go through mergeConversations on the IO
 * dispatcher. That method replaces entries by user ID under a lock on conversationList2 and hands
 * a sorted copy to the main thread. The fetch path fills pinnedConversations and then asks for
 * online status, while the listener path fills unreadConversations and may post a new-message
 * event. A separate message listener turns incoming custom messages into call, cancel and gift
 * events, and both listeners are registered at construction and removed in onCleared.
 */
package app.home

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jeremyliao.liveeventbus.LiveEventBus
import com.garrovia.chat.common.base.BaseApplication
import com.garrovia.chat.common.net.entity.ImMessageInfo
import com.garrovia.chat.common.net.entity.ImRecentConversation
import com.garrovia.chat.common.util.AppToast
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMConversationListener
import com.tencent.imsdk.v2.V2TIMConversationResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMMessageReceipt
import com.tencent.imsdk.v2.V2TIMValueCallback
import app.zenrario.MsgRepository
import app.log.LogType
import app.log.LogUploader
import app.resources.R
import app.storage.ImMessageConverter
import app.user.GiftManager
import app.user.ImManager
import app.util.JsonParser
import app.viewscope.isEnabled
import app.viewscope.isOnline
import app.viewscope.isVisible
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.math.abs

internal class RecentContactViewModel : ViewModel() {

    /**
     * Merges conversations the SDK reports as changed; runCatching discards any exception so one
     * bad batch does not crash the IO coroutine.
     */
    data class ReloadConversationsCoroutine(
        val viewModel: RecentContactViewModel,
        val conversationList: List<V2TIMConversation>
    ) {
        suspend operator fun invoke() {
            runCatching {
                viewModel.mergeConversations(conversationList, refreshOverrides = false)
            }
        }
    }

    /**
     * Same merge path as ReloadConversationsCoroutine, used for newly created conversations; both
     * send their result to unreadConversations, not pinnedConversations.
     */
    data class AddConversationsCoroutine(
        val viewModel: RecentContactViewModel,
        val conversationList: List<V2TIMConversation>
    ) {
        suspend operator fun invoke() {
            runCatching {
                viewModel.mergeConversations(conversationList, refreshOverrides = false)
            }
        }
    }

    /**
     * 拉取 IM 会话列表，成功后合并并查询在线状态
     * */
    fun getConversationList(nextSeq: Long, count: Int) {
        // Requests count conversations starting at nextSeq; onError is empty, so on failure
        // nothing is published and both LiveData keep their last value.
        V2TIMManager.getConversationManager().getConversationList(
            nextSeq,
            count,
            object : V2TIMValueCallback<V2TIMConversationResult> {
                override fun onSuccess(result: V2TIMConversationResult) {
                    val conversationList = result.conversationList
                    // The SDK callback hands off to an IO coroutine so merging and sorting stay
                    // off the callback thread.
                    viewModelScope.launch(Dispatchers.IO) {
                        ConversationListSyncCoroutine(this@RecentContactViewModel, conversationList)()
                    }
                }

                override fun onError(code: Int, desc: String?) {}
            }
        )
    }

    /**
     * 用 IM 会话填充最近会话
     * */
    private fun ImRecentConversation.change(
        conversation: V2TIMConversation,
        imConversationManagerKotlin: MsgRepository
    ) {
        // How the entry is filled is left entirely to MsgRepository.applyConversation.
        imConversationManagerKotlin.applyConversation(this, conversation)
    }

    /**
     * 把会话列表写入对应的 LiveData，并记录当前会话数量
     * */
    private data class SendDataCoroutine(
        val isMarkOfTop: Boolean,
        val viewModel: RecentContactViewModel,
        val conversations: List<ImRecentConversation>
    ) {
        /**
         * Runs on the main dispatcher because LiveData.value may only be set on the main thread.
         */
        suspend operator fun invoke() {
            // When isMarkOfTop is true (the fetch path), syncStatus is reset to the current size
            // without raising an event, so a full fetch is never counted as new messages.
            if (isMarkOfTop) {
                viewModel.run {
                    syncStatus = conversationList2.size
                    pinnedConversations.value = conversations
                }
            } else {
                viewModel.run {
                    unreadConversations.value = conversations
                    // 会话数量增加时通知有新消息
                    if (conversationList2.size > syncStatus) {
                        LiveEventBus.get<Boolean>("NEW_MSG_EVENT").postDelay(true, 10)
                    }
                    syncStatus = conversationList2.size
                }
            }
        }
    }

    private class NoOpCallbackA : V2TIMCallback {
        override fun onSuccess() {}
        override fun onError(code: Int, desc: String) {}
    }

    /**
     * Holds the lock on conversationList2 for the whole merge so fetch and listener batches do not
     * interleave removals and additions. Each incoming conversation first removes any entry with
     * the same userId, so a user appears at most once and the newest data wins; entries not in the
     * batch stay untouched.
     */
    private fun mergeConversations(conversationList: List<V2TIMConversation>, refreshOverrides: Boolean) = synchronized(conversationList2) {
        conversationList.forEach { conversation ->
            conversationList2.removeAll { it.userId == conversation.userID }
            conversationList2.add(ImRecentConversation().apply {
                change(conversation, conversationStore)
            })
        }
        // sortedWith returns a new list, so the main-thread coroutine gets a snapshot that later
        // merges do not change. compareBy orders by timestamp, then unread flag, then userId,
        // nulls first; reversed makes it newest first and unread before read on equal timestamps.
        // Example: 100, 200, 200 unread becomes 200 unread, 200, 100.
        val conversations = conversationList2
            .sortedWith(compareBy(TimestampSortKey, UnreadSortKey, UserIdSortKey))
            .reversed()
        // Publishing is queued on Main, so the LiveData update runs after the lock has been
        // released.
        viewModelScope.launch(Dispatchers.Main) {
            SendDataCoroutine(refreshOverrides, this@RecentContactViewModel, conversations)()
        }
    }

    private class NoOpCallbackB : V2TIMCallback {
        @SuppressLint("NotifyDataSetChanged")
        override fun onSuccess() {}
        override fun onError(code: Int, desc: String?) {}
    }

    private object DefaultConversationStoreFactory : () -> MsgRepository {
        override fun invoke(): MsgRepository = MsgRepository()
    }

    /**
     * The MsgRepository is created on the first merge and reused for every conversation
     * afterwards.
     */
    private val conversationStore by lazy(DefaultConversationStoreFactory)

    private data class ConversationListSyncCoroutine(
        val viewModel: RecentContactViewModel,
        val conversationList: List<V2TIMConversation>
    ) {
        suspend operator fun invoke() {
            runCatching {
                // refreshOverrides = true routes this batch to pinnedConversations and suppresses
                // the new-message event.
                viewModel.mergeConversations(conversationList, refreshOverrides = true)
                // LinkedHashSet drops repeated user IDs while keeping the list order.
                val onlineConversationUserIdList = LinkedHashSet<String>()
                conversationList.forEach { conversation ->
                    if (isVisible(conversation) && isEnabled(conversation) && isOnline(conversation, viewModel.onlineUsers)) {
                        onlineConversationUserIdList.add(conversation.userID)
                    }
                }
                // Skips the SDK request entirely when no conversation qualified.
                if (onlineConversationUserIdList.isNotEmpty()) {
                    viewModel.loadUserOnlineStatus(onlineConversationUserIdList.toList())
                }
            }
        }
    }
    /**
     * Shows the toast only when isMarkOfTop is false; failures are silent.
     */
    private data class UnpinToastCallback(
        val isMarkOfTop: Boolean
    ) : V2TIMCallback {
        override fun onSuccess() {
            if (!isMarkOfTop) {
                AppToast.show("已取消置顶")
            }
        }

        override fun onError(code: Int, desc: String?) { }
    }
    fun loadUserOnlineStatus(userIdList: List<String>) {
        // No callback is passed, so the status result is not handled in this class.
        V2TIMManager.getInstance().getUserStatus(userIdList, null)
    }

    /**
     * Shared working list, changed only inside mergeConversations; its size is also read on the
     * main thread to detect added conversations.
     */
    val conversationList2 = mutableListOf<ImRecentConversation>()
    /**
     * User IDs consulted by the online check in ConversationListSyncCoroutine.
     */
    val onlineUsers = HashSet<String>()
    /**
     * Size of conversationList2 at the last publish, compared with the current size in
     * SendDataCoroutine.
     */
    var syncStatus = 0

    /**
     * 最近联系人 消息监听
     */
    private val messageListener = RecentMessageListener(this)

    private class RecentMessageListener(private val viewModel: RecentContactViewModel) : V2TIMAdvancedMsgListener() {
    // 收到新消息
    override fun onRecvNewMessage(msg: V2TIMMessage) {
        LogUploader.log(LogType.chat, "onRecvNewMessage", "msg:${JsonParser.instance.toJson(msg)}")
        // Notification runs on Main and conversion on IO as separate coroutines, so a failed
        // conversion does not stop the notification.
        viewModel.viewModelScope.launch(Dispatchers.Main) {
            ImManager.showNotification(msg)
        }
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            try {
                // convert may return null, in which case the message raises no events.
                ImMessageConverter.convert(msg)?.let { message ->
                    message.customBean?.let { customBean ->
                        if (customBean.type == 3 || customBean.type == 6) {
                            //音视频
                            if (customBean.type == 3 && !message.isSelf) {
                                //语音
                                if (customBean.subtype == 1 && abs(V2TIMManager.getInstance().serverTime - message.msgTime) <= 65) {
                                    LiveEventBus.get<ImMessageInfo>("IM_AUDIO_CALL_ANSWER").post(message)
                                }
                            }
                            if (customBean.type == 6 && !message.isSelf) {
                                //视频
                                if (customBean.subtype == 1 && abs(V2TIMManager.getInstance().serverTime - message.msgTime) <= 65) {
                                    LiveEventBus.get<ImMessageInfo>("IM_VIDEO_CALL_ANSWER").post(message)
                                }
                            }
                            // Subtypes 2 through 5 of either call type, sent or received, post
                            // both the dismiss and the cancel event keyed by roomId; only video
                            // messages sent by this user with subtype 3 or 5 also show a toast.
                            if (customBean.subtype in 2..5) {
                                if (customBean.type == 6) {
                                    if (customBean.subtype == 3) {
                                        if (message.isSelf) {
                                            AppToast.show(BaseApplication.instance.getString(R.string.rn))
                                        }
                                    } else if (customBean.subtype == 5) {
                                        if (message.isSelf) {
                                            AppToast.show(BaseApplication.instance.getString(R.string.qn))
                                        }
                                    }
                                }
                                LiveEventBus.get<Long>("IM_DISMISS_AUDIO_VIDEO_NOTIFICATION").post(customBean.roomId)
                                LiveEventBus.get<Long>("IM_CALL_CANCEL_OR_TIMEOUT").post(customBean.roomId)
                            }
                        }
                    }
                    // Checked independently of the call branch, so type 5 reaches here even though
                    // it skipped the block above.
                    message.customBean?.let {
                        if (it.type == 5) {
                            //礼物
                            GiftManager.instance.onGiftReceived(message.fromUser, it)
                            LiveEventBus.get<ImMessageInfo>("IM_RECEIVE_BIG_GIFT").post(message)
                        }
                    }
                }
            } catch (e: Exception) {
                // Any exception during conversion or dispatch is printed and the message dropped;
                // the coroutine still ends normally.
                e.printStackTrace()
            }
        }
    }

    // Revocations, edits and read receipts are only logged; the conversation list is not touched.
    override fun onRecvMessageRevoked(msgId: String) {
        LogUploader.log(LogType.chat, "onRecvMessageRevoked", "msg:$msgId")
    }

    override fun onRecvMessageModified(msg: V2TIMMessage) {
        LogUploader.log(LogType.chat, "onRecvMessageModified", "msg:${JsonParser.instance.toJson(msg)}")
    }

    override fun onRecvC2CReadReceipt(receiptList: List<V2TIMMessageReceipt>) {
        LogUploader.log(LogType.chat, "onRecvC2CReadReceipt", "receiptList:${JsonParser.instance.toJson(receiptList)}")
    }
}

    /**
     * 最近联系人 会话变更监听
     */
    private val conversationListener = RecentConversationListener(this)

    /**
     * Both callbacks hop to IO before merging, matching the fetch path.
     */
    private class RecentConversationListener(private val viewModel: RecentContactViewModel) : V2TIMConversationListener() {
        override fun onNewConversation(conversationList: List<V2TIMConversation>) {
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                AddConversationsCoroutine(viewModel, conversationList)()
            }
        }

        override fun onConversationChanged(conversationList: List<V2TIMConversation>) {
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                ReloadConversationsCoroutine(viewModel, conversationList)()
            }
        }
    }
    /**
     * Uses messageListener and conversationListener, which are declared above this block and so
     * are already initialized when it runs.
     */
    init {
        V2TIMManager.getMessageManager().addAdvancedMsgListener(messageListener)
        V2TIMManager.getConversationManager().addConversationListener(conversationListener)
    }
    /**
     * Removing both listeners stops the SDK from keeping this ViewModel alive after it is cleared.
     */
    override fun onCleared() {
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(messageListener)
        V2TIMManager.getConversationManager().removeConversationListener(conversationListener)
    }
    private val TimestampSortKey: (ImRecentConversation) -> Comparable<*>? = { it.timestamp }
    /**
     * Boolean key: false sorts before true, so after reversal unread conversations come first
     * among equal timestamps.
     */
    private val UnreadSortKey: (ImRecentConversation) -> Comparable<*>? = { it.unreadCount > 0 }
    private val UserIdSortKey: (ImRecentConversation) -> Comparable<*>? = { it.userId }

    /**
     * Filled only by the fetch path through ConversationListSyncCoroutine.
     */
    val pinnedConversations: MutableLiveData<List<ImRecentConversation>> = MutableLiveData()
    /**
     * Filled only by the listener path through AddConversationsCoroutine and
     * ReloadConversationsCoroutine.
     */
    val unreadConversations: MutableLiveData<List<ImRecentConversation>> = MutableLiveData()
}
