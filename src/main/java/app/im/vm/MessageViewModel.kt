/*
 * Backs a one-to-one chat screen: it turns Tencent IM messages into ImMessageInfo objects and
 * publishes them through LiveData, loads chat history, and wraps the app's REST calls for that
 * chat. Incoming and modified messages go through the SDK listener, are converted under a shared
 * lock, and are posted to LiveData on the main thread. History callbacks pass their raw lists to
 * suspend blocks that run on the IO dispatcher. A proximity-sensor listener switches audio between
 * earpiece and loudspeaker. Callers must call addMessageListener to start receiving messages, pair
 * startProximitySensor with stopProximitySensor, and set imUser before new messages or calls reach
 * the right peer.
 */
package app.im.vm

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.PowerManager
import android.text.format.DateUtils
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import chat.im.repository.ImRepository
import chat.message.adapter.MessageAdapterWithHeader
import com.jeremyliao.liveeventbus.LiveEventBus
import com.garrovia.chat.common.base.BaseApplication
import com.garrovia.chat.common.base.BaseDialog
import com.garrovia.chat.common.base.BaseViewModel
import com.garrovia.chat.common.net.entity.AudioVideoCallBean
import com.garrovia.chat.common.net.entity.BannerResponse
import com.garrovia.chat.common.net.entity.BuyDiamondDialogFrontPage
import com.garrovia.chat.common.net.entity.FigureApplyResponse
import com.garrovia.chat.common.net.entity.IMQinMiBean
import com.garrovia.chat.common.net.entity.ImBean
import com.garrovia.chat.common.net.entity.ImChatResponse
import com.garrovia.chat.common.net.entity.ImDegreeInfo
import com.garrovia.chat.common.net.entity.ImMessageInfo
import com.garrovia.chat.common.net.entity.MessageIncomeResponse
import com.garrovia.chat.common.net.entity.TTCallSourceType
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMMessageListGetOption
import com.tencent.imsdk.v2.V2TIMMessageReceipt
import com.tencent.imsdk.v2.V2TIMValueCallback
import app.chat.message.MessageActionPopup
import app.constant.HiTimeConfig
import app.log.ErrorReporter
import app.user.ActivityStack
import app.user.CallManager
import app.user.CommonConfigManager
import app.user.DialogHelper
import app.user.UserManager
import app.util.MmkvUtil
import app.util.PermissionChecker
import app.viewscope.requestPermissionsOnce
import audio.AudioPlayer
import im.ImMessageConverter
import app.res.R
import com.hjq.permissions.XXPermissions
import unnamed.SingleEventLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Implements SensorEventListener so that startProximitySensor can register this view model itself
 * with the proximity sensor.
 */
class MessageViewModel : BaseViewModel(), SensorEventListener {

    /**
     * MMKV keys: OPEN_LOUD_SPEAK is the saved flag read in onSensorChanged, and the other key
     * holds the time in milliseconds when the topic guide was last shown.
     */
    private companion object {
        const val OPEN_LOUD_SPEAK = "OPEN_LOUD_SPEAK"
        const val P2P_NOT_ADD_TOPIC_DAILY_GUIDE =
            "p2p_not_add_topic_daily_guide"
    }

    var pageIndex = 0
    var pageSize = 0

    /**
     * These are filled once in initSensors and stay null when the service or the proximity sensor
     * is unavailable, so every use goes through safe calls.
     */
    private var mSensorManager: SensorManager? = null
    private var mProximitySensor: Sensor? = null
    private var sPowerManager: PowerManager? = null
    private var mWakeLock: PowerManager.WakeLock? = null

    // 聊天用户信息
    var imUser: ImBean? = null

    // 传感器接近屏幕的状态，用于判断是否需要关闭或开启扬声器
    @JvmField
    var proximityState = 0

    /**
     * Restriction flags, one per feature. Nothing in this class sets them to true;
     * resetRestriction clears a single flag when a dialog for the matching code is closed.
     */
    @JvmField
    internal var isCallRestricted = false

