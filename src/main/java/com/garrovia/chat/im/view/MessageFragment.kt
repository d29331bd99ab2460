/*
 * Drives a one-to-one chat screen: messageList is the single list that MessageAdapterWithHeader
 * renders, and view model LiveData (initial page, history pages, new, updated, income, receipts)
 * plus LiveEventBus events change it, mostly while holding lock. initView reads imBean from the
 * arguments and creates the adapter; initListener then attaches the adapter callback and the
 * observers, and initData asks the view model for chat info and history. The input bar switches
 * between typing, hold-to-talk recording, an emoji panel and a gift dialog, with PanelSwitchHelper
 * built in onActivityCreated handling keyboard and panel changes. A CountDownTimer removes the
 * trailing autofate messages when it ends, and onDestroyView removes the observers that were added
 * with observeForever.
 */
package com.garrovia.chat.im.view

import chat.message.adapter.MessageAdapterWithHeader
import chat.message.adapter.TopicAdapter
import android.Manifest
import android.annotation.SuppressLint
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.format.DateUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import banner.BannerImageAdapter
import ui.binding.ChatFragmentBinding
import app.user.ImManager
import app.im.vm.MessageViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import com.garrovia.chat.common.base.BaseApplication
import com.garrovia.chat.common.base.BaseFragment
import com.garrovia.chat.common.net.entity.BannerBean
import com.garrovia.chat.common.net.entity.BannerResponse
import com.garrovia.chat.common.net.entity.BuyDiamondDialogFrontPage
import com.garrovia.chat.common.net.entity.BuyDiamondDialogType
import com.garrovia.chat.common.net.entity.ImBean
import com.garrovia.chat.common.net.entity.ImChatResponse
import com.garrovia.chat.common.net.entity.ImMessageInfo
import com.garrovia.chat.common.net.entity.ImRecentConversation
import com.garrovia.chat.common.net.entity.LocalCustomBean
import com.garrovia.chat.common.net.entity.MessageIncomeResponse
import com.garrovia.chat.common.net.entity.SocketDataBean
import com.garrovia.chat.common.net.entity.TopicBean
import com.garrovia.chat.common.net.entity.TopicP2PFemaleBean
import com.garrovia.chat.common.util.AppToast
import com.garrovia.chat.common.view.GiftView
import com.garrovia.chat.im.dialog.RecordAudioDialog
import com.garrovia.chat.im.dialog.TopicFemaleDialog
import com.garrovia.chat.im.dialog.TopicMaleDialog
import com.garrovia.chat.im.widget.AutoHidePanelRecyclerView
import com.garrovia.chat.im.widget.CustomLinearLayoutManager
import com.youth.banner.Banner
import com.youth.banner.indicator.CircleIndicator
import commonres.R as CommonR
import app.viewscope.DensityUtils
import app.ui.adapter.CopyAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import listener.OnMessageClickListener
import app.user.ActivityStack
import app.user.GiftManager
import app.user.PickMediaHelper
import app.user.UserManager
import audio.AudioPlayer
import im.ImMessageConverter
import com.effective.android.panel.PanelSwitchHelper
import app.ui.binding2.ConstraintImagesRecyclerBinding
import com.effective.android.panel.interfaces.ContentScrollMeasurer
import app.util.SettingsOpener as PermissionUtils
import res.R
import app.route.Navigator
import app.user.AudioCallNotifier
import app.user.VideoCallNotificationManager
import app.util.ClickThrottle
import app.util.MmkvUtil
import app.util.TimeFormatUtils
import com.tencent.imsdk.v2.V2TIMMessageReceipt
import java.util.concurrent.atomic.AtomicReference

/**
 * Implements View.OnClickListener so one onClick can serve every view that initView registers with
 * setOnClickListener(this).
 */
class MessageFragment : BaseFragment<ChatFragmentBinding>(), View.OnClickListener {
    companion object {
        const val TAG = "MessageFragment"
    }

    /**
     * 底部功能面板切换
     */
    private var panelSwitchHelper: PanelSwitchHelper?=null

    /**
     * 消息列表Adapter
     */
    internal var adapter: MessageAdapterWithHeader?= null

    /**
     * Set when a recording starts in sendRecordedMessage and set back to null on ACTION_UP or
     * ACTION_CANCEL, so a later press always opens a new dialog.
     */
    private var recordAudioDialog: RecordAudioDialog?=null

    /**
     * Read from the "INFO_KEY" argument in initView; its userId filters incoming messages,
     * receipts and revoke hints and is the target of every send, and while it is null those
     * filters compare against null.
     */
    internal var imBean: ImBean?=null

    /**
     * Blocks a second ACTION_DOWN from starting another recording or permission request until
     * ACTION_UP or ACTION_CANCEL sets it back to false.
     */
    private var isRecording = false

    /**
     * 列表最后一条消息下方的空白高度
     */
    internal var keyboardHeight = 0

    /**
     * Bound in initView from the first child of frameEmoji; it stays null when that frame has no
     * children, which is why every use goes through a safe call.
     */
    internal var emotionBinding: ConstraintImagesRecyclerBinding?=null

    private var giftView: GiftView? = null
    /**
     * Fetched from GiftManager.get() the first time the gift dialog or a gift animation needs it,
     * then reused; onResume and onDestroyView forward to it only if it exists.
     */
    internal var giftHelper: GiftManager? = null

    /**
     * The last list from bannerResult; setTopicVisibility hides the top bar while it is null or
     * empty.
     */
    private var banners: List<BannerBean>?=null
    /**
     * While true, a tap on imageGift does not open the gift dialog once its 300 ms delay ends.
     */
    internal var isDiamondShowing = false

    /**
     * List的高度
     */
    internal var listHeight = 0

    /**
     * Supplies degreeIcon, degreeImInput, commonWords, manChatDailyExpression and
     * hasSendChatDailyExpression; every read uses a safe call, so while it is null sends pass an
     * empty degree icon and the input falls back to the default hint.
     */
    internal var imChatResponse: ImChatResponse?=null

    /**
     * Chosen by updateNextMessageBanner as the other conversation to offer; a tap on layoutMedia
     * opens it, and setTopicVisibility hides layoutMedia while it is null.
     */
    private var nextConversation: ImRecentConversation?=null

    /**
     * While true, updateNextMessageBanner does not show layoutMedia even when it finds a
     * conversation, and a tap on imageGift first resets the panel state.
     */
    internal var nextMsgHidden = false

    /**
     * Lets only the first CHAT_NINE_PATCH_LOAD event schedule the scroll to the bottom.
     */
    private var hasPostedInit = false

    /**
     * True when the peer id is "1004"; it keeps layoutFooter hidden in initView,
     * setTopicVisibility and updateTopicVisibility.
     */
    private var isServiceAccount = false

    /**
     * Monitor held by the writers of messageList, which run on both Dispatchers.IO and the main
     * thread.
     */
    internal val lock = Any()

