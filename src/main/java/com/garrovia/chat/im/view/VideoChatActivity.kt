/*
 * Runs the one-to-one video call screen. It stores call state in the shared VideoManager
 * singleton, so that state outlives this activity. initView checks permission, reads the call bean
 * from the intent and decides the camera state. It then either rebuilds the UI from a room
 * VideoManager already holds, or lets loadData create a new room. LiveEventBus events drive the
 * call through calling (type 1), called (type 2) and connected (type 3) layouts, and male and
 * female users get separate control sets. The screen closes through endCallAndFinish, through a
 * refusal, or by handing the call to FloatingVideoWindowService with a snapshot of the view-swap
 * and camera state.
 */
package com.garrovia.chat.im.view

import chat.message.adapter.ImMessageAdapter
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.os.CountDownTimer
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.CheckedTextView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.media.AudioPlayer
import app.vga.VideoManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.garrovia.chat.common.base.BaseActivity
import com.garrovia.chat.common.base.BaseDialog
import com.garrovia.chat.common.dialog.BasePermissionRefusedDialog
import com.garrovia.chat.common.extension.beautyCheckBox
import com.garrovia.chat.common.extension.bindAvatar
import com.garrovia.chat.common.extension.setPriceText
import com.garrovia.chat.common.http.entity.ApiResponse
import com.garrovia.chat.common.net.entity.BuyDiamondDialogFrontPage
import com.garrovia.chat.common.net.entity.BuyDiamondDialogType
import com.garrovia.chat.common.net.entity.ImMessageInfo
import com.garrovia.chat.common.util.AppToast
import com.garrovia.chat.common.view.GiftView
import com.garrovia.chat.im.service.FloatingVideoWindowService
import com.garrovia.chat.im.widget.DragSmallVideoLayout
import androidx.core.content.ContextCompat
import databinding.ActivityVideoChatBinding
import com.lxj.xpopup.XPopup
import app.viewscope.clickWithDelay
import app.viewscope.launchApi
import glide.GlideUtils
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.log.LogType
import app.log.LogUploader
import app.user.CommonConfigManager
import app.user.GiftManager
import app.user.UserManager
import app.util.PermissionChecker
import popup.ChatPopupBuilder
import com.drake.brv.utils.setup as applyTo
import com.drake.brv.utils.linear as withLinearLayout
import app.topup.VideoChatRepository
import res.R
import app.util.ClickThrottle
import app.util.MmkvUtil
import app.util.SettingsOpener

/**
 * Opened through the router path shown. Every button goes through the single onClick dispatcher,
 * because the activity itself is the View.OnClickListener passed to each view.
 */
@Route(path = "/video/chat")
class VideoChatActivity : BaseActivity<ActivityVideoChatBinding>(), View.OnClickListener {

    companion object {
        /**
         * Intent key under which initView reads the Parcelable call bean. A launcher that uses any
         * other key leaves callBean null, and the screen closes at once.
         */
        private const val EXTRA_CALL_INFO = "INFO_KEY"
        /**
         * Preference key for the camera switch. toggleCamera stores false when it turns the camera
         * off and true when it turns it on, and initView falls back to true when nothing is
         * stored, so a stored true means the camera was on.
         */
        private const val VIDEO_CAMERA_CLOSE_KEY = "VIDEO_CAMERA_CLOSE"
        /**
         * Delay in milliseconds for the handler message that is posted when the first gift message
         * is shown.
         */
        private const val GIFT_CLEAR_DELAY = 1000L
        /**
         * Response code that onCreateRoomResult and checkCanAnswer treat as insufficient balance.
         * They show the charge notice for it instead of closing or staying silent.
         */
        private const val BALANCE_INSUFFICIENT_CODE = 1995
    }

    /**
     * Set when the local user refuses or hangs up. Later cancel or timeout events are then
     * ignored, and the exit-room handler skips the "other side hung up" toast.
     */
    private var hasHungUp = false
    /**
     * Set to true only when updateCallStatusUi handles a type 3 (already connected) call bean.
     */
    private var isConnectedOnEnter = false
    /**
     * Gift animation view returned by attachGiftView. It is passed back on each later play and
     * released in onDestroy.
     */
    private var giftView: GiftView? = null
    /**
     * Mirrors the open state that the gift dialog reports through its callback. While it is true,
     * the gift buttons do nothing.
     */
    private var isPurchasing = false
    /**
     * Set to GiftManager.instance only on the first gift dialog or gift animation. Until then the
     * onResume and onDestroy calls on it are skipped through the null-safe calls.
     */
    private var svgaPlayer: GiftManager? = null
    /**
     * Holds at most one running warning countdown, because startWarningCountdown cancels the
     * previous timer before it creates a new one. onDestroy cancels it as well.
     */
    var warningTimer: CountDownTimer? = null
    /**
     * Lock object that serialises changes to the shared gift message list in displayGiftMessage.
     */
    private val messageLock = Any()
    /**
     * Created on first use. Only checkCanAnswer uses it.
     */
    private val repository: VideoChatRepository by lazy { VideoChatRepository() }
    /**
     * The first gift message binds the recycler and clears any messages left in the shared list.
     * Later messages only append to the list.
     */
    private var isFirstGiftMessage = true

    /**
     * Reads VideoManager.messageList directly rather than a copy, so every change to that list
     * must be followed by notifyDataSetChanged. It is created lazily, on the first TOP_GIF_UPDATE
     * event or the first gift.
     */
    private val giftAdapter by lazy {
        ImMessageAdapter(this, VideoManager.messageList)
    }