    @JvmField
    var isVoiceRestricted = false

    @JvmField
    internal var isVideoRestricted = false

    @JvmField
    internal var isFileRestricted = false

    /**
     * Shared by handleNewMessage and onRecvMessageModified so that converting new and modified
     * messages never interleaves.
     */
    val lock = Any()

    /**
     * Default page size for both history fetches.
     */
    val defaultCount = 30

    var isMsgNotifyEnabled = true

    /**
     * Retention windows in seconds, compared with msgTime in cleanExpiredMessages: 604800 is seven
     * days for ordinary messages and 86400 is one day for auto-fate runs.
     */
    var deleteMsgSecond: Long = 604800
    var deleteFateMsgSecond: Long = 86400

    /**
     * Sensors are set up when the object is built. The config callback replaces a retention window
     * only with a positive value, so zero or negative config values keep the defaults, and the
     * defaults apply until the callback runs.
     */
    init {
        initSensors()
        CommonConfigManager.loadAppConfig(callback = {
            if (it.delete1v1MsgSecond > 0) {
                deleteMsgSecond = it.delete1v1MsgSecond
            }
            if (it.delete1v1FateMsgSecond > 0) {
                deleteFateMsgSecond = it.delete1v1FateMsgSecond
            }
        })
    }

    /**
     * Created on first use, so building the view model makes no repository.
     */
    internal val api by lazy { ImRepository() }

    val addBlackListResult = SingleEventLiveData<Any>()

    val removeBlackListResult = SingleEventLiveData<Any>()

    val messageList = MutableLiveData<MutableList<ImMessageInfo>>()

    val countdown = MutableLiveData<Long>()

    /**
     * Nullable so a history load can publish "no result"; newMessage, updatedMessage and receipts
     * below are only written on the main thread.
     */
    val historyMessages = MutableLiveData<MutableList<ImMessageInfo>?>()

    val newMessage = MutableLiveData<ImMessageInfo?>()

    val updatedMessage = MutableLiveData<ImMessageInfo>()

    val noticeText = MutableLiveData<String>()

    //消息已读事件监听
    val receipts = MutableLiveData<MutableList<V2TIMMessageReceipt>>()


    val chatInfoResult: SingleEventLiveData<ImChatResponse> =
        SingleEventLiveData<ImChatResponse>()

    val figureApplyResult: SingleEventLiveData<FigureApplyResponse> =
        SingleEventLiveData<FigureApplyResponse>()

    val bannerResult = MutableLiveData<BannerResponse?>()

    val commonWordsResult = SingleEventLiveData<Any>()

    val incomeResult = MutableLiveData<MessageIncomeResponse>()