    internal val chatViewModel: MessageViewModel by viewModels()
    /**
     * The same instance is handed to the adapter in setupMessageList, so the adapter has to be
     * notified after each change for the list on screen to stay in step.
     */
    internal val messageList = ArrayList<ImMessageInfo>()

    private val popupManager = PickMediaHelper()

    /**
     * Created on first access from the hosting activity; the !! throws if the fragment is not
     * attached at that moment.
     */
    internal val emojiPanel: CopyAdapter by lazy {
        activity?.let { CopyAdapter(it) }!!
    }

    fun getPopupManager(): PickMediaHelper = popupManager

    internal var isReady = true

    /** Cleared once chat info has been applied to a ready fragment (ChatInfoLambda). */
    internal var canRefresh = true

    /**
     * Kept in a field so that onDestroyView can remove the same instance, since observeForever
     * does not stop at the end of the lifecycle.
     */
    private val messageNewDataObserver = Observer<ImMessageInfo?> { info ->
        handleNewMessage(info)
    }

    /**
     * Kept in a field for the same reason: it is registered with observeForever and removed in
     * onDestroyView.
     */
    private val msgIncomeDataObserver = Observer<MessageIncomeResponse> { response ->
        handleMsgIncome(response)
    }

    /**
     * Accepts the user's own messages and messages from this chat's peer, and drops all others.
     * The list is scanned from its end; a message with the same id is replaced in place, otherwise
     * the message is appended. The position handed on is the list index plus one: a match at index
     * 4 gives 5, and an append to a 10-item list gives 11.
     */
    private fun handleNewMessage(info: ImMessageInfo?) {
        if (info == null) return
        if (!info.isSelf && info.userId != imBean?.userId) {
            return
        }
        lifecycleScope.launch(Dispatchers.Main.immediate) {
            runCatching {
                synchronized(lock) {
                    // Work runs on the main thread, where the adapter reads this same list, while
                    // holding lock, which every other writer of messageList takes too.
                    val found = AtomicReference<Boolean?>(false)
                    // Runs before the list changes so that a changed peer avatar is known when the
                    // adapter is told; the result goes to NewMessageCoroutine.
                    val faceChanged = updateFaceUrl(info)
                    val position = AtomicReference<Int?>(0)
                    // The scan stops at the first match from the end, so only the newest entry
                    // with that id is replaced.
                    for (i in messageList.size - 1 downTo 0) {
                        // Checks the index against the current size before every read of
                        // messageList[i].
                        if (i < messageList.size && messageList[i].id == info.id) {
                            found.set(true)
                            position.set(i + 1)
                            messageList.removeAt(i)
                            messageList.add(i, info)
                            break
                        }
                    }
                    // The contains check uses equals, so a message equal to one already in the
                    // list is not appended a second time even when no id matched.
                    if (found.get() != true && !messageList.contains(info)) {
                        messageList.add(info)
                        position.set(messageList.size)
                    }

                    // Income is requested again for every own message, and for a msgType 512
                    // message only when its goldTips is 1; other peer messages do not trigger a
                    // request.
                    if (info.isSelf || info.msgType == 512) {
                        if (info.msgType == 512) {
                            if (info.customBean?.goldTips == 1) {
                                chatViewModel.requestMessageIncome(messageList)
                            }
                        } else {
                            chatViewModel.requestMessageIncome(messageList)
                        }
                    }

                    // The adapter is told at once, before any layout can read the changed list.
                    lifecycleScope.launch(
                        Dispatchers.Main.immediate,
                        block = NewMessageCoroutine(faceChanged, this@MessageFragment, position, found, info)
                    )
                }
            }.onFailure { it.printStackTrace() }
        }
    }

    /**
     * Returns at once when the fragment is not added. Otherwise it matches each income entry
     * against every message by customerMsgKey, so one entry can land on several messages, and a
     * null key on both sides also counts as a match.
     */
    private fun handleMsgIncome(response: MessageIncomeResponse) {
        if (!isAdded) return

        lifecycleScope.launch(Dispatchers.IO) {
            runCatching {
                synchronized(lock) {
                    response.list.forEach { incomeBean ->
                        messageList.forEach { msg ->
                            if (incomeBean.customerMsgKey == msg.cloudCustomBean?.customerMsgKey) {
                                // Reuses the message's existing LocalCustomBean so its other
                                // fields are kept, and creates one only when there is none.
                                val localBody = msg.localCustomBean ?: LocalCustomBean()
                                localBody.msgIncomeBean = incomeBean
                                msg.localCustomBean = localBody
                            }
                        }
                    }

                    // The adapter update is launched on Main from inside the lock, after all
                    // income entries have been applied.
                    lifecycleScope.launch(Dispatchers.Main, block = IncomeMessageCoroutine(this@MessageFragment))
                }
            }.onFailure { it.printStackTrace() }
        }
    }

    /**
     * Ignores hints from any user other than this chat's peer; every message whose clientId
     * matches gets its own showRecallDialog call.
     */
    private fun handleRevokeHint(bean: SocketDataBean) {
        if (bean.uid != imBean?.userId) return

        // This iterates under the lock, like the other list walks.
        synchronized(lock) {
            messageList.forEach { msg ->
                if (msg.clientId == bean.clientId) {
                    chatViewModel.showRecallDialog(msg, adapter, 0)
                }
            }
        }
    }

    /**
     * Empties the list and redraws the adapter under the lock, then asks for history again from
     * the start, as initData does.
     */
    private fun handleImLoginSuccess(b1: Boolean?) {
        synchronized(lock) {
            messageList.clear()
            refreshAdapter()
        }
        chatViewModel.fetchHistoryMessages(imBean?.userId, null, true)
    }

    /**
     * A positive number of seconds starts the timer; zero or a negative value stops it and removes
     * the trailing autofate messages at once.
     */
    private fun handleCountdown(l1: Long?) {
        if (l1!! > 0) {
            startCountdown(l1)
        } else {
            stopCountdown()
            delete1v1FateMsg()
        }
    }