    override fun inflateBinding(): ActivityVideoChatBinding {
        return ActivityVideoChatBinding.inflate(layoutInflater)
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this).init()
    }

    /**
     * 禁用物理返回键
     */
    override fun onBackPressed() {
    }

    /**
     * Order matters here. The permission check comes first, then the call bean is parsed, and only
     * then are shared VideoManager fields reset and the camera state chosen. The UI branch then
     * depends on whether VideoManager already holds a room.
     */
    override fun initView() {
        // 前置权限检查
        if (!PermissionChecker.check(packageName)) {
            // The early return leaves all VideoManager state untouched. MainScope delays the
            // finish by one second so the toast stays readable.
            AppToast.show("权限不足")
            // This coroutine runs on a MainScope that is not tied to the activity lifecycle, so
            // the delayed finish runs even if the screen has already gone.
            MainScope().launch { delay(1000L); finish() }
            return
        }

        // Every entry resets both video toggles to the unmuted state and calls
        // setRemoteMuted(false).
        updateVideoToggleText(false)
        // 停止悬浮窗
        stopFloatingWindow()

        // 保持屏幕常亮
        window.setFlags(
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
        )

        val videoManager = VideoManager

        // 解析传入的数据bean
        videoManager.callBean = intent.getParcelableExtra(EXTRA_CALL_INFO)
        // A missing bean or an empty userId closes the screen before any shared state is changed.
        // Later code reads the bean without checking it again.
        if (videoManager.callBean == null || videoManager.callBean?.userId.isNullOrEmpty()) {
            finish()
            return
        }
        // 重置违规状态
        videoManager.isInPunishment = false
        // Marks the profile as loaded and passes the peer's userId to UserManager.setPayingKeyB.
        // The same flag is set again before the floating window starts.
        UserManager.instance.setProfileLoaded(true)
        UserManager.instance.setPayingKeyB(videoManager.callBean?.userId)
        // 读取上次的摄像头开关状态
        videoManager.isCameraOpen =
            MmkvUtil.getShardedBoolean(VIDEO_CAMERA_CLOSE_KEY, true)

        // A fast-match id that is non-null and non-zero overrides the stored preference with the
        // bean's isCamera flag. For example, fastMatchLogId 7 with isCamera false turns the camera
        // off even if the stored value is true. A null or 0 id keeps the stored value.
        if (videoManager.callBean?.fastMatchLogId != null) {
            if (videoManager.callBean?.fastMatchLogId != 0) {
                // 随机匹配，按照传参
                videoManager.isCameraOpen =
                    (videoManager.callBean?.isCamera == true)
            }
        }
        // 女性默认开启摄像头
        if (!UserManager.instance.isMale()) {
            // This rule runs last, so for female users it wins over both the stored preference and
            // the fast-match flag.
            videoManager.isCameraOpen = true
        }
        // When VideoManager already holds a room, loadData skips room creation. Notices that were
        // queued while no screen showed them are replayed, and the layout is rebuilt from
        // streamPublished and isViewSwapped.
        if (videoManager.isInRoom) {
            // 恢复未展示的充值提示
            if (videoManager.hasChargeNotice) {
                // showChargeNotice clears hasChargeNotice and chargeNotice itself, so the notice
                // is not replayed on the next entry.
                showChargeNotice(videoManager.chargeNotice)
            }
            // 恢复未展示的违规提示
            if (videoManager.hasViolationNotice) {
                videoManager.violationNotice?.let {
                    // The violation dialog can only be closed through its button. The queued text
                    // is cleared right after the dialog is created, so it shows once.
                    BaseDialog.create(
                        this,
                        "温馨提示",
                        it,
                        confirmTxt = "我知道了",
                        dismissOutside = false
                    )
                }
                videoManager.hasViolationNotice = false
                videoManager.violationNotice = ""
            }
            // 恢复未处理的违规警告
            if (videoManager.hasPendingWarning) {
                // A replayed warning restarts the countdown with the message's full duration, not
                // with the time that was left.
                videoManager.pendingWarning?.let { handleWarningMessage(it) }
                videoManager.hasPendingWarning = false
                videoManager.pendingWarning = null
            }
            // streamPublished picks the connected layout over the calling layout. Either way,
            // bindCallInfo fills in the room texts first.
            if (videoManager.streamPublished) {
                bindCallInfo()
                setupConnectedUi()
                refreshConnectedLayout()
            } else {
                // false here means the ringtone is not played again when the screen is rebuilt.
                updateCallStatusUi(false)
                bindCallInfo()
                refreshCallingLayout()
            }
        } else {
            // On a fresh call the peer's face is the background, and updateCallStatusUi(true)
            // plays the ringtone for outgoing calls.
            GlideUtils.loadDrawable(binding.ivBg, videoManager.callBean?.faceUrl)
            updateCallStatusUi(true)
        }
        binding.ivLeftAvatar.bindAvatar(videoManager.callBean?.faceUrl)
        // 绑定美颜面板
        videoManager.bindFaceUnityView(binding.faceUnityView)
        binding.btnFloating.setOnClickListener(this)
        binding.ivReport.setOnClickListener(this)
        binding.btnSwitchCamera.setOnClickListener(this)
        binding.ivTopClose.setOnClickListener(this)
        binding.layoutCharge.tvRecharge.setOnClickListener(this)
        binding.btnRechargeTop.setOnClickListener(this)
        binding.ctvFemaleCallingBeauty.setOnClickListener(this)
        binding.btnBeautyOpen.setOnClickListener(this)
        binding.btnRefuse.setOnClickListener(this)
        binding.btnAnswer.setOnClickListener(this)
        binding.btnGift.setOnClickListener(this)
        binding.btnHangUpMaleConnect.setOnClickListener(this)
        binding.btnHangUpFemaleCalling.setOnClickListener(this)
        binding.ctvVideoToggle.setOnClickListener(this)
        binding.btnAnswerMaleCalled.setOnClickListener(this)
        binding.btnRefuseMaleCalled.setOnClickListener(this)
        binding.ctvMaleCalledCamera.setOnClickListener(this)
        binding.ctvMaleCallingCamera.setOnClickListener(this)
        binding.ctvMaleConnectCamera.setOnClickListener(this)
        binding.btnGiftMale.setOnClickListener(this)
        binding.btnBeauty.setOnClickListener(this)
        binding.btnFemaleCameraToggle.setOnClickListener(this)
        binding.faceUnityLayout.setOnClickListener(this)
        binding.btnHangUpFemaleConnect.setOnClickListener(this)
        binding.btnHangUpMaleCalling.setOnClickListener(this)
        binding.ctvVideoToggleBottom.setOnClickListener(this)
        // setupTipList only sets up the tip list's layout.
        setupTipList()
    }

    /**
     * Each observer is tied to this activity's lifecycle, so events posted after destroy are not
     * delivered here. Only USER_IS_PAY uses observeSticky, so it also gets the last value posted
     * before registration.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun initEvents() {

        LiveEventBus.get<Boolean>("VIDEO_CARD_VISIBLE").observe(this) {
            // The experience-price label is shown or hidden to match the event value.
            binding.tvExperiencePrice.visibility = if (it) View.VISIBLE else View.GONE
        }

        LiveEventBus.get<Boolean>("TOP_GIF_UPDATE").observe(this) {
            // An empty shared list hides the gift strip instead of refreshing the adapter.
            if (VideoManager.messageList.isNotEmpty()) {
                giftAdapter.notifyDataSetChanged()
            } else {
                binding.rvTopGift.visibility = View.GONE
            }
        }

        /***
         * 支付结果：支付成功后隐藏充值提示
         */
        LiveEventBus.get<Boolean>("DIALOG_PAY_RESULT").observe(this) {
            // A successful payment (true) hides the charge notice. A false result shows it again.
            binding.layoutCharge.clNotification.isVisible = !it
        }
        /***
         * 应用后台前台切换通知
         */
        LiveEventBus.get<Boolean>("APP_BACKGROUND").observe(this) {
            LogUploader.log(LogType.room, "APP_BACKGROUND:$it")
            // A backgrounding event starts the floating window only when overlay permission is
            // already granted. Otherwise the activity stays as it is.
            if (it && Settings.canDrawOverlays(this)) {
                // 启动悬浮窗
                startFloatingWindow()
            }
        }
        /***
         * 跳转其他页面时切到悬浮窗
         */
        LiveEventBus.get<Boolean>("VGA_TO_OTHER_PAGE_EVENT").observe(this) {
            // Moving to another page switches to the floating window only when overlay permission
            // is granted. No permission dialog is shown here.
            if (Settings.canDrawOverlays(this)) {
                startFloatingWindow()
            }
        }

        // Low-balance warnings during the call show the charge notice with the message text.
        LiveEventBus.get<String>("IM_AUDIO_VIDEO_CALL_FEW_MINUTE")
            .observe(this) { message ->
                showChargeNotice(message)
            }

        LiveEventBus.get<String>("VIDEO_VIOLATIONS_WARN").observe(this) { content ->
            onViolationsWarn(content)
        }

        LiveEventBus.get<ImMessageInfo>("VIDEO_WARNING_NEW").observe(this) { message ->
            onWarningVideo(message)
        }

        LiveEventBus.get<String>("IM_CALL_CANCEL_OR_TIMEOUT").observe(this) {
            onCallCancelOrTimeout(it)
        }

        // The map is keyed by userId. Only the entry for the current peer matters to the handler.
        LiveEventBus.get<Map<String?, Boolean>>("USER_IS_PAY").observeSticky(this) {
            onPaymentStatusChanged(it)
        }

        LiveEventBus.get<ImMessageInfo>("IM_RECEIVE_BIG_GIFT").observe(this) { message ->
            onBigGiftReceived(message)
        }
        // The outcome of the room creation started in loadData arrives here.
        LiveEventBus.get<ApiResponse<Any>>("CREATE_ROOM_DATA").observe(this) {
            onCreateRoomResult(it)
        }
        LiveEventBus.get<Boolean>("EXIT_ROOM_DATA").observe(this) {
            onExitRoomResult(it)
        }

        // The push-stream result only updates the local preview's visibility.
        LiveEventBus.get<Boolean>("PUSH_STREAM_DATA").observe(this) {
            onPushStreamChanged(it)
        }

        LiveEventBus.get<String>("ADD_STREAM_DATA").observe(this) {
            onAddStream(it)
        }

        // The payload is ignored. Any timeout event ends the call.
        LiveEventBus.get<Any>("CALL_TIMEOUT_DATA").observe(this) {
            onCallTimeout(it)
        }
        // 点击小窗口时交换大小画面
        binding.dragLayout.setCallback(object : DragSmallVideoLayout.TapListener {
            // Each tap flips isViewSwapped. While connected, the peer and local video trade
            // places. Before connecting, only the local preview moves, and the peer's face stays
            // as an avatar.
            override fun onTap() {
                val videoManager = VideoManager
                // Swapping is blocked during a punishment, because setPlayerVisibility has hidden
                // the local player based on the current swap state.
                if (videoManager.isInPunishment) {
                    AppToast.show("违规惩罚中，暂不允许切换...")
                    return
                }
                if (videoManager.streamPublished) {
                    if (videoManager.isViewSwapped) {
                        showPeerOnBigScreen()
                        videoManager.isViewSwapped = false
                    } else {
                        showPeerOnSmallScreen()
                        videoManager.isViewSwapped = true
                    }
                } else {
                    if (videoManager.isViewSwapped) {
                        showCallerLayout()
                        videoManager.isViewSwapped = false
                    } else {
                        showLocalOnSmallScreen()
                        videoManager.isViewSwapped = true
                    }
                }
            }
        })
    }

    override fun onClick(v: View?) {
        // Rapid repeat clicks are dropped before any branch runs.
        if (ClickThrottle.isRapidClick()) return
        when (v) {
            // Passes the toggle's current checked state, and updateVideoToggleText inverts it. A
            // checked toggle (unmuted) becomes unchecked with the remote stream muted.
            binding.ctvVideoToggle -> updateVideoToggleText(binding.ctvVideoToggle.isChecked)
            binding.ctvVideoToggleBottom -> updateVideoToggleText(binding.ctvVideoToggleBottom.isChecked)

            binding.btnHangUpMaleConnect,
            binding.btnHangUpFemaleConnect,
            binding.btnHangUpMaleCalling,
            binding.btnHangUpFemaleCalling ->
                if (VideoManager.streamPublished) { // 连接中
                    BaseDialog.create(
                        this,
                        "",
                        getString(R.string.hang_up_confirm, VideoManager.callBean?.nickname),
                        getString(R.string.hand_up),
                        getString(R.string.continue_audio_call),
                        showCancel = true,
                        onCancel = { hangUpVideoCall() }
                    )
                } else { // 未接通直接挂断
                    hangUpVideoCall()
                }
            // 关闭美颜
            binding.faceUnityLayout -> {
                // Closing the beauty panel brings back the call controls that opening it hid.
                binding.faceUnityLayout.visibility = View.GONE
                updateCallViews(false)
            }

            // 切到悬浮窗
            binding.btnFloating -> if (VideoManager.isInPunishment) {
                AppToast.show("违规惩罚中，暂不允许切换...")
            } else {
                requestOverlayPermission(true)
            }
            // 举报
            binding.ivReport -> {
                // The report goes through VideoManager.reportVideo only after the user confirms.
                BaseDialog.create(
                    this,
                    getString(R.string.one_key_report_title),
                    getString(R.string.video_call_report),
                    showCancel = false,
                    onConfirm = { VideoManager.reportVideo() }
                )
            }
            // 切换前后摄像头
            binding.btnSwitchCamera -> switchCamera()
            // 挂断
            binding.ivTopClose -> // 连接中
                if (VideoManager.streamPublished) {
                    BaseDialog.create(
                        this,
                        "",
                        getString(R.string.hang_up_confirm, VideoManager.callBean?.nickname),
                        getString(R.string.hand_up),
                        getString(R.string.continue_audio_call),
                        showCancel = true,
                        onCancel = { hangUpVideoCall() }
                    )
                } else { // 未接通直接挂断
                    hangUpVideoCall()
                }

            binding.btnAnswer,
            binding.btnAnswerMaleCalled -> {
                // With no room response, an empty id is sent to the server check.
                val roomId = VideoManager.roomResponse?.roomId.orEmpty()
                checkCanAnswer(roomId)
            }

            binding.btnRefuse,
            binding.btnRefuseMaleCalled -> {
                // hasHungUp is set before the refusal is sent, so a cancel or exit event that
                // arrives later neither ends the call a second time nor shows the peer-hung-up
                // toast. Code 2 is the same value hangUpVideoCall sends, while answering sends 1.
                AppToast.show(getString(R.string.call_disconnected))
                hasHungUp = true
                LogUploader.log(LogType.room, "zego refuseAnswer")
                VideoManager.refuseAnswer()
                VideoManager.answerOrHangup(2)
                finish()
            }

            binding.btnGift,
            binding.btnGiftMale -> {
                // While the gift dialog is open, the click is ignored. The return leaves onClick
                // entirely.
                if (isPurchasing) return
                val videoManager = VideoManager
                // Without a peer userId, no gift dialog opens.
                val targetUserId = videoManager.callBean?.userId ?: return
                if (svgaPlayer == null) {
                    svgaPlayer = GiftManager.instance
                }
                // The callback keeps isPurchasing in step with the dialog's open state.
                svgaPlayer?.showGiftDialog(
                    this,
                    lifecycleScope,
                    targetUserId,
                    BuyDiamondDialogFrontPage.VIDEO_CHAT_GO.frontPage,
                    BuyDiamondDialogType.GIFT.type,
                    this
                ) { isOpened, _ ->
                    isPurchasing = isOpened
                }
            }

            binding.ctvFemaleCallingBeauty,
            binding.btnBeautyOpen,
            binding.btnBeauty,
            binding.btnFemaleCameraToggle -> { // 打开/关闭美颜面板
                // The call controls are hidden first, and the panel's visibility is then flipped.
                // Only a click on faceUnityLayout itself restores the controls.
                updateCallViews(true)
                binding.faceUnityLayout.visibility =
                    if (binding.faceUnityLayout.visibility == View.VISIBLE) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
            }

            binding.btnRechargeTop,
            binding.layoutCharge.tvRecharge ->  // 充值
                VideoManager.showRecharge()

            binding.ctvMaleCalledCamera,
            binding.ctvMaleCallingCamera,
            binding.ctvMaleConnectCamera -> { // 男生端摄像头开关按钮
                // During a punishment the camera cannot be toggled. toggleCamera flips
                // isCameraOpen as its last step, so the check below already sees the new state.
                // All three male camera toggles are kept in sync, whichever one was clicked.
                val videoManager = VideoManager
                if (videoManager.isInPunishment) return
                toggleCamera()
                if (videoManager.isCameraOpen) {
                    binding.ctvMaleCalledCamera.isChecked = true
                    binding.ctvMaleCallingCamera.isChecked = true
                    binding.ctvMaleConnectCamera.isChecked = true
                    binding.ctvMaleCalledCamera.text = getString(R.string.close_camera)
                    binding.ctvMaleCallingCamera.text = getString(R.string.close_camera)
                    binding.ctvMaleConnectCamera.text = getString(R.string.close_camera)
                } else {
                    binding.ctvMaleCalledCamera.isChecked = false
                    binding.ctvMaleCallingCamera.isChecked = false
                    binding.ctvMaleConnectCamera.isChecked = false
                    binding.ctvMaleCalledCamera.text = getString(R.string.open_camera)
                    binding.ctvMaleCallingCamera.text = getString(R.string.open_camera)
                    binding.ctvMaleConnectCamera.text = getString(R.string.open_camera)
                }
            }
        }
    }

    /**
     * A room is created only on a fresh entry. If initView has already called finish, isFinishing
     * skips this. Type 1 creates a calling room, and any other type, including a null bean,
     * creates a called room. The argument "2" is passed as given.
     */
    override fun loadData() {
        val videoManager = VideoManager
        if (!videoManager.isInRoom && !isFinishing) {
            val isCaller = videoManager.callBean?.type == 1
            if (isCaller) {
                videoManager.createCallingRoom("2")
            } else {
                videoManager.createCalledRoom("2")
            }
        }
    }

    /**
     * The timer is cancelled and the gift view released before the shared state is reset. The
     * beauty checkbox is copied into VideoManager before resetState runs. resetState runs on every
     * destroy, including the finish that follows the start of the floating window service.
     */
    override fun onDestroy() {
        warningTimer?.cancel()
        svgaPlayer?.release(this, giftView)
        // 保存美颜选项
        VideoManager.isBeautyEnabled = binding.faceUnityView.beautyCheckBox.isChecked
        VideoManager.resetState()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Coming back to the foreground clears the floating-window flag, and gift playback resumes
        // if a player exists.
        VideoManager.isInFloatingWindow = false
        svgaPlayer?.onResume()
    }

    /***
     * 主动挂断视频
     */
    private fun hangUpVideoCall() {
        // Sends hang-up code 2, then sets hasHungUp before leaving the room. The exit-room event
        // that may follow then skips the peer-hung-up toast.
        VideoManager.answerOrHangup(2)
        LogUploader.log(LogType.room, "zego handUpVideo")
        AppToast.show(this.getString(R.string.call_disconnected))
        hasHungUp = true
        endCallAndFinish()
    }

    /**
     * 美颜面板打开时隐藏拨号/连接控件，关闭时恢复
     * @param isBeautyShown 美颜面板是否打开
     */
    private fun updateCallViews(isBeautyShown: Boolean) {
        // Only types 1 and 3 have controls to hide. For type 2 or a null bean, nothing changes.
        if (isBeautyShown) {
            when (VideoManager.callBean?.type) {
                1 -> setCallingViewVisible(false)

                3 -> setConnectViewVisible(false)
            }
        } else {
            when (VideoManager.callBean?.type) {
                1 -> setCallingViewVisible(true)

                3 -> setConnectViewVisible(true)
            }
        }
    }

    /***
     * 设置拨号中控件
     */
    private fun setCallingViewVisible(isVisible: Boolean) {
        // Male users have one calling container. Female users have two beauty views that are
        // switched together.
        if (UserManager.instance.isMale()) {
            binding.clMaleCalling.isVisible = isVisible
        } else {
            binding.ctvFemaleCallingBeauty.isVisible = isVisible
            binding.llFemaleCallingBeauty.isVisible = isVisible
        }
    }

    /***
     * 对方画面在大窗口，本地画面在小窗口
     */
    private fun showPeerOnBigScreen() {
        // Passes big then small to startPreviews, and showPeerOnSmallScreen passes them in the
        // reverse order. The small player is always made visible here. The big player's visibility
        // follows isCameraOpen, and when it is hidden the user's own avatar is drawn as the
        // background.
        VideoManager.startPreviews(binding.tvBigPlayer, binding.tvSmallPlayer)
        binding.tvSmallPlayer.visibility = View.VISIBLE
        // 恢复可见性与头像展示
        if (VideoManager.isCameraOpen) {
            binding.tvBigPlayer.visibility = View.VISIBLE
        } else {
            binding.tvBigPlayer.visibility = View.GONE
            GlideUtils.loadDrawable(binding.ivBg, UserManager.instance.userInfo?.avatar)
        }
    }

    /***
     * 对方画面在小窗口，本地画面在大窗口
     */
    private fun showPeerOnSmallScreen() {
        // The reverse of showPeerOnBigScreen. The big player is always visible, and the small
        // player follows isCameraOpen, with the user's own avatar shown in its place when it is
        // hidden.
        VideoManager.startPreviews(binding.tvSmallPlayer, binding.tvBigPlayer)
        binding.tvBigPlayer.visibility = View.VISIBLE
        if (VideoManager.isCameraOpen) {
            binding.tvSmallPlayer.visibility = View.VISIBLE
        } else {
            binding.tvSmallPlayer.visibility = View.GONE
            GlideUtils.loadDrawable(binding.ivSmallAvatar, UserManager.instance.userInfo?.avatar)
        }
    }

    /***
     *设置连接后控件
     */
    private fun setConnectViewVisible(isVisible: Boolean) {
        // Same gender split as setCallingViewVisible, applied to the connected controls.
        if (UserManager.instance.isMale()) {
            binding.clMaleConnect.isVisible = isVisible
        } else {
            binding.clFemaleConnect.isVisible = isVisible
        }
    }

    /***
     * 启动违规警告倒计时
     */
    private fun startWarningCountdown(duration: Long) {
        // duration is in seconds, and ticks come every second. The label shows whole seconds left,
        // truncated: with 4500 ms left it reads "（4s）".
        warningTimer?.cancel()
        warningTimer = object : CountDownTimer(duration * 1000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                val second = (millisUntilFinished / 1000).toInt()
                // 每秒更新一次显示
                binding.tvCountdown.text = "（${second}s）"
            }

            // When the countdown ends, the punishment flag is cleared, the warning banner is
            // hidden, the local player is shown again through setPlayerVisibility(true) and the
            // camera is turned back on.
            override fun onFinish() {
                // 警告结束，恢复视频
                VideoManager.isInPunishment = false
                binding.clWarning.isVisible = false
                setPlayerVisibility(true)
                // 重新开启摄像头
                VideoManager.enableCamera(true)
                warningTimer?.cancel()
            }
        }.start()
    }

    /***
     * 显示余额不足充值提示
     */
    private fun showChargeNotice(remindText: String?) {
        // A null or empty text keeps the notice's current text but still shows the notice. The
        // queued-notice fields are cleared so that initView does not replay it.
        if (!remindText.isNullOrEmpty()) {
            binding.layoutCharge.tvNotification.text = remindText
        }
        binding.layoutCharge.clNotification.isVisible = true
        CommonConfigManager.fetchRechargeType { }
        VideoManager.hasChargeNotice = false
        VideoManager.chargeNotice = ""
    }

    /**
     * 初始化连接页面
     */
    private fun setupConnectedUi() {
        // FLAG_SECURE is set only once connected. It stops the window's content from showing in
        // screenshots, screen recordings and non-secure displays.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE
        )
        binding.marqueeView.stopFlipping()
        binding.marqueeView.isVisible = false
        binding.ivTopClose.isVisible = false
        binding.ivReport.isVisible = true
        binding.chronometer.visibility = View.VISIBLE
        // A Chronometer counts from a base in the elapsedRealtime timebase, so streamStartTime has
        // to be in that timebase for the elapsed time to be right.
        binding.chronometer.base = VideoManager.streamStartTime
        binding.chronometer.start()
        // The called and calling containers are hidden so that only the connected controls stay
        // visible.
        if (UserManager.instance.isMale()) {
            binding.clMaleConnect.isVisible = true
            binding.clMaleCalled.isVisible = false
            binding.clMaleCalling.isVisible = false
            updateCameraToggle(binding.ctvMaleConnectCamera)
        } else {
            binding.clFemaleConnect.isVisible = true
            binding.clFemaleCalled.isVisible = false
            binding.llFemaleCallingBeauty.isVisible = false
        }
    }

    /**
     * Checked means the camera is on, and the label then offers to close it.
     */
    private fun updateCameraToggle(checked: CheckedTextView) {
        if (VideoManager.isCameraOpen) {
            checked.isChecked = true
            checked.text = getString(R.string.close_camera)
        } else {
            checked.isChecked = false
            checked.text = getString(R.string.open_camera)
        }
    }

    private fun bindCallInfo() {
        // Does nothing until a room response exists. While the peer is recharging, the status line
        // keeps the recharging text and is not overwritten with the nickname.
        VideoManager.roomResponse?.let {
            if (!VideoManager.isTargetRecharging) {
                binding.tvCallStatus.text = VideoManager.roomResponse?.targetNickname
            }
            binding.tvCallContent.text = it.callContent
            binding.tvExperiencePrice.setPriceText(it.videoCardPrice)
            if (!VideoManager.isCardVisible) {
                binding.tvExperiencePrice.isVisible = false
            }
            // 被叫时不展示提示跑马灯
            if (!it.tipList.isNullOrEmpty() && VideoManager.callBean?.type != 2) {
                // The tip marquee starts only when there are tips and the call is not type 2.
                binding.marqueeView.startWithList(it.tipList)
            }
        }
    }

    /***
     * 处理违规警告消息，男女通用
     */
    private fun handleWarningMessage(message: ImMessageInfo) {

        // The banner is shown only for type 13 messages. Any other message hides it but leaves a
        // running countdown alone.
        binding.clWarning.isVisible = message.customBean?.type == 13
        message.customBean?.let { customBean ->
            if (customBean.type == 13) {
                VideoManager.isInPunishment = true
                startWarningCountdown(customBean.duration)
                // When the warning names the local user, the camera is turned off and the local
                // player hidden. The "%s" placeholder becomes 你 ("you") for the local user and 对方
                // ("the other side") for the peer.
                val displayContent = if (customBean.userId == UserManager.instance.getUid()) {
                    VideoManager.enableCamera(false)
                    setPlayerVisibility(false)
                    customBean.content.replace("%s", "你")
                } else {
                    customBean.content.replace("%s", "对方")
                }
                binding.tvWarningText.text = displayContent
            }
        }
    }

    /***
     * 未接通：本地画面在大窗口
     */
    private fun showCallerLayout() {
        // Before connecting, the peer's face fills the small slot as an avatar, and the local
        // preview goes to the big player, or to the user's own avatar when the camera is off.
        binding.tvSmallPlayer.visibility = View.GONE
        GlideUtils.loadDrawable(binding.ivSmallAvatar, VideoManager.callBean?.faceUrl)
        VideoManager.startLocalPreview(binding.tvBigPlayer)
        if (VideoManager.isCameraOpen) {
            binding.tvBigPlayer.visibility = View.VISIBLE
        } else {
            binding.tvBigPlayer.visibility = View.GONE
            GlideUtils.loadDrawable(binding.ivBg, UserManager.instance.userInfo?.avatar)
        }
    }

    /***
     * 未接通：本地画面在小窗口
     */
    private fun showLocalOnSmallScreen() {
        // The small player is made visible before the preview starts, and isCameraOpen then
        // decides whether it stays visible. The peer's face becomes the background.
        binding.tvSmallPlayer.visibility = View.VISIBLE
        VideoManager.startLocalPreview(binding.tvSmallPlayer)

        binding.tvBigPlayer.visibility = View.GONE
        GlideUtils.loadDrawable(binding.ivBg, VideoManager.callBean?.faceUrl)

        if (VideoManager.isCameraOpen) {
            binding.tvSmallPlayer.visibility = View.VISIBLE
        } else {
            binding.tvSmallPlayer.visibility = View.GONE
            GlideUtils.loadDrawable(binding.ivSmallAvatar, UserManager.instance.userInfo?.avatar)
        }
    }

    /***
     * 初始化提示列表
     */
    private fun setupTipList() {
        binding.rvTipList.apply {
            // Uses the BRV setup with no models. The 1 passed in is RecyclerView.VERTICAL.
            withLinearLayout(1).applyTo { }
        }
    }

    /***
     * 启动悬浮窗
     */
    private fun startFloatingWindow() {
        // The whole hand-off is inside the try block. It runs only below Android P or when the
        // window's cutout mode is not 2. Otherwise nothing happens and the activity stays open.
        try {
            UserManager.instance.setProfileLoaded(true)
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P || (window.attributes.layoutInDisplayCutoutMode != 2)) {
                VideoManager.isInFloatingWindow = true
                val serviceIntent =
                    Intent(this@VideoChatActivity, FloatingVideoWindowService::class.java)
                val videoManager = VideoManager
                // Encodes the layout for the service. Connected and swapped gives 2, connected and
                // not swapped gives 1, and not connected gives 3.
                val streamStatus = when {
                    videoManager.streamPublished -> {
                        if (videoManager.isViewSwapped) {
                            2
                        } else {
                            1
                        }
                    }

                    else -> {
                        3
                    }
                }

                // When swapped, the peer's face is sent as the avatar. Otherwise the user's own
                // avatar is sent.
                val localFaceUrl = if (videoManager.isViewSwapped) {
                    videoManager.callBean?.faceUrl
                } else {
                    UserManager.instance.userInfo?.avatar
                }
                // true only when the layout is not swapped and the camera is off. A swapped layout
                // always sends false.
                val isCameraClosed =
                    !videoManager.isViewSwapped && !videoManager.isCameraOpen
                serviceIntent.putExtra(
                    "EXTRA_STREAM_STATUS", streamStatus
                )
                serviceIntent.putExtra(
                    "EXTRA_SHOW_AVATAR", localFaceUrl
                )
                serviceIntent.putExtra(
                    "EXTRA_IS_CLOSE_CAMERA", isCameraClosed
                )
                // The service is started before the activity finishes. The finish then triggers
                // onDestroy, which runs VideoManager.resetState.
                ContextCompat.startForegroundService(this, serviceIntent)
                finish()
            }
        }  catch (e:Exception) {
            // Any failure is only printed, so the activity stays open with isInFloatingWindow
            // possibly already set to true.
            e.printStackTrace()
        }
    }

    /***
     * 主界面更多按钮点击事件:举报和切换摄像头
     */
    private fun showMoreMenu() {
        // The popup variable is assigned after the click handlers are built. The handlers capture
        // it and dismiss whatever popup it holds when they run.
        var popup: ChatPopupBuilder.Popup? = null
        val popupView = LayoutInflater.from(this).inflate(R.layout.popup_video_more, null)
        val reportView = popupView.findViewById<TextView>(R.id.tvReport)
        val switchCameraView = popupView.findViewById<TextView>(R.id.tvSwitchCamera)
        val dividerView = popupView.findViewById<View>(R.id.line2)
        // Report is offered only while connected. Female users never see switch-camera. The
        // divider is hidden whenever either item is hidden.
        reportView.isVisible = VideoManager.streamPublished
        if (!UserManager.instance.isMale()) {
            switchCameraView.isVisible = false
            dividerView.isVisible = false
        } else if (!reportView.isVisible) {
            dividerView.isVisible = false
        }
        reportView.clickWithDelay {
            BaseDialog.create(
                this,
                getString(R.string.one_key_report_title),
                getString(R.string.video_call_report),
                showCancel = false,
                onConfirm = { VideoManager.reportVideo() }
            )
            popup?.dismiss()
        }
        switchCameraView.clickWithDelay {
            switchCamera()
            popup?.dismiss()
        }
        popup = ChatPopupBuilder.builder()
            .setContentView(popupView)
            .setOutsideTouchable(true)
            .build()
        // The popup is anchored to the report icon with the arguments 2 and 4.
        popup?.showAtAnchorView(binding.ivReport, 2, 4)
    }

    private fun stopFloatingWindow() {
        // Stops any floating window left from an earlier hand-off, so it does not run alongside
        // this screen.
        stopService(Intent(this@VideoChatActivity, FloatingVideoWindowService::class.java))
    }

    /***
     * 悬浮窗权限申请
     */
    @SuppressLint("ObsoleteSdkInt")
    private fun requestOverlayPermission(showDialogIfDenied: Boolean) {
        // With permission granted, the floating window starts at once. Without it, the flag
        // decides between the settings dialog and doing nothing.
        if (Settings.canDrawOverlays(this@VideoChatActivity)) {
            startFloatingWindow()
        } else if (showDialogIfDenied) {
            XPopup.Builder(this@VideoChatActivity)
                .r(
                    BasePermissionRefusedDialog(
                        this@VideoChatActivity,
                        getString(R.string.open_overlay_window_hint),
                        R.mipmap.ic_overlay_window,
                        getString(R.string.open),
                        onSetting = {
                            SettingsOpener.openOverlaySettings(this@VideoChatActivity)
                        }
                    )
                )
                .show()
        }
    }

    private fun updateVideoViews(
        isCameraOn: Boolean,
        isOpponentCameraOn: Boolean,
        isPlayerOnTop: Boolean
    ) {
        // isPlayerOnTop chooses which avatar goes where. With true, the user's own avatar goes in
        // the small slot and the peer's face in the background. With false, the two are swapped.
        val localAvatar: String?
        val remoteAvatar: String?
        if (isPlayerOnTop) {
            localAvatar = UserManager.instance.userInfo?.avatar
            remoteAvatar = VideoManager.callBean?.faceUrl
        } else {
            localAvatar = VideoManager.callBean?.faceUrl
            remoteAvatar = UserManager.instance.userInfo?.avatar
        }
        binding.apply {
            // Only the small player follows isCameraOn, and only the big player follows
            // isOpponentCameraOn. Both avatars are loaded whatever the flags are.
            tvSmallPlayer.visibility = if (isCameraOn) View.VISIBLE else View.GONE
            GlideUtils.loadDrawable(binding.ivSmallAvatar, localAvatar)
            tvBigPlayer.isVisible = isOpponentCameraOn
            GlideUtils.loadDrawable(binding.ivBg, remoteAvatar)
        }
    }

    /***
     * 开关摄像头，并记录开关状态
     */
    private fun toggleCamera() {

        // The branches act on the state from before the toggle, and isCameraOpen is flipped at the
        // end. Each branch turns the camera on or off, saves the new preference and picks
        // updateVideoViews arguments from streamPublished and isViewSwapped.
        val videoManager = VideoManager
        if (videoManager.isCameraOpen) {
            videoManager.enableCamera(false)
            MmkvUtil.putShardedBoolean(VIDEO_CAMERA_CLOSE_KEY, false)
            if (videoManager.streamPublished) { // 连接中
                if (videoManager.isViewSwapped) {
                    updateVideoViews(
                        isCameraOn = false,
                        isOpponentCameraOn = true,
                        isPlayerOnTop = true
                    )
                } else {
                    updateVideoViews(isCameraOn = true, isOpponentCameraOn = false, false)
                }
            } else {// 未接通
                if (videoManager.isViewSwapped) {
                    updateVideoViews(isCameraOn = false, isOpponentCameraOn = false, true)
                } else {
                    updateVideoViews(isCameraOn = false, isOpponentCameraOn = false, false)
                }
            }
        } else {
            videoManager.enableCamera(true)
            MmkvUtil.putShardedBoolean(VIDEO_CAMERA_CLOSE_KEY, true)
            if (videoManager.streamPublished) { //连接中
                if (videoManager.isViewSwapped) {
                    updateVideoViews(isCameraOn = true, isOpponentCameraOn = true, true)
                } else {
                    updateVideoViews(isCameraOn = true, isOpponentCameraOn = true, false)
                }
            } else { // 未接通
                if (videoManager.isViewSwapped) {
                    // When turning the camera on before connecting, with the layout swapped, the
                    // local preview is restarted in the small player so that it shows once made
                    // visible.
                    videoManager.startLocalPreview(binding.tvSmallPlayer)
                    updateVideoViews(isCameraOn = true, isOpponentCameraOn = false, true)
                } else {
                    updateVideoViews(isCameraOn = false, isOpponentCameraOn = true, false)
                }
            }
        }

        // The flip happens after enableCamera and the view updates, so none of the calls above see
        // the new value.
        videoManager.isCameraOpen = !videoManager.isCameraOpen
    }

    /***
     * 切换前后摄像头
     */
    private fun switchCamera() {
        // Asks for the facing opposite to isFrontCamera, then flips the flag to match.
        if (VideoManager.isFrontCamera) {
            VideoManager.useFrontCamera(false)
        } else {
            VideoManager.useFrontCamera(true)
        }
        VideoManager.isFrontCamera = !VideoManager.isFrontCamera
    }

    /**
     * The gift manager is fetched on first use. attachGiftView returns the view to reuse, and it
     * is stored for the next play and for release in onDestroy. Any Throwable is only printed.
     */
    private fun playGiftSvga(url: String?, giftType: Int?) {
        try {
            if (svgaPlayer == null) {
                svgaPlayer = GiftManager.instance
            }
            giftView = svgaPlayer?.attachGiftView(this, giftView, this)
            svgaPlayer?.playGift(giftView, url, giftType)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * Builds the pre-answer or connected controls from the bean's type and the user's gender.
     * playSound plays the ringtone only for type 1. A null or unknown type changes nothing.
     */
    private fun updateCallStatusUi(playSound: Boolean) {

        val videoManager = VideoManager
        when (videoManager.callBean?.type) {
            1 -> { // 主叫
                if (playSound) { // 播放提示音
                    AudioPlayer.instance.play(R.raw.call_ring)
                }
                // 拨号状态下，如果是男性则展示呼叫状态下的内容，如果是女性则展示相关内容
                if (UserManager.instance.isMale()) {
                    binding.clMaleCalling.isVisible = true
                    updateCameraToggle(binding.ctvMaleCallingCamera)
                } else {
                    binding.tvCallingHint.visibility = View.VISIBLE
                    binding.tvCallingHint.text = getString(R.string.calling_hint)
                    binding.ctvFemaleCallingBeauty.isVisible = true
                    binding.llFemaleCallingBeauty.isVisible = true
                    binding.marqueeView.visibility = View.GONE
                }
            }

            // A called user sees their own avatar in the small slot, and the top close icon is
            // hidden, so refusing goes through the refuse buttons.
            2 -> { // 待接状态下，如果是男性则展示相关内容，如果是女性则展示相关内容
                GlideUtils.loadDrawable(binding.ivSmallAvatar, UserManager.instance.userInfo?.avatar)
                binding.tvCallingHint.visibility = View.VISIBLE
                binding.marqueeView.visibility = View.GONE
                binding.ivTopClose.visibility = View.GONE
                if (UserManager.instance.isMale()) {
                    binding.clMaleCalled.isVisible = true
                    updateCameraToggle(binding.ctvMaleCalledCamera)
                } else {
                    binding.clFemaleCalled.isVisible = true
                }
            }

            // Entering already connected hides the marquee and shows the connected controls for
            // the user's gender.
            3 -> { // 连接状态
                isConnectedOnEnter = true
                binding.marqueeView.visibility = View.GONE
                if (UserManager.instance.isMale()) {
                    binding.clMaleConnect.isVisible = true
                    updateCameraToggle(binding.ctvMaleConnectCamera)
                } else {
                    binding.clFemaleConnect.isVisible = true
                }
            }
        }
    }

    /***
     * 按大小窗口交换状态重置连接后的画面
     */
    private fun refreshConnectedLayout() {
        // Rebuilds the connected layout from the stored swap flag, for example after re-entry or
        // when the peer stream arrives.
        if (VideoManager.isViewSwapped) {
            showPeerOnSmallScreen()
        } else {
            showPeerOnBigScreen()
        }
    }

    /***
     * 按大小窗口交换状态重置未接通时的画面
     */
    private fun refreshCallingLayout() {
        // The pre-answer counterpart of refreshConnectedLayout.
        if (VideoManager.isViewSwapped) {
            showLocalOnSmallScreen()
        } else {
            showCallerLayout()
        }
    }

    /***
     * 违规警告期间切换本地画面与头像
     */
    private fun setPlayerVisibility(isClosed: Boolean) {
        // true shows the player and hides the avatar, and false does the reverse. It acts on the
        // small slot when swapped and on the big slot otherwise, because that is where the local
        // video sits. The user's own avatar is loaded in both cases.
        if (VideoManager.isViewSwapped) {
            GlideUtils.loadDrawable(
                binding.ivSmallAvatar, UserManager.instance.userInfo?.avatar
            )
            binding.tvSmallPlayer.isVisible = isClosed
            binding.ivSmallAvatar.isVisible = !isClosed
        } else {
            binding.tvBigPlayer.isVisible = isClosed
            binding.ivBg.isVisible = !isClosed
            GlideUtils.loadDrawable(binding.ivBg, UserManager.instance.userInfo?.avatar)
        }
    }

    /***
     * 退出房间并关闭页面
     */
    private fun endCallAndFinish() {
        // Every path that ends the call, except refusing and handing off to the floating window,
        // leaves the room and then finishes.
        VideoManager.leaveRoom()
        finish()
    }

    //========== 事件处理方法 ==========

    /**
     * 处理违规提示消息
     */
    private fun onViolationsWarn(content: String) {
        // The violation notice can only be closed through its button.
        BaseDialog.create(this, "温馨提示", content, confirmTxt = "我知道了", dismissOutside = false)
    }

    /**
     * 处理通话取消或超时事件
     */
    private fun onCallCancelOrTimeout(callId: String?) {
        // Ignored after a local hang-up. The id may match either the room response or the call
        // bean. If both the event id and one of those ids are null, they compare equal and the
        // call still ends.
        if (hasHungUp) return

        val videoManager = VideoManager
        val currentRoomId = videoManager.roomResponse?.roomId
        val callBeanRoomId = videoManager.callBean?.roomId

        if (callId == currentRoomId || callId == callBeanRoomId) {
            LogUploader.log(LogType.room, "IM_CALL_CANCEL_OR_TIMEOUT")
            endCallAndFinish()
        }
    }

    /**
     * 处理支付状态变化
     */
    private fun onPaymentStatusChanged(paymentStatusMap: Map<String?, Boolean>) {
        // A missing key counts as not paying, so the status line goes back to the peer's nickname.
        val videoManager = VideoManager
        val currentTargetUserId = videoManager.callBean?.userId

        if (paymentStatusMap[currentTargetUserId] == true) {
            videoManager.isTargetRecharging = true
            binding.tvCallStatus.text = "对方正在充值中..."
        } else {
            videoManager.isTargetRecharging = false
            binding.tvCallStatus.text = videoManager.roomResponse?.targetNickname
        }
    }

    /**
     * 处理大礼物接收事件
     */
    private fun onBigGiftReceived(message: ImMessageInfo) {

        // Gifts are shown only when they come from the current peer and the stream is connected.
        // All other gifts are dropped.
        val receivedUserId = message.userId
        val videoManager = VideoManager
        val currentTargetUserId = videoManager.callBean?.userId

        if (receivedUserId == currentTargetUserId && videoManager.streamPublished) {
            displayGiftMessage(message)
        }
    }

    /***
     * @param message ImMessageInfo
     * 展示礼物信息
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun displayGiftMessage(message: ImMessageInfo) {
        // Each message is stamped with the current time. After the first message, the list keeps
        // at most two entries: with [a, b] already there, a new c removes a and leaves [b, c]. The
        // delayed clear message is scheduled only for the first gift.
        try {
            synchronized(messageLock) {
                message.msgTime = System.currentTimeMillis()
                val videoManager = VideoManager
                if (isFirstGiftMessage) { // 第一次
                    isFirstGiftMessage = false
                    binding.rvTopGift.layoutManager = LinearLayoutManager(this)
                    binding.rvTopGift.adapter = giftAdapter
                    videoManager.messageList.clear()
                    videoManager.messageList.add(message)
                    videoManager.handler
                        .removeMessages(videoManager.msgClearWhat)
                    videoManager.handler
                        .sendEmptyMessageDelayed(
                            videoManager.msgClearWhat,
                            GIFT_CLEAR_DELAY
                        )
                } else {
                    if (videoManager.messageList.isNotEmpty()) {
                        if (videoManager.messageList.size >= 2) {
                            videoManager.messageList.removeAt(0)
                        }
                        videoManager.messageList.add(message)
                    } else {
                        videoManager.messageList.add(message)
                    }
                }
                // The strip is shown and refreshed on every gift, because the adapter reads the
                // shared list directly.
                binding.rvTopGift.visibility = View.VISIBLE
                giftAdapter.notifyDataSetChanged()
                // 播放svga
                message.customBean?.let {
                    playGiftSvga(it.svga, it.svgaLevel)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 处理视频警告消息
     */
    private fun onWarningVideo(message: ImMessageInfo) {
        // Live warnings use the same handler as the warnings that initView replays.
        handleWarningMessage(message)
    }

    /**
     * 处理退出房间
     */
    private fun onExitRoomResult(isSuccess: Boolean) {
        // The peer-hung-up toast appears only for a successful exit that the local user did not
        // start. The call ends whatever the result.
        if (isSuccess && !hasHungUp) {
            AppToast.show(getString(R.string.other_side_hung_up))
        }
        endCallAndFinish()
    }

    /**
     * 处理创建房间结果
     */
    private fun onCreateRoomResult(response: ApiResponse<Any>) {
        // On success, the local preview starts only if the camera is on. The insufficient-balance
        // code keeps the screen open with the charge notice, and any other failure closes it.
        if (response.isSuccess) {
            if (VideoManager.isCameraOpen) {
                VideoManager.startLocalPreview(binding.tvSmallPlayer)
            }
            bindCallInfo()
        } else if (response.code != BALANCE_INSUFFICIENT_CODE) {
            finish()
        } else {
            // 余额不足
            showChargeNotice(response.msg)
        }
    }

    /**
     * 处理推流结果
     */
    private fun onPushStreamChanged(isSuccess: Boolean) {
        // Visibility depends only on isCameraOpen. When the camera is off, the user's own avatar
        // takes the small slot.
        if (VideoManager.isCameraOpen) {
            binding.tvSmallPlayer.visibility = View.VISIBLE
        } else {
            binding.tvSmallPlayer.visibility = View.GONE
            GlideUtils.loadDrawable(binding.ivSmallAvatar, UserManager.instance.userInfo?.avatar)
        }
    }

    /**
     * 处理拉流结果
     */
    private fun onAddStream(streamList: String) {
        // The arrival of the peer stream switches to the connected UI. setupConnectedUi has just
        // shown the controls, so they are hidden again if the beauty panel is open. The layout is
        // then rebuilt from the swap flag.
        setupConnectedUi()
        if (binding.faceUnityLayout.isVisible) {
            updateCallViews(true)
        }
        refreshConnectedLayout()
    }

    /**
     * Ends the call whatever the timeout payload contains.
     */
    private fun onCallTimeout(any: Any?) {
        endCallAndFinish()
    }

    /**
     * 切换视频按钮的文字与选中状态
     */
    private fun updateVideoToggleText(isChecked: Boolean) {
        // Both toggles are always set to the same state. Checked means remote video is playing.
        // For example, passing true mutes the remote video, and both toggles become unchecked with
        // the muted label.
        if (isChecked) {
            binding.ctvVideoToggle.text = getString(R.string.remote_video_muted_label)
            binding.ctvVideoToggle.isChecked = false
            binding.ctvVideoToggleBottom.text = getString(R.string.remote_video_muted_label)
            binding.ctvVideoToggleBottom.isChecked = false
            VideoManager.setRemoteMuted(true)
        } else {
            binding.ctvVideoToggle.text = getString(R.string.remote_video_unmuted_label)
            binding.ctvVideoToggle.isChecked = true
            binding.ctvVideoToggleBottom.text = getString(R.string.remote_video_unmuted_label)
            binding.ctvVideoToggleBottom.isChecked = true
            VideoManager.setRemoteMuted(false)
        }
    }

    private fun checkCanAnswer(roomId: String) {
        // Asks the server whether the call can be answered. On success the bean becomes type 3 and
        // answer code 1 is sent. The connected controls appear before VideoManager joins the room.
        // Insufficient balance shows the charge notice, and any other failure leaves the screen
        // unchanged.
        lifecycleScope.launchApi(
            { repository.checkCall(roomId) },
            { apiResponse ->
                if (apiResponse.isSuccess) {
                    binding.ivTopClose.visibility = View.GONE
                    binding.tvCallingHint.visibility = View.GONE
                    VideoManager.callBean?.type = 3
                    VideoManager.isVideoStarted = true
                    VideoManager.answerOrHangup(1)
                    setupConnectedUi()
                    VideoManager.loginZegoRoom()
                } else if (apiResponse.code == BALANCE_INSUFFICIENT_CODE) {
                    showChargeNotice("余额不足，充值后可以与TA通话哦～")
                }
            },
        )
    }
}