    /**
     * Lazy so addMessageListener and onCleared work on the same instance; the SDK can only remove
     * the exact listener object it was given.
     */
    private val advancedMsgListener by lazy {
        object : V2TIMAdvancedMsgListener() {
            override fun onRecvNewMessage(msg: V2TIMMessage?) {
                if (msg == null) return

                handleNewMessage(msg)
            }

            override fun onRecvMessageModified(msg: V2TIMMessage?) {
                try {
                    // The return inside the inline synchronized block leaves the whole callback. A
                    // message that fails to convert is dropped, and exceptions are printed rather
                    // than sent on to the SDK.
                    synchronized(lock) {
                        if (msg == null) return
                        val imMessageInfo: ImMessageInfo = ImMessageConverter.transMsg(msg) ?: return

                        // LiveData.setValue must run on the main thread, which is why the value is
                        // set inside a Main-dispatcher launch and not on the callback's thread.
                        viewModelScope.launch(Dispatchers.Main) {
                            updatedMessage.value = imMessageInfo
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            /**
             * Null or empty receipt batches are ignored, so observers of receipts only ever see
             * non-empty lists.
             */
            override fun onRecvC2CReadReceipt(receiptList: MutableList<V2TIMMessageReceipt>?) {
                if (null != receiptList && receiptList.isNotEmpty()) {
                    viewModelScope.launch(Dispatchers.Main) {
                        receipts.value = receiptList
                    }
                }
            }
        }
    }

    @SuppressLint("InvalidWakeLockTag")
    private fun initSensors() {
        val context: Context = BaseApplication.instance
        // The safe casts leave fields null when a service is missing, which turns later sensor and
        // wake-lock calls into no-ops.
        mSensorManager = context.getSystemService(Context.SENSOR_SERVICE) as? SensorManager
        mProximitySensor = mSensorManager?.getDefaultSensor(Sensor.TYPE_PROXIMITY)
        sPowerManager = context.getSystemService(Context.POWER_SERVICE) as? PowerManager
        // A PROXIMITY_SCREEN_OFF wake lock blanks the screen while something is near the sensor;
        // with reference counting off, one release undoes any number of acquires.
        mWakeLock = sPowerManager?.newWakeLock(
            PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK,
            "powerManager"
        )
        mWakeLock?.setReferenceCounted(false)
    }

    /**
     * Unregisters this listener from every sensor. Playback is also stopped for users who are not
     * VIP, while VIP users keep it playing.
     */
    fun stopProximitySensor() {
        mSensorManager?.unregisterListener(this)
        if (!UserManager.instance.isVip()) {
            AudioPlayer.instance.stop()
        }
    }

    /**
     * Readings then arrive in onSensorChanged at the normal sensor rate.
     */
    fun startProximitySensor() {
        mSensorManager?.registerListener(this, mProximitySensor, SensorManager.SENSOR_DELAY_NORMAL)
    }

    /**
     * 判断是否需要显示话题引导弹窗
     * 规则：
     * 1. 非男性用户
     * 2. 当天未显示过
     * 3. 没有 state 为 2 或 3 的常用语
     */
    fun shouldShowTopicGuide(): Boolean {
        val isMale = UserManager.instance.isMale()

        if (isMale) {
            return false
        }

        // 检查是否当天已显示过
        val lastShowTime = MmkvUtil.getShardedLong(
            P2P_NOT_ADD_TOPIC_DAILY_GUIDE,
            0L
        )

        // isToday compares against the device's local calendar day; the default of 0 falls on
        // 1970, so the first check always passes.
        if (DateUtils.isToday(lastShowTime)) {
            return false
        }

        // 检查是否有 state 为 2 或 3 的常用语
        val list = UserManager.instance.getImChat()?.commonWords?.filter { it.state == 2 || it.state == 3 }
        // Returns true only when chat info and its word list exist and none of the words has state
        // 2 or 3; a null chat or a null word list gives false.
        if (list?.isEmpty() == true) {
            return true
        }
        return false
    }

    /**
     * 显示话题引导弹窗
     */
    fun showTopicGuideDialog() {
        if (!shouldShowTopicGuide()) {
            return
        }

        // The show time is recorded once an activity is found and before the dialog appears, so a
        // dismissed dialog still uses up that day.
        val activity = ActivityStack.getInstance().currentActivity ?: return

        // 记录今天已显示
        MmkvUtil.putShardedLong(
            P2P_NOT_ADD_TOPIC_DAILY_GUIDE,
            System.currentTimeMillis()
        )

        BaseDialog.Companion.create(
            activity,
            activity.getString(R.string.topic_guide_dialog_title),
            activity.getString(R.string.topic_guide_dialog_content),
            activity.getString(R.string.cancel),
            activity.getString(R.string.goto_add),
            onConfirm = {
            })
    }

    /**
     * Hands the anchor message's SDK object (null when first is null) and the count to the SDK;
     * conversion of the result runs on IO in ConvertC2CMessages.
     */
    fun fetchC2CHistory(
        userId: String?,
        first: ImMessageInfo?,
        count: Int = defaultCount
    ) {
        V2TIMManager.getMessageManager().getC2CHistoryMessageList(
            userId,
            count,
            first?.timMessage,
            object : V2TIMValueCallback<List<V2TIMMessage>> {
                override fun onSuccess(msgList: List<V2TIMMessage>?) {
                    viewModelScope.launch(
                        Dispatchers.IO,
                        block = ConvertC2CMessages(msgList, this@MessageViewModel)
                    )
                }

                override fun onError(code: Int, desc: String) {
                }
            })
    }

    fun fetchHistoryMessages(
        userId: String?,
        last: ImMessageInfo?,
        isMore: Boolean,
        count: Int = defaultCount
    ) {
        // Builds cloud-history options for a C2C chat: lastMsg is set only when an anchor exists
        // and userID selects the peer.
        val option = V2TIMMessageListGetOption().apply {
            this.count = count
            getType =
                if (isMore) V2TIMMessageListGetOption.V2TIM_GET_CLOUD_OLDER_MSG else V2TIMMessageListGetOption.V2TIM_GET_CLOUD_OLDER_MSG
            last?.let {
                lastMsg = it.timMessage
            }
            this.userID = userId
        }
        V2TIMManager.getMessageManager().getHistoryMessageList(
            option, object : V2TIMValueCallback<List<V2TIMMessage>> {
                override fun onSuccess(msgList: List<V2TIMMessage>?) {
                    viewModelScope.launch(
                        Dispatchers.IO,
                        block = LoadHistorySuspend(msgList, this@MessageViewModel, userId)
                    )
                }

                override fun onError(code: Int, desc: String) {
                }
            })
    }

    /**
     * Reports 1 for pinning or 2 for unpinning before it asks the SDK to change the pin state.
     */
    fun pinConversation2(conversationID: String, on: Boolean) {
        ErrorReporter.report(37, (if (on) 1 else 2).toString(), "1")
        V2TIMManager.getConversationManager().pinConversation(conversationID, on, EmptyCallback())
    }

    /**
     * Until this is called, handleNewMessage, updatedMessage and receipts receive nothing;
     * onCleared removes the same listener.
     */
    fun addMessageListener() {
        V2TIMManager.getMessageManager().addAdvancedMsgListener(advancedMsgListener)
    }

    /**
     * Removes expired messages from the list in place and deletes them from storage. Example: with
     * a one-day window, if the last message has autofate 1 and is 90000 s old, the leading run [A
     * autofate, B autofate, C normal, ...] collects A and B and stops at C, and any message older
     * than seven days is also removed.
     */
    internal fun cleanExpiredMessages(messages: MutableList<ImMessageInfo>) {
        val outOfDays = mutableListOf<ImMessageInfo>()
        val current = System.currentTimeMillis() / 1000
        val fatedMsgIds = mutableListOf<String>()
        for (m in messages) {
            if (current - m.msgTime > deleteMsgSecond) {
                outOfDays.add(m)
            }
        }

        if (HiTimeConfig.enabled && messages.isNotEmpty()) {
            // 看最后一条信息
            val lastMsg = messages.last()
            // The auto-fate rule runs only when HiTimeConfig is enabled and depends on the newest
            // message, yet it collects from the oldest end of the list.
            if (lastMsg.cloudCustomBean?.autofate == 1 && (current - lastMsg.msgTime) > deleteFateMsgSecond) {
                // 从头收集连续的 autofate 消息
                for (msg in messages) {
                    if (msg.cloudCustomBean?.autofate == 1) {
                        fatedMsgIds.add(msg.id)
                        outOfDays.add(msg)
                    } else {
                        break
                    }
                }
            }
        }

        // Storage deletion is started and its result ignored; the in-memory removal below uses the
        // same tests, so the list and the deletions match.
        if (outOfDays.isNotEmpty()) {
            ImMessageConverter.deleteMessages(
                outOfDays
            ) { }
        }
        // 从列表中移除已过期和已收集的消息
        messages.removeAll {
            val isOfDays = (current - it.msgTime) > deleteMsgSecond
            isOfDays || fatedMsgIds.contains(it.id)
        }
    }

    /**
     * Gathers message keys whose income must be fetched and, if any remain after empty keys are
     * dropped, requests them in one getMessageIncome call. Own messages and messages without a
     * cloud gold value are skipped; a stored income state of 2 or more counts as final.
     */
    fun requestMessageIncome(data: MutableList<ImMessageInfo>) {
        // 男性不请求
        val isMale: Boolean = UserManager.instance.isMale()
        if (isMale) {
            return
        }

        try {
            val unFetchMsgKeys = mutableListOf<String>()
            for (msgInfo in data) {
                if (msgInfo.isSelf) {
                    continue
                }

                val cloudCustomBean = msgInfo.cloudCustomBean
                if (cloudCustomBean == null || cloudCustomBean.gold.isNullOrEmpty()) {
                    continue
                }

                val localCustomBean = msgInfo.localCustomBean
                // 如果没有本地收益数据，检查云端收益数据
                if (localCustomBean == null) {
                    cloudCustomBean.customerMsgKey?.let { unFetchMsgKeys.add(it) }
                    continue
                }

                // 如果有本地消息收益状态，检查 msgKey 是否需要刷新（状态小于2才需要刷新）
                if (localCustomBean.msgIncomeBean != null) {
                    val incomeBean = localCustomBean.msgIncomeBean
                    // Example: incomeState 1 queues the stored key, while incomeState 2 skips this
                    // message and does not fall back to the cloud key.
                    if (incomeBean != null && incomeBean.incomeState < 2) {
                        incomeBean.customerMsgKey?.let { unFetchMsgKeys.add(it) }
                    }

                    continue
                }

                // 如果本地没有消息收益数据，检查云端收益数据
                cloudCustomBean.customerMsgKey?.let { unFetchMsgKeys.add(it) }
            }

            // 过滤空键
            val filteredKeys = unFetchMsgKeys.filter { it.isNotEmpty() }
            // 请求最新接口
            if (filteredKeys.isNotEmpty()) {
                getMessageIncome(filteredKeys)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @SuppressLint("WakelockTimeout")
    override fun onSensorChanged(event: SensorEvent?) {
        if (event == null) return
        // 支持扬声器
        val openLoudSpeak: Boolean = MmkvUtil.getBoolean(OPEN_LOUD_SPEAK, false)
        if (!openLoudSpeak) {
            return
        }

        val values = event.values
        if (values != null && event.sensor.type == Sensor.TYPE_PROXIMITY) {
            if (values[0] == 0.0f) {
                if (proximityState != 1) {
                    proximityState = 1

                    // 耳机模式
                    AudioPlayer.instance.setLoudSpeaker(false)
                }
            } else {
                if (proximityState != 2) {
                    proximityState = 2

                    // 扬声器模式
                    AudioPlayer.instance.setLoudSpeaker(true)
                }
            }
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }

    /**
     * Converts a new SDK message and either sends it to the event bus, drops it, or publishes it
     * as newMessage when it belongs to the current peer.
     */
    internal fun handleNewMessage(msg: V2TIMMessage) {
        synchronized(lock) {
            val message: ImMessageInfo = ImMessageConverter.transMsg(msg) ?: return

            // showMessage 3 is never shown in the chat; of those, type 12 carries the intimacy
            // data that is copied into ImDegreeInfo and posted on the bus.
            if (message.customBean?.showMessage == 3) {
                val customBean = message.customBean
                if (customBean != null && customBean.type == 12) {
                    // 亲密度提示
                    val body = ImDegreeInfo()
                    body.targetId = message.userId ?: ""
                    body.degree = customBean.degree
                    body.degreeImInput = customBean.degreeImInput
                    body.degreeIcon = customBean.degreeIcon
                    body.degreeLevel = customBean.degreeLevel
                    body.degreeTip = customBean.degreeTip
                    LiveEventBus.get<ImDegreeInfo>("ON_INTIMACY_TO_P2P").post(body)
                }
                return
            }
            // showMessage 1 passes only for own messages and showMessage 2 only for the peer's
            // messages; the type and subtype pairs below are always dropped.
            if (message.customBean?.showMessage == 1 && !message.isSelf) {
                return
            }
            if (message.customBean?.showMessage == 2 && message.isSelf) {
                return
            }
            if (message.customBean?.type == 3 && message.customBean?.subtype == 1) {
                return
            }
            if (message.customBean?.type == 6 && message.customBean?.subtype == 1) {
                return
            }
            if (message.customBean?.type == 1 || message.customBean?.type == 13) {
                return
            }
            if (message.userId == imUser?.userId) {
                viewModelScope.launch(Dispatchers.Main) {
                    newMessage.value = message
                }
            }
        }
    }

    /**
     * 收集消息键值并显示照片预览
     */
    fun collectMessageKeys(
        msgInfo: ImMessageInfo?,
        data: MutableList<ImMessageInfo>,
        callback: (List<String>, Int) -> Unit
    ) {
        // The key collection and the callback run through GotoPhotoPreview on the IO dispatcher.
        viewModelScope.launch(Dispatchers.IO, block = GotoPhotoPreview(data, msgInfo, callback))
    }

    fun showMessageMenu(
        clickView: View,
        position: Int,
        messageInfo: ImMessageInfo?,
        data: MutableList<ImMessageInfo>,
        adapter: MessageAdapterWithHeader?,
        context: Context,
    ) {
        // A null message shows no menu.
        messageInfo?.let {
            MessageActionPopup.Companion.create(
                context,
                clickView,
                position,
                it,
                data,
                adapter
            )
                .showPopup()
        }
    }

    @Suppress("SameParameterValue")
    fun requestAudioPermission(
        context: Context,
        fragment: Fragment,
        isVideo: Boolean,
        bean: AudioVideoCallBean?,
    ) {
        // The result of the RECORD_AUDIO request is handled by PermissionResultHandler with the
        // call type, the bean and the context.
        val request = XXPermissions
            .with(fragment)
            .permission(Manifest.permission.RECORD_AUDIO)
        request.requestPermissionsOnce(PermissionResultHandler(isVideo, bean, context))

        PermissionChecker.isPermissionGranted(context, Manifest.permission.RECORD_AUDIO)
    }

    fun startCall(activity: FragmentActivity?, isVideo: Boolean) {
        // Returns without calling when imUser or its userId is null; the call always uses an empty
        // liveId.
        val uid = imUser?.userId ?: return
        CallManager.instance.call(
            activity,
            isVideo,
            uid,
            imUser?.faceUrl,
            imUser?.nickName,
            TTCallSourceType.messageView,
            frontPage = BuyDiamondDialogFrontPage.P2P_CHAT_GO.frontPage,
            liveId = "",
        )
    }

    fun showRecallDialog(messageInfo: ImMessageInfo, adapter: MessageAdapterWithHeader?, position: Int) {
        val activity = ActivityStack.getInstance().currentActivity ?: return

        // Confirming recalls the message. Cancelling passes position to resetRestriction, which
        // clears a flag only if position equals one of the codes it knows.
        BaseDialog.Companion.create(
            activity, "温馨提示",
            "内容包含违禁内容，是否要撤回该消息",
            "继续聊天", "撤回消息",
            onConfirm = {
                recallMessage(messageInfo, adapter)
            },
            onCancel = {
                resetRestriction(position)
            }
        )
    }

    fun showConfirmDialog(message: String?, code: Int) {
        // Does nothing when there is no current activity; the tip's callback clears the flag for
        // code.
        val activity = ActivityStack.getInstance().currentActivity

        activity?.let {
            DialogHelper.showRealNameVerifyTip(it, message) {
                resetRestriction(code)
            }
        }
    }

    internal fun resetRestriction(code: Int) {
        // Codes it does not know are ignored.
        when (code) {
            120006 -> isCallRestricted = false

            120009 -> isVoiceRestricted = false

            120010 -> isVideoRestricted = false

            120011 -> isFileRestricted = false
        }
    }

    override fun onCleared() {
        // The listener is removed before the base cleanup, so no callbacks arrive once the scope
        // is cancelled.
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(advancedMsgListener)
        super.onCleared()
    }

    fun queueMessage(
        userId: String,
        message: ImMessageInfo,
        offset: Int = 0,
        isLocal: Boolean = true,
        isSystem: Boolean = false,
        degreeIcon: String = ""
    ) {
        // Queuing runs only if runWhenAllowed lets it; QueueMessageSuspend then runs in
        // viewModelScope's default main dispatcher.
        UserManager.instance.runWhenAllowed {
            viewModelScope.launch(
                block = QueueMessageSuspend(message, userId, offset, degreeIcon, isSystem, this@MessageViewModel, isLocal)
            )
        }
    }

    fun markMessagesRead(userId: String) {
        // Marks every C2C message with userId as read; errors go to ErrorLogCallback.
        V2TIMManager.getMessageManager()
            .markC2CMessageAsRead(userId, ErrorLogCallback())
    }

    fun addBlackList(uid: String) {
        launchWithLoading(
            { api.addBlackList(uid) },
            {
                // Posted only on success, so a failure leaves the LiveData untouched.
                if (it.isSuccess) addBlackListResult.value = it
            }
        )
    }

    fun removeBlackList(uid: String) {
        launchWithLoading(
            { api.removeBlackList(uid) },
            {
                if (it.isSuccess) removeBlackListResult.value = it
            }
        )
    }

    fun getChatInfo(targetUid: String) {
        // chatInfoResult and the bus event get every response, even failed ones, and the bus may
        // receive null data; the user cache is updated only on success.
        launchWithLoading({ api.getChatInfo(targetUid) }, {
            if (it.isSuccess) {
                UserManager.instance.setImChat(it.data)
            }
            chatInfoResult.value = it
            LiveEventBus.get<Any>("IM_GET_CHAT_INFO").post(it.data)
        })
    }

    fun getFigureApplyInfo() {
        launchWithLoading(
            { api.getFigureApplyInfo() },
            { figureApplyResult.value = it }
        )
    }

    fun getBannerList(pageType: Int) {
        launchWithLoading({ api.getBannerList(pageType) }, {
            if (it.isSuccess) {
                val data = it.data
                // Posted only when the response succeeds and carries a non-empty list, so
                // observers keep the last banners otherwise.
                data?.let { d -> if (d.list.isNotEmpty()) bannerResult.value = d }
            }
        })
    }

    fun getQinmi(targetId: String, callback: (IMQinMiBean) -> Unit) {
        // QinMiResponseHandler adapts the response for the caller's callback.
        launchWithLoading(
            { api.getQinmi(targetId) },
            QinMiResponseHandler(callback)
        )
    }

    fun sendCommonWords(toUserId: String, id: String) {
        launchWithLoading({ api.giveFlower(toUserId, id) }, {
            commonWordsResult.value = it
        })
    }

    fun getMessageIncome(
        tencentMsgKeyList: List<String>
    ) {
        // Only a successful response with non-null data reaches incomeResult.
        launchWithLoading({ api.getMessageIncome(tencentMsgKeyList) }, {
            if (it.isSuccess && it.data != null) {
                incomeResult.value = it.data
            }
        })
    }

    fun recallMessage(messageInfo: ImMessageInfo, adapter: MessageAdapterWithHeader?) {
        // MarkFailedAction receives the message and the adapter; the trailing callback ignores its
        // two arguments.
        ImMessageConverter.recall(messageInfo, MarkFailedAction(messageInfo, adapter)) { _, _ -> }
    }

    fun invitePeerRealName(targetUid: String) {
        // The response is ignored once the loading wrapper finishes.
        launchWithLoading({ api.invitePeerRealName(targetUid) }, { })
    }
}