    /**
     * Changes every non-own message whose id equals s1: extra becomes the CommonR.string.ok text,
     * msgType and status become 531, and the adapter is told about that index with
     * dispatchChange(4, i1).
     */
    private fun markMessageFailed(s1: String?) {
        try {
            synchronized(lock) {
                val size = messageList.size
                for (i1 in 0 until size) {
                    val msg = messageList[i1]
                    if (msg.id == s1 && !msg.isSelf) {
                        msg.extra = getString(CommonR.string.ok)
                        msg.msgType = 531
                        msg.status = 531
                        adapter?.dispatchChange(4, i1)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Posts each send 20 ms after the one before, by its index: index 0 at once, 1 after 20 ms, 2
     * after 40 ms. Empty paths are skipped but still take their index, and onDestroyView removes
     * any sends not yet run.
     */
    fun sendImagePaths(paths: List<String>) {
        paths.forEachIndexed { i1, path ->
            if (path.isNotEmpty()) {
                binding.root.postDelayed({
                    sendImageMessage(path, i1)
                }, (i1 * 20).toLong())
            }
        }
    }

    /**
     * The isAdded check is needed because this runs from a delayed post. Only the image at index 0
     * is queued with isLocal set to true.
     */
    private fun sendImageMessage(path: String, index: Int) {
        if (!isAdded) return
        val uid = imBean?.userId ?: return
        val info = ImMessageConverter.createImageMessage(path, false)
        chatViewModel.queueMessage(uid, info, isLocal = index == 0, degreeIcon = imChatResponse?.degreeIcon ?: "")
    }

    /**
     * A status of 2 opens the topic guide dialog, and an isInnerChatDailyExpression of 1 marks the
     * daily expression as sent and hides the topic row. The newest entry with the same id is then
     * replaced and reported at index plus one; income is requested for the whole list even when no
     * entry matched.
     */
    private fun handleNewMessageUpdate(info: ImMessageInfo?) {
        if (info == null) return
        if (!info.isSelf && info.userId != imBean?.userId) {
            return
        }
        try {
            if (info.status == 2) {
                chatViewModel.showTopicGuideDialog()
            }
            if (info.isInnerChatDailyExpression == 1) {
                imChatResponse?.hasSendChatDailyExpression = 1
                binding.recyclerMessages.visibility = View.GONE
            }
            synchronized(lock) {
                for (i1 in messageList.size - 1 downTo 0) {
                    if (messageList[i1].id == info.id) {
                        messageList.removeAt(i1)
                        messageList.add(i1, info)
                        adapter?.dispatchChange(6, i1 + 1)
                        break
                    }
                }
                chatViewModel.requestMessageIncome(messageList)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Handles a page of history. Only messages whose userId is this chat's peer are kept, and
     * duplicates are removed by equals within the page only, not against messageList; both the
     * filtered page and the raw list go to PrependMessagesCoroutine.
     */
    private fun handleChatMessages(list: List<ImMessageInfo>?) {
        if (list == null || list.isEmpty()) return

        lifecycleScope.launch(Dispatchers.IO) {
            runCatching {
                synchronized(lock) {
                    val distinct = ArrayList<ImMessageInfo>()

                    list.forEach { message ->
                        if (message.userId == imBean?.userId) {
                            if (!distinct.contains(message)) {
                                updateFaceUrl(message)
                                distinct.add(message)
                            }
                        }
                    }

                    // Income is requested only for the messages of this page.
                    chatViewModel.requestMessageIncome(distinct)

                    lifecycleScope.launch(
                        Dispatchers.Main,
                        block = PrependMessagesCoroutine(this@MessageFragment, distinct, list)
                    )
                }
            }.onFailure { it.printStackTrace() }
        }
    }

    /**
     * Appends messages from this chat's peer that messageList does not already contain, then
     * requests income for the whole list and starts InitObserveScrollCoroutine on Main.
     */
    private fun handleInitialMessages(list: List<ImMessageInfo>?) {
        if (list == null || list.isEmpty()) return

        lifecycleScope.launch(Dispatchers.IO) {
            runCatching {
                synchronized(lock) {
                    list.forEach { message ->
                        if (message.userId == imBean?.userId && !messageList.contains(message)) {
                            updateFaceUrl(message)
                            messageList.add(message)
                        }
                    }

                    chatViewModel.requestMessageIncome(messageList)

                    lifecycleScope.launch(Dispatchers.Main, block = InitObserveScrollCoroutine(this@MessageFragment))
                }
            }.onFailure { it.printStackTrace() }
        }
    }

    private fun handleCallAction(b1: Boolean?) {
        // The flag goes straight to startCall; elsewhere in this class true is passed for a video
        // call click and false for a voice call click.
        chatViewModel.startCall(activity, b1!!)
    }

    /**
     * Waits 50 ms before scrolling so the list has laid out its newly loaded items.
     */
    private fun onNinePatchLoaded(b1: Boolean?) {
        if (!hasPostedInit) {
            hasPostedInit = true
            binding.root.postDelayed({ scrollToBottom() }, 50)
        }
    }

    /**
     * Asks for chat info again, so the input state and topics can be rebuilt from the new
     * response.
     */
    private fun handlePropsUse(b1: Boolean?) {
        val uid = imBean?.userId
        if (uid != null) {
            chatViewModel.getChatInfo(uid)
        }
    }

    /**
     * Gives the adapter the shared messageList itself, not a copy, and then sets up the scroll
     * listener that keeps keyboardHeight current.
     */
    private fun setupMessageList() {
        val listView = binding.recyclerPanel
        val adapter = MessageAdapterWithHeader(messageList)
        this.adapter = adapter
        listView.layoutManager = CustomLinearLayoutManager(listView.context)
        listView.adapter = adapter
        setupScrollListener()
    }

    private fun setupScrollListener() {
        binding.recyclerPanel.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, i1: Int, i2: Int) {
                super.onScrolled(recyclerView, i1, i2)
                var manager = recyclerView.layoutManager
                if (manager is LinearLayoutManager) {
                    val count = recyclerView.childCount
                    if (count > 0) {
                        val child = recyclerView.getChildAt(count - 1)
                        val bottom = child.bottom
                        val panelHeight = binding.recyclerPanel.height
                        val diff = panelHeight - bottom
                        // For example, a panel 1200 px high whose last visible child ends at 900
                        // px gives 300; a child ending at 1300 px gives -100, which is raised to
                        // 0.
                        keyboardHeight = 0.0.coerceAtLeast(diff.toDouble()).toInt()
                    }
                }
            }
        })
    }

    /**
     * At most one timer exists; startCountdown does not replace a running timer but only sets
     * countingDown again.
     */
    private var countDownTimer: CountDownTimer? = null

    private fun startCountdown(l1: Long) {
        if (countDownTimer == null) {
            // The value arrives in seconds: 30 becomes a 30000 ms timer that ticks every 1000 ms.
            val timer = object : CountDownTimer(l1 * 1000, 1000) {
                override fun onFinish() {
                    countingDown = false
                    delete1v1FateMsg()
                }

                override fun onTick(l1: Long) {
                    // Converts the remaining milliseconds to whole seconds before formatting:
                    // 65400 ms becomes 65.
                    val text = TimeFormatUtils.formatDuration((l1 / 1000).toInt())
                    lifecycleScope.launch(Dispatchers.Main, block = FateTimeUpdateTask(text))
                }
            }
            countDownTimer = timer
            timer.start()
        }
        // Set even when a timer was already running.
        countingDown = true
    }

    /**
     * Clears the field after cancelling so the next startCountdown builds a new timer.
     */
    internal fun stopCountdown() {
        countingDown = false
        countDownTimer?.cancel()
        countDownTimer = null
    }

    internal var countingDown = false

    /**
     * 删除列表末尾的自动缘分消息
     */
    internal fun delete1v1FateMsg() {
        // Runs only when the last message has msgType -1000 or autofate 1; otherwise it stops the
        // countdown. It walks back from the end across the unbroken tail of such messages and
        // collects only the autofate ones. For [A, F1, X, F2], with F1 and F2 autofate and X of
        // msgType -1000, it collects F2 and F1 and stops at A. On an empty list last() throws, and
        // runCatching prints the stack trace.
        lifecycleScope.launch(Dispatchers.IO) {
            runCatching {
                synchronized(lock) {
                    val lastMsg = messageList.last()
                    if (lastMsg.msgType != -1000 && lastMsg.cloudCustomBean?.autofate != 1) {
                        stopCountdown()
                        // Returning from the launch block also leaves the synchronized block, so
                        // the lock is released.
                        return@launch
                    }

                    val idsToDelete = ArrayList<String>()
                    val msgsToDelete = ArrayList<ImMessageInfo>()

                    for (i1 in messageList.size - 1 downTo 0) {
                        if (i1 < messageList.size) {
                            val msg = messageList[i1]
                            if (msg.cloudCustomBean?.autofate == 1 || msg.msgType == -1000) {
                                if (msg.cloudCustomBean?.autofate == 1) {
                                    idsToDelete.add(msg.timMessage?.msgID ?: "")
                                    msgsToDelete.add(msg)
                                }
                            } else {
                                break
                            }
                        }
                    }

                    // MsgFilterLambda receives the message ids collected above.
                    messageList.removeAll(MsgFilterLambda(idsToDelete))

                    if (msgsToDelete.isNotEmpty()) {
                        // Removes the same messages from the IM store, not only from the list on
                        // screen.
                        ImMessageConverter.deleteMessages(msgsToDelete) {}
                    }

                    lifecycleScope.launch(Dispatchers.Main, block = DeleteFateMsgTask(this@MessageFragment, 0))
                }
            }.onFailure { it.printStackTrace() }
        }
    }

    /**
     * Observes the countdown, starts the view model's message listener, requests chat info and the
     * first history page, and then sets the page size for later loads.
     */
    override fun initData() {
        chatViewModel.countdown.observe(this) { l1 ->
            handleCountdown(l1)
        }

        chatViewModel.addMessageListener()
        imBean?.userId?.let { chatViewModel.getChatInfo(it) }
        chatViewModel.fetchHistoryMessages(imBean?.userId, null, true)
        imBean?.userId?.let { chatViewModel.getChatInfo(it) }
        chatViewModel.pageSize = 5

        val panelHelper = popupManager
        // Each picked media item is sent by its compressPath, in the order the picker returned
        // them.
        panelHelper.resultLiveData.observe(this) { bean ->
            val pathList = ArrayList<String>()
            for (localMedia in bean.list) {
                pathList.add(localMedia.compressPath)
            }
            sendImagePaths(pathList)
        }

        updateNextMessageBanner()
    }

    @SuppressLint("NotifyDataSetChanged", "ClickableViewAccessibility")
    override fun initListener() {
        // A safe call: if the adapter was not created yet, no callback is attached.
        adapter?.callback = object : OnMessageClickListener {
            override fun onVideoCallClick(view: View?, i1: Int, info: ImMessageInfo?) {
                chatViewModel.startCall(activity, true)
            }

            override fun onItemLongClick(view: View?, i1: Int, info: ImMessageInfo?) {
                val ctx = getContext()
                if (ctx != null && view != null) {
                    chatViewModel.showMessageMenu(view, i1, info, messageList, adapter, ctx)
                }
            }

            // Removes the newest entry with the failed message's id and queues the same object
            // again under the lock.
            override fun onResendClick(view: View?, i1: Int, info: ImMessageInfo?) {
                if (info == null) return
                try {
                    synchronized(lock) {
                        for (i1 in messageList.size - 1 downTo 0) {
                            if (messageList[i1].id == info.id) {
                                messageList.removeAt(i1)
                                break
                            }
                        }
                        imBean?.userId?.let { uid ->
                            chatViewModel.queueMessage(uid, info, degreeIcon = imChatResponse?.degreeIcon ?: "")
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onAvatarClick(view: View?, i1: Int, info: ImMessageInfo?) {
                if (info == null) return
                // No profile is opened for the user's own messages or for user "1004", the same id
                // that marks the service account.
                if (!info.isSelf && info.userId != "1004") {
                    Navigator.navigateWithUserId("/home/userDetail", info.userId ?: "")
                }
            }

            override fun onVoiceCallClick(view: View?, i1: Int, info: ImMessageInfo?) {
                chatViewModel.startCall(activity, false)
            }

            override fun onContentClick(view: View?, i1: Int, info: ImMessageInfo?) {
                // ImagePreviewLambda gets the context, the tapped view and this fragment.
                val ctx = getContext() ?: return
                chatViewModel.collectMessageKeys(info, messageList, ImagePreviewLambda(ctx, view, this@MessageFragment))
            }

            override fun onRevokeMessage(msgId: String) {
                // A system card's revoke link names one of the user's own messages by id.
                messageList.firstOrNull { it.id == msgId }?.let { chatViewModel.recallMessage(it, adapter) }
            }

            override fun onMessageShown(msgId: String) {
            }
        }

        // Returns false in every case so the view's own touch handling still runs, and does
        // nothing while audio is playing.
        binding.labelSend.setOnTouchListener { v, event ->
            if (AudioPlayer.instance.isPlaying) {
                return@setOnTouchListener false
            }
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    recordAudioDialog?.dismiss()
                    if (!isRecording) {
                        isRecording = true
                        val ctx = getContext()
                        // Without RECORD_AUDIO permission it asks for it instead; isRecording
                        // stays true until the finger lifts, so holding does not ask twice.
                        if (ctx != null && PermissionUtils.hasPermission(ctx, Manifest.permission.RECORD_AUDIO)) {
                            binding.labelSend.isPressed = false
                            sendRecordedMessage()
                        } else {
                            getContext()?.let { ctx ->
                                chatViewModel.requestAudioPermission(ctx, this@MessageFragment, true, null)
                            }
                        }
                    }
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    // The release or cancel event goes to the dialog before it is dismissed, so
                    // the dialog sees the end of the gesture.
                    recordAudioDialog?.dispatchTouch(event)
                    recordAudioDialog?.dismiss()
                    recordAudioDialog = null
                    isRecording = false
                }
                MotionEvent.ACTION_MOVE -> {
                    recordAudioDialog?.dispatchTouch(event)
                }
            }
            false
        }

        binding.inputEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Whitespace-only text counts as empty, so it hides labelCount and disables
                // firstImage just like an empty field.
                val trimmed = s.toString().trim()
                if (trimmed.isEmpty()) {
                    binding.labelCount.visibility = View.GONE
                    emotionBinding?.firstImage?.isEnabled = false
                } else {
                    binding.labelCount.visibility = View.VISIBLE
                    emotionBinding?.firstImage?.isEnabled = true
                }
            }
        })

        val emojiAdapter = emojiPanel
        emojiAdapter.setOnCopyListener(object : CopyAdapter.OnCopyListener {
            override fun onCopy(emoji: String) {
                val and = SpannableString(emoji)
                // Inserts at the cursor position, not at the end of the text.
                binding.inputEdit.editableText.insert(binding.inputEdit.selectionStart, and)
            }
        })

        binding.recyclerPanel.setOnLoadMoreListener(object : AutoHidePanelRecyclerView.OnLoadMoreListener {
            override fun onLoadMore(i1: Int) {
                // Loading stops here when pageSize is below defaultCount, and also when message
                // notify is off and pageIndex is below defaultCount.
                if (chatViewModel.pageSize < chatViewModel.defaultCount) {
                    return
                }
                if (!chatViewModel.isMsgNotifyEnabled && chatViewModel.pageIndex < chatViewModel.defaultCount) {
                    return
                }
                // The item at adapter position 0 is the anchor for the older page; with no items
                // the anchor is null.
                val itemCount = adapter?.itemCount!!
                var lastId: ImMessageInfo? = null
                if (itemCount > 0) {
                    lastId = adapter?.getItem(0)!!
                }
                chatViewModel.fetchC2CHistory(imBean?.userId, lastId)
            }
        })

        chatViewModel.messageList.observe(this) { list ->
            handleInitialMessages(list)
        }

        chatViewModel.historyMessages.observe(this) { list ->
            handleChatMessages(list)
        }

        // observeForever keeps delivering even when the fragment is not started; the matching
        // removeObserver call is in onDestroyView.
        chatViewModel.newMessage.observeForever(messageNewDataObserver)

        chatViewModel.incomeResult.observeForever(msgIncomeDataObserver)

        chatViewModel.noticeText.observe(this) { msgId ->
            markMessageFailed(msgId)
        }

        chatViewModel.receipts.observe(this) { list ->
            handleReadReceipt(list)
        }

        chatViewModel.updatedMessage.observe(this) { msg ->
            handleNewMessageUpdate(msg)
        }

        // ChatInfoLambda runs only for successful results.
        chatViewModel.chatInfoResult.observeWithListeners(this) {
            setOnSuccess(ChatInfoLambda(this@MessageFragment))
        }

        chatViewModel.bannerResult.observe(this) { resp ->
            resp?.let { handleBannerResponse(it) }
        }

        // Sending common words reports success through ExpressionSentLambda and failure through
        // SendErrorLambda.
        chatViewModel.commonWordsResult.observeWithListeners(this) {
            setOnSuccess(ExpressionSentLambda(this@MessageFragment))
            setOnFailed(SendErrorLambda(this@MessageFragment))
        }

        LiveEventBus.get<SocketDataBean>("P2P_MSG_REVOKE_HINT").observe(this) { bean ->
            handleRevokeHint(bean)
        }

        LiveEventBus.get<Boolean>("IM_LOGIN_SUCCESS").observe(this) { b1 ->
            handleImLoginSuccess(b1)
        }

        LiveEventBus.get<Boolean>("CHAT_NINE_PATCH_LOAD").observe(this) { b1 ->
            onNinePatchLoaded(b1)
        }

        LiveEventBus.get<Boolean>("PRETEND_PROPS_USE").observe(this) { b1 ->
            handlePropsUse(b1)
        }

        LiveEventBus.get<Boolean>("START_CALL_ACTION").observe(this) { b1 ->
            handleCallAction(b1)
        }
    }

    /**
     * Tracks the peer's avatar URL in UserManager. Own messages are ignored. The first URL is
     * stored and returns false; a later different URL is stored and returns true; the same URL
     * returns false. Stored "a", then "b" arrives: "b" is stored and true is returned.
     */
    internal fun updateFaceUrl(bean: ImMessageInfo): Boolean {
        if (bean.isSelf) return false
        if (UserManager.instance.peerFaceUrl.isNullOrEmpty()) {
            UserManager.instance.peerFaceUrl = bean.faceUrl
            return false
        }
        if (UserManager.instance.peerFaceUrl != bean.faceUrl) {
            UserManager.instance.peerFaceUrl = bean.faceUrl
            return true
        }
        return false
    }

    /**
     * z1 enables the voice, camera, red packet and text input; z2 and z3 only set the selected
     * state of the mic and gallery icons. When disabling, the icons are dimmed and the hint
     * changed only if z4 is true; with z4 false they keep their current look.
     */
    internal fun setInputEnabled(z1: Boolean, z2: Boolean, z3: Boolean, z4: Boolean) {
        val binding3 = binding
        binding3.imageVoice.isEnabled = z1
        binding3.imageCamera.isEnabled = z1
        binding3.inputEdit.isEnabled = z1
        binding3.imageRedPacket.isEnabled = z1
        binding3.imageMic.isSelected = z2
        binding3.imageGallery.isSelected = z3

        if (!z1) {
            if (z4) {
                binding3.imageRedPacket.alpha = 0.3f
                binding3.imageVoice.alpha = 0.3f
                binding3.imageCamera.alpha = 0.3f
                binding3.imageMic.alpha = 0.3f
                binding3.imageGallery.alpha = 0.3f
                binding3.inputEdit.setBackgroundResource(R.drawable.bg_input_disabled)
                binding3.inputEdit.setHint(R.string.input_disabled_hint)
            }
        } else {
            binding3.imageRedPacket.alpha = 1.0f
            binding3.imageVoice.alpha = 1.0f
            binding3.imageCamera.alpha = 1.0f
            binding3.imageMic.alpha = 1.0f
            binding3.imageGallery.alpha = 1.0f
            binding3.inputEdit.setBackgroundResource(R.drawable.bg_input_enabled)

            // A non-empty degreeImInput from chat info is used as the hint; otherwise the default
            // hint string is used.
            if (!imChatResponse?.degreeImInput.isNullOrEmpty()) {
                binding3.inputEdit.setHint(imChatResponse?.degreeImInput)
            } else {
                binding3.inputEdit.setHint(R.string.input_default_hint)
            }
        }
    }

    /**
     * Both values are always stored, but the hint on screen changes only when the new hint is not
     * empty.
     */
    fun updateDegree(icon: String, hint: String) {
        imChatResponse?.degreeImInput = hint
        imChatResponse?.degreeIcon = icon
        if (hint.isNotEmpty()) {
            binding.inputEdit.setHint(imChatResponse?.degreeImInput)
        }
    }

    private fun recordListHeight() {
        if (isAdded) {
            listHeight = binding.recyclerPanel.height
        }
    }

    internal fun refreshAdapter() {
        adapter?.notifyDataSetChanged()
    }

    /**
     * Refreshes adapter position 1 with change kind 4.
     */
    fun notifyFirstItemChanged() {
        adapter?.dispatchChange(4, 1)
    }

    private fun scrollToBottom() {
        if (isAdded) {
            binding.recyclerPanel.scrollToBottom()
        }
    }

    /**
     * Only for non-male users who have not yet sent the daily expression. It keeps common words in
     * state 3 and builds each label from an image placeholder, an audio placeholder and then the
     * text, in that order; a word with none of the three is left out. A tap sends the word by its
     * id.
     */
    internal fun showCommonWordsTopics() {
        if (!UserManager.instance.isMale() && imChatResponse?.hasSendChatDailyExpression == 0) {
            val list = ArrayList<TopicBean>()
            if (!UserManager.instance.isMale()) {
                imChatResponse?.commonWords?.forEach { bean ->
                    if (bean.state == 3) {
                        var content = ""
                        if (!bean.image.isNullOrEmpty()) {
                            content += "[\u56fe\u7247]"
                        }
                        if (!bean.audio.isNullOrEmpty()) {
                            content += "[\u8bed\u97f3]"
                        }
                        if (!bean.text.isNullOrEmpty()) {
                            content += bean.text
                        }
                        if (content.isNotEmpty()) {
                            list.add(TopicBean(bean.id, content))
                        }
                    }
                }
            }
            // With no usable words the topic row keeps its current visibility.
            if (list.isEmpty()) {
                return
            }
            binding.recyclerMessages.visibility = View.VISIBLE
            val topicView = binding.recyclerMessages
            val topicAdapter = TopicAdapter(topicView.context, list) { sendMsg, _ ->
                imBean?.userId?.let { uid ->
                    chatViewModel.sendCommonWords(uid, sendMsg.id.toString())
                }
            }
            topicView.layoutManager = LinearLayoutManager(topicView.context, LinearLayoutManager.HORIZONTAL, false)
            topicView.adapter = topicAdapter
        }
    }

    /**
     * Only for male users who have not yet sent the daily expression; every entry gets id 1, and a
     * tap sends its content as a text message.
     */
    internal fun showDailyExpressionTopics() {
        if (UserManager.instance.isMale() && imChatResponse?.hasSendChatDailyExpression == 0) {
            binding.recyclerMessages.visibility = View.VISIBLE
            val list = ArrayList<TopicBean>()
            imChatResponse?.manChatDailyExpression?.forEach { content ->
                list.add(TopicBean(1, content))
            }
            val topicView = binding.recyclerMessages
            val topicAdapter = TopicAdapter(topicView.context, list) { sendMsg, _ ->
                val info = ImMessageConverter.createTextMessage(sendMsg.content)
                chatViewModel.queueMessage(imBean?.userId!!, info, 1, degreeIcon = imChatResponse?.degreeIcon ?: "")
            }
            topicView.layoutManager = LinearLayoutManager(topicView.context, LinearLayoutManager.HORIZONTAL, false)
            topicView.adapter = topicAdapter
        }
    }

    /**
     * With z1 false the topic row, top bar, media bar and title are all hidden. With z1 true all
     * four start visible and the rules below hide them one by one; the footer then shows only if
     * the title or the topic row remains visible and this is not the service account.
     */
    internal fun setTopicVisibility(z1: Boolean) {
        binding.recyclerMessages.visibility = if (z1) View.VISIBLE else View.GONE
        binding.layoutTopBar.visibility = if (z1) View.VISIBLE else View.GONE
        binding.layoutMedia.visibility = if (z1) View.VISIBLE else View.GONE
        binding.labelTitle.visibility = if (z1) View.VISIBLE else View.GONE

        if (z1) {
            if (UserManager.instance.isMale()) {
                binding.labelTitle.visibility = View.GONE
            } else {
                updateTopicVisibility()
            }

            if (banners.isNullOrEmpty()) {
                binding.layoutTopBar.visibility = View.GONE
            } else if (DateUtils.isToday(MmkvUtil.getLong("P2P_BANNER_CLOSE_TIME", 0L))) {
                binding.layoutTopBar.visibility = View.GONE
            }

            if (imChatResponse?.hasSendChatDailyExpression == 1) {
                binding.recyclerMessages.visibility = View.GONE
            }

            if (UserManager.instance.isMale() || nextConversation == null) {
                binding.layoutMedia.visibility = View.GONE
            }
        }

        binding.layoutFooter.visibility = if ((binding.labelTitle.visibility == View.VISIBLE || binding.recyclerMessages.visibility == View.VISIBLE) && !isServiceAccount) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * Sends the trimmed text and clears the input, which through the text watcher hides labelCount
     * again.
     */
    private fun sendTextMessage() {
        val uid = imBean?.userId ?: return
        val info = ImMessageConverter.createTextMessage(binding.inputEdit.text.toString().trim())
        chatViewModel.queueMessage(uid, info, degreeIcon = imChatResponse?.degreeIcon ?: "")
        binding.inputEdit.setText("")
    }

    /**
     * Refuses to record while an audio or video call window is open, or while voice is restricted,
     * and shows a toast instead.
     */
    private fun sendRecordedMessage() {
        when {
            AudioCallNotifier.hasActiveWindows() || VideoCallNotificationManager.hasWindows() -> {
                AppToast.show(BaseApplication.instance.getString(R.string.voice_record_busy))
            }
            chatViewModel.isVoiceRestricted -> {
                AppToast.show(BaseApplication.instance.getString(R.string.voice_record_restricted))
            }
            else -> {
                getContext()?.let { ctx ->
                    // The recording runs while the dialog is open; the dialog reports when it is complete.
                    AudioPlayer.instance.startRecord(null)
                    recordAudioDialog = RecordAudioDialog.createAndShow(ctx) { sendRecordedMessage2() }
                }
            }
        }
    }

    private fun sendRecordedMessage2() {
        val uid = imBean?.userId ?: return
        // Ends the recording so the file is complete and its duration known before sending.
        AudioPlayer.instance.stopRecording()
        // Nothing is sent when no recorded file path exists.
        val path = AudioPlayer.instance.recordedPath ?: return
        val info = ImMessageConverter.createAudioMessage(path, AudioPlayer.instance.recordDuration)
        chatViewModel.queueMessage(uid, info, degreeIcon = imChatResponse?.degreeIcon ?: "")
    }

    /**
     * Male users never see the next-conversation bar. The list is sorted by unread count and then
     * userId, both ascending, and the loop keeps the last match, so the highest unread count wins
     * and ties go to the largest userId. With "a" at 2 unread and "b" at 5, "b" is chosen. Users
     * "1001" and "1003", chats with no unread, the current peer and own conversations are skipped.
     */
    private fun updateNextMessageBanner() {
        nextConversation = null
        if (UserManager.instance.isMale()) {
            binding.layoutMedia.visibility = View.GONE
            return
        }
        if (UserManager.instance.getRecentConversations().isEmpty()) {
            binding.layoutMedia.visibility = View.GONE
            return
        }
        val list = ArrayList<ImRecentConversation>()
        if (!UserManager.instance.getRecentConversations().isEmpty()) {
            list.addAll(UserManager.instance.getRecentConversations())
        }
        list.sortWith(compareBy({ it.unreadCount }, { it.userId }))

        for (recentMessageBean in list) {
            val recentUid = recentMessageBean.userId
            if (recentUid != "1003" && recentUid != "1001" && recentMessageBean.unreadCount > 0) {
                if (recentUid != imBean?.userId && !recentMessageBean.isSelf) {
                    nextConversation = recentMessageBean
                }
            }
        }
        if (nextConversation != null && !nextMsgHidden) {
            binding.layoutMedia.visibility = View.VISIBLE
        }
    }

    override fun onClick(view: View?) {
        // Any click within 600 ms of the one before is ignored.
        if (ClickThrottle.isRapidClickWithin(600)) {
        } else {
            when (view) {
                // Switches from hold-to-talk to typing and opens the keyboard.
                binding.imageCard -> {
                    binding.imageCard.visibility = View.GONE
                    binding.imageVoice.visibility = View.VISIBLE
                    binding.inputEdit.visibility = View.VISIBLE
                    binding.labelSend.visibility = View.GONE
                    panelSwitchHelper?.toKeyboardState(true)
                }
                // Switches from typing to hold-to-talk and closes any open keyboard or panel.
                binding.imageVoice -> {
                    binding.imageCard.visibility = View.VISIBLE
                    binding.imageVoice.visibility = View.GONE
                    binding.inputEdit.visibility = View.GONE
                    binding.labelSend.visibility = View.VISIBLE
                    panelSwitchHelper?.resetState()
                }
                // Sends a full delete key press, down and then up, to the input, so the emoji
                // panel's delete button removes one character or emoji.
                emotionBinding?.firstImage -> {
                    val event = KeyEvent(MotionEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)
                    val event2 = KeyEvent(MotionEvent.ACTION_UP, KeyEvent.KEYCODE_DEL)
                    binding.inputEdit.onKeyDown(KeyEvent.KEYCODE_DEL, event)
                    binding.inputEdit.onKeyUp(KeyEvent.KEYCODE_DEL, event2)
                }
                binding.labelCount -> {
                    sendTextMessage()
                }
                binding.imageGift -> {
                    if (nextMsgHidden) {
                        panelSwitchHelper?.resetState()
                    }
                    // The 300 ms delay comes after the possible panel reset; the gift dialog also
                    // needs the activity on top of ActivityStack and gets ListHeightCallback with
                    // 260 dp converted to pixels.
                    MainScope().launch {
                        delay(300)
                        if (!isDiamondShowing) {
                            val ctx = getContext()
                            if (ctx != null) {
                                val dpValue = DensityUtils.dp2px(260)
                                imBean?.userId?.let { uid ->
                                    if (giftHelper == null) {
                                        giftHelper = GiftManager.get()
                                    }
                                    val activity = ActivityStack.getInstance().currentActivity ?: return@launch
                                    giftHelper?.showGiftDialog(ctx, lifecycleScope, uid, BuyDiamondDialogFrontPage.P2P_CHAT_GO.frontPage, BuyDiamondDialogType.GIFT.type, activity, ListHeightCallback(this@MessageFragment, dpValue))
                                }
                            }
                        }
                    }
                }
                binding.imageRedPacket -> {
                    UserManager.instance.runWhenAllowed {
                        val activity = requireActivity()
                        // The media picker allows at most nine items; its result arrives through
                        // resultLiveData observed in initData.
                        popupManager.startFromActivity(activity, maxCount = 9)
                    }
                }
                binding.imageMic -> {
                    chatViewModel.startCall(getActivity(), false)
                }
                binding.imageGallery -> {
                    chatViewModel.startCall(getActivity(), true)
                }
                // Stores the close time so that showBanner and setTopicVisibility keep the banner
                // hidden for the rest of the day.
                binding.imageAdd -> {
                    binding.layoutTopBar.visibility = View.GONE
                    MmkvUtil.putLong("P2P_BANNER_CLOSE_TIME", System.currentTimeMillis())
                }
                binding.labelTitle -> {
                    Navigator.navigate("/add/commonWords")
                }
                binding.imageLocation -> {
                    UserManager.instance.runWhenAllowed {
                        if (UserManager.instance.isMale()) {
                            getContext()?.let { ctx ->
                                imChatResponse?.manChatDailyExpression?.let { list ->
                                    TopicMaleDialog.show(ctx, list, SendMessageLambda(this@MessageFragment))
                                }
                            }
                        } else {
                            getContext()?.let { ctx ->
                                imChatResponse?.commonWords?.let { list ->
                                    TopicFemaleDialog.show(ctx, list, TopicGreetingLambda(this@MessageFragment))
                                }
                            }
                        }
                    }
                }
                // Finishes this activity before opening the chosen conversation.
                binding.layoutMedia -> {
                    nextConversation?.let { conv ->
                        activity?.finish()
                        ImManager.openP2pChat(conv.userId, conv.faceUrl ?: "", conv.showName ?: "")
                    }
                }
                binding.labelStatus -> {
                    binding.labelStatus.visibility = View.GONE
                }
            }
        }
    }

    private fun handleBannerResponse(resp: BannerResponse) {
        val list = resp.list
        banners = list
        // The list is cast to MutableList so it can be passed to showBanner.
        showBanner(list as MutableList<BannerBean>)
    }

    private fun handleReadReceipt(list: List<V2TIMMessageReceipt>?) {
        runCatching {
            // Only a receipt from this chat's peer marks the own messages as read.
            if (list?.any { it.userID == imBean?.userId } != true) return@runCatching
            synchronized(lock) {
                // Marks every own message as read by the peer, then tells the adapter with change
                // kind 4 at position 0.
                for (msg in messageList) {
                    if (msg.isSelf) {
                        msg.peerRead = true
                    }
                }
                adapter?.dispatchChange(4, 0)
            }
        }
    }

    /**
     * The banner adapter and indicator are set even when the top bar is hidden.
     */
    private fun showBanner(list: MutableList<BannerBean>?) {
        if (list == null || list.isEmpty()) {
            binding.layoutTopBar.visibility = View.GONE
        } else {
            val visible = !DateUtils.isToday(MmkvUtil.getLong("P2P_BANNER_CLOSE_TIME", 0L))
            binding.layoutTopBar.visibility = if (visible) View.VISIBLE else View.GONE
        }
        val bannerView: Banner<*, *> = binding.bannerView
        bannerView.addBannerLifecycleObserver(this)
            .setAdapter(BannerImageAdapter(list, true))
            .setIndicator(CircleIndicator(getContext()))
    }

    internal fun showGift(url: String, level: Int?) {
        val ctx = getContext() ?: return
        try {
            if (giftHelper == null) {
                giftHelper = GiftManager.get()
            }
            // The returned view is kept so the next gift and the release in onDestroyView reuse
            // it; any Throwable from setup or playback is only printed.
            giftView = giftHelper?.attachGiftView(this, giftView, ctx)
            giftHelper?.playGift(giftView, url, level)
        } catch (e1: Throwable) {
            e1.printStackTrace()
        }
    }

    override fun onActivityCreated(bundle: Bundle?) {
        super.onActivityCreated(bundle)
        // The helper is built once, even if this runs again; the recycler gets the helper on every
        // call.
        if (this.panelSwitchHelper == null) {
            this.panelSwitchHelper = PanelSwitchHelper.Builder(this)
                .addEditTextFocusChangeListener {
                    onFocusChange(FocusChangeListener(this@MessageFragment))
                }.addViewClickListener {
                    onClickBefore(ViewClickListener(this@MessageFragment))
                }.addPanelChangeListener {
                    onKeyboard(ShowImeCallback(this@MessageFragment))
                    onNone(HidePanelsCallback(this@MessageFragment))
                    onPanel(PanelOpenCallback(this@MessageFragment))
                    onPanelSizeChange { _, _, _, _, _, _ -> }
                }.addPanelHeightMeasurer(PanelConfig())
                .addContentScrollMeasurer(object : ContentScrollMeasurer {
                    override fun getScrollDistance(defaultDistance: Int): Int {
                        // Subtracts the blank space below the last message so content moves up
                        // only by what the panel covers: a default of 500 px with keyboardHeight
                        // 300 scrolls 200 px.
                        return defaultDistance - keyboardHeight
                    }

                    override fun getScrollViewId(): Int {
                        return R.id.recyclerPanel
                    }
                }).logTrack(true)
                .build()
        }
        this.binding.recyclerPanel.setPanelSwitchHelper(this.panelSwitchHelper)
    }

    override fun onPause() {
        super.onPause()
        // Paired with startProximitySensor in onResume, so the sensor is active only while the
        // fragment is resumed.
        chatViewModel.stopProximitySensor()
    }

    override fun onResume() {
        super.onResume()
        chatViewModel.startProximitySensor()
        giftHelper?.onResume()
        // Runs on every resume, so changes to common words made on another screen are shown when
        // the user comes back.
        updateTopicVisibility()
    }

    override fun onDestroyView() {
        // Drops the delayed image sends and the scroll post still waiting on the root view's
        // handler before the view is gone.
        binding.root.handler?.removeCallbacksAndMessages(null)
        UserManager.instance.chatPageListener = null
        UserManager.instance.setLastUserId(null)
        // Clearing the stored face URL makes updateFaceUrl treat the next chat's first avatar as
        // new.
        UserManager.instance.peerFaceUrl = ""
        giftHelper?.release(context, giftView)
        chatViewModel.newMessage.removeObserver(messageNewDataObserver)
        chatViewModel.incomeResult.removeObserver(msgIncomeDataObserver)
        // Cancels the timer so onFinish cannot run after the view is gone.
        stopCountdown()
        super.onDestroyView()
    }

    internal fun updateTopicVisibility() {
        // For non-male users the title is shown when there are no common words, or when none of
        // them is in state 1 or 3. The footer then follows the same rule as in setTopicVisibility.
        if (!UserManager.instance.isMale()) {
            val topicBean = UserManager.instance.getImChat()
            if (topicBean?.commonWords.isNullOrEmpty()) {
                binding.labelTitle.visibility = View.VISIBLE
            } else {
                val topicBean2 = UserManager.instance.getImChat()
                val list = ArrayList<TopicP2PFemaleBean>()
                val items = topicBean2?.commonWords
                items?.forEach { item ->
                    if (item.state == 1 || item.state == 3) {
                        list.add(item)
                    }
                }
                binding.labelTitle.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
            }
        }
        binding.layoutFooter.visibility = if ((binding.labelTitle.visibility == View.VISIBLE || binding.recyclerMessages.visibility == View.VISIBLE) && !isServiceAccount) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * Returns true only when a helper exists and it takes the back press to close a panel or
     * keyboard.
     */
    fun isPanelShown(): Boolean {
        val panelSwitchHelper2 = panelSwitchHelper
        if (panelSwitchHelper2 != null) {
            if (panelSwitchHelper2.hookSystemBackByPanelSwitcher()) {
                return true
            }
            return false
        }
        return false
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ChatFragmentBinding {
        // Inflates without a parent container and ignores both parameters.
        return ChatFragmentBinding.inflate(getLayoutInflater())
    }

    override fun initView() {
        // imBean must be set before the rest of this method and before the listeners and requests
        // that compare or send by its userId.
        imBean = arguments?.getParcelable("INFO_KEY")
        chatViewModel.imUser = imBean
        chatViewModel.imUser
        UserManager.instance.setLastUserId(imBean?.userId)
        binding.imageCard.setOnClickListener(this)
        binding.imageVoice.setOnClickListener(this)
        binding.labelCount.setOnClickListener(this)
        binding.imageRedPacket.setOnClickListener(this)
        binding.imageGift.setOnClickListener(this)
        binding.imageMic.setOnClickListener(this)
        binding.imageGallery.setOnClickListener(this)
        binding.imageAdd.setOnClickListener(this)
        binding.imageLocation.setOnClickListener(this)
        binding.labelTitle.setOnClickListener(this)
        binding.layoutMedia.setOnClickListener(this)
        binding.labelStatus.setOnClickListener(this)
        val view = binding.frameEmoji
        // Binds the emoji panel only when frameEmoji already has a child, which leaves
        // emotionBinding null otherwise.
        if (view.childCount > 0) {
            val firstChild = view.getChildAt(0)
            val panelBinding = ConstraintImagesRecyclerBinding.bind(firstChild)
            panelBinding.firstImage.setOnClickListener(this)
            emotionBinding = panelBinding
        }
        setupMessageList()
        // Input starts fully disabled, without dimming, until chat info allows it.
        setInputEnabled(false, false, false, false)
        // Waits for the first layout, since the recycler's height is 0 before it.
        binding.recyclerPanel.post {
            recordListHeight()
        }
        // Computed after the adapter is set up and before the footer visibility that depends on
        // it.
        isServiceAccount = imBean?.userId == "1004"

        binding.groupExtras.visibility = if (!isServiceAccount) View.VISIBLE else View.GONE
        binding.layoutFooter.visibility = if (!isServiceAccount) View.VISIBLE else View.GONE

        // ImManager.attachInput gets the same text field that sendTextMessage reads.
        ImManager.attachInput(binding.inputEdit)
    }
}
