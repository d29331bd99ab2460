/*
 * Holds the state of a video call in which this side is the caller, for the call screen and the
 * floating window, on top of the shared BaseVgaManager logic. A main-looper handler runs three
 * timed jobs: what 1 ends an unanswered call, what 2 trims the on-screen message list every second
 * and what 3 hides the info card. onCallConnected sets up the ZEGO engine, installs the user's
 * avatar as the dummy capture image and joins the room, and onStreamAdded then cancels the ring
 * timeout. resetState wipes all fields and releases the beauty and ZEGO engines.
 */
package app.vga

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.os.Message
import com.bumptech.glide.Glide
import com.faceunity.nama.ui.FaceUnityEffectsView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.garrovia.chat.common.base.BaseApplication
import com.garrovia.chat.common.dialog.BuyDiamondListDialog
import com.garrovia.chat.common.extension.findSwitch
import com.garrovia.chat.common.net.entity.BuyDiamondDialogFrontPage
import com.garrovia.chat.common.net.entity.BuyDiamondDialogType
import com.garrovia.chat.common.net.entity.ImMessageInfo
import com.garrovia.chat.common.util.AppToast
import app.config.UserStore
import app.config.R
import app.user.AppNavigator
import app.user.CommonConfigManager
import app.user.UserManager
import app.viewscope.launchApi
import im.zego.zegoexpress.constants.ZegoPublishChannel
import app.media.AudioPlayer
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Process-wide call state for a video call, where this side is always the caller. resetState()
 * clears it between calls, and it does nothing while connected is true.
 */
object VideoManager : BaseVgaManager() {

    /** The name the floating window (FloatingVideoWindowService) reaches the call state by. */
    val instance: VideoManager get() = this

    // The call screen's and the floating window's view of the call (VideoChatActivity,
    // FloatingVideoWindowService). The notices that came while only the floating window was
    // shown ("few minutes left", a violation, a warning) wait here until the screen is back;
    // resetState clears them.
    var hasChargeNotice = false
    var chargeNotice: String? = ""
    var hasViolationNotice = false
    var violationNotice: String? = ""
    var hasPendingWarning = false
    var pendingWarning: ImMessageInfo? = null
    /**
     * The default JVM setter of isCameraOn would be setCameraOn, the same as the setter of
     * cameraOn. JvmName keeps the two apart, and the other renamed setters below work the same
     * way.
     */
    @set:JvmName("setCameraOnFlag")
    var isCameraOn by ::cameraOn
    @set:JvmName("setSpeakerOnFlag")
    var isSpeakerOn by ::speakerOn
    @set:JvmName("setInRoomFlag")
    var isInRoom by ::inRoom
    @set:JvmName("setBeautyEnabledFlag")
    var isBeautyEnabled by ::beautyEnabled
    @set:JvmName("setCardVisibleFlag")
    var isCardVisible by ::cardVisible
    @set:JvmName("setVideoStartedFlag")
    var isVideoStarted by ::videoStarted
    @set:JvmName("setConnectedFlag")
    var isConnected by ::connected
    /**
     * A read-only view of timedOut, which resetState sets back to false.
     */
    val timeOut get() = timedOut
    var isCameraOpen = false
    /**
     * A field of its own, separate from frontCamera (which setFrontCamera writes). It starts true
     * while frontCamera starts false, and resetState touches neither.
     */
    @set:JvmName("setFrontCameraFlag")
    var isFrontCamera = true
    var isInPunishment = false
    var isViewSwapped = false
    var isTargetRecharging = false
    var isInFloatingWindow = false

    fun setLastRoomId(text: String?) {
        roomId = text
    }

    fun setFrontCamera(on: Boolean) {
        frontCamera = on
    }

    /** The peer's stream is being played (the floating window then shows it). */
    fun getIsPush(): Boolean = streamPublished

    /**
     * Both calls do nothing and return null while no zegoManager exists.
     */
    fun enableCamera(enable: Boolean) = zegoManager?.enableCamera(enable)

    fun useFrontCamera(front: Boolean) = zegoManager?.setUseFrontCamera(front)

    /** Stops publishing and leaves the ZEGO room; resetState (on the screen's destroy) clears the rest. */
    fun leaveRoom() {
        stopZegoRoom()
        zegoManager?.logoutRoom()
    }

    fun bindFaceUnityView(faceUnityEffectsView: FaceUnityEffectsView) {
        faceunityManager.initFaceUnityManager()
        faceunityManager.initView(faceUnityEffectsView)
        findSwitch(faceUnityEffectsView).isChecked = beautyEnabled
    }

    /**
     * The peer's stream arrived, so the ring timeout (what 1) is dropped, which keeps a live call
     * from timing out. The card hide (what 3) is scheduled 60 s later.
     */
    override fun onStreamAdded(streamID: String) {
        super.onStreamAdded(streamID)
        callBean?.type = 3
        handler.removeMessages(1)
        handler.sendEmptyMessageDelayed(3, SEND_MESSAGE_TIME)

        resetMediaState()
    }

    override fun onCallConnected() {
        // Nothing is configured until the room response exists.
        if (roomResponse == null) return
        zegoManager?.setUseFrontCamera(true)
        // The camera starts on only when releaseOnBackground is true, which is its default.
        zegoManager?.enableCamera(releaseOnBackground)
        zegoManager?.setMicrophoneMuted(false)
        // Only type 1 arms the ring timeout, and onStreamAdded cancels it.
        if (callBean?.type == 1) {
            handler.sendEmptyMessageDelayed(1, SEND_MESSAGE_TIME)
        }
        scope.launch(Dispatchers.IO) {
            try {
                // submit().get() blocks until Glide has the file, which is why this runs on
                // Dispatchers.IO.
                val receiverImgFile = Glide.with(BaseApplication.instance)
                    .asFile()
                    .load(UserManager.instance.userInfo?.avatar)
                    .submit()
                    .get()
                // The copy gets a unique name from the current millisecond, such as "<millis>.jpg"
                // in the cache dir. The engine is then given its file URI on the main thread.
                val cacheFile = File(
                    BaseApplication.instance.cacheDir.absolutePath,
                    System.currentTimeMillis().toString() + ".jpg"
                )
                receiverImgFile.copyTo(cacheFile)
                withContext(Dispatchers.Main) {
                    zegoManager?.setDummyCaptureImagePath(
                        cacheFile.toURI().toString(),
                        ZegoPublishChannel.MAIN
                    )
                }
            } catch (e: Exception) {
                // Any failure, such as no avatar or a failed download, is only printed, and the
                // call goes on without a dummy image.
                e.printStackTrace()
            }
        }
        // videoStarted keeps a repeated onCallConnected from logging into the room twice. Type 2
        // never logs in here.
        if (callBean?.type != 2 && !videoStarted) {
            videoStarted = true
            loginZegoRoom()
        }
    }

    override fun isCaller(): Boolean {
        return true
    }

    fun resetState() {
        if (connected) {
            return
        }
        AudioPlayer.instance.stop()
        UserManager.instance.setPayingKeyB(null)
        UserManager.instance.setProfileLoaded(false)

        inRoom = false
        giftSeeEnabled = true
        streamId = ""
        roomResponse = null
        callBean = null
        speakerOn = false
        roomId = ""
        cameraOn = false
        roomName = ""
        micMuted = false
        streamPublished = false
        videoStarted = false
        cardVisible = true
        timedOut = false
        hasChargeNotice = false
        chargeNotice = ""
        hasViolationNotice = false
        violationNotice = ""
        hasPendingWarning = false
        pendingWarning = null
        messageList.clear()
        connected = false
        // isCaller returns true, so releaseOnBackground alone picks how the engines are released.
        if (isCaller()) {
            if (releaseOnBackground) {
                // The engine is captured before the asynchronous beauty release. The callback
                // destroys it only if zegoManager still refers to that same instance, so an engine
                // created for a newer call survives.
                val engine = zegoManager
                faceunityManager.release { if (zegoManager === engine) engine?.destroy() }
            } else {
                faceunityManager.releaseOnUiThread()
                zegoManager?.destroy()
            }
        } else {
            zegoManager?.destroy()
        }

        gifRunning = true
        streamStartTime = 0L
        // Drops every pending message, which stops the one-second pruning loop and any pending
        // timeout or card hide.
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * Runs on the main looper, so its jobs touch the call state on the UI thread.
     */
    class VideoCardHandler : Handler(Looper.getMainLooper()) {
        @SuppressLint("NotifyDataSetChanged")
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                1 -> {
                    // 呼叫超时
                    if (roomResponse != null) {
                        callTimeOut()
                    }
                }

                2 -> {
                    // The count is fixed before the loop and entries are removed by index. With
                    // [old a, old b, new c], removing a shifts b to index 0, so b is passed over
                    // and goes on the next one-second run.
                    synchronized(lock) {
                        val indexNum = messageList.size
                        for (index in 0 until indexNum) {
                            if (messageList.size <= index) {
                                continue
                            }
                            val info = messageList[index]
                            if (System.currentTimeMillis() - info.msgTime >= 5000) {
                                // 移除超过5秒的消息
                                messageList.removeAt(index)
                            }
                        }
                        // Re-arms itself, so once started it repeats until resetState clears the
                        // queue. Observers of TOP_GIF_UPDATE_KEY are told to redraw each second.
                        handler.sendEmptyMessageDelayed(2, 1000)
                        LiveEventBus.get<Boolean>(TOP_GIF_UPDATE_KEY).post(true)
                    }
                }

                3 -> {
                    // 电话接通60秒 更新本地卡片数据
                    cardVisible = false
                    // Observers of VIDEO_CARD_VISIBLE_KEY learn that the card is hidden.
                    LiveEventBus.get<Boolean>(VIDEO_CARD_VISIBLE_KEY).post(false)
                }

            }
        }
    }

    fun reportVideo() {
        launchApi(scope, {
            // Reports the current room and stream. The toast appears only on success, and a
            // failure shows nothing.
            roomApi.videoReport(roomResponse?.roomId, streamId)
        }, {
            if (it.isSuccess) {
                AppToast.show(BaseApplication.instance.getString(R.string.ek))
            }
        })
    }

    fun showRecharge() {
        CommonConfigManager.fetchRechargeType(onResult = {
            if (it.nativePay == 1) {
                BuyDiamondListDialog.show(
                    2,
                    BuyDiamondDialogFrontPage.VIDEO_CHAT_GO.frontPage,
                    BuyDiamondDialogType.VIDEO.type
                )
            } else {
                AppToast.show("钻石不足，请充值")
                AppNavigator.openWebPage(UserStore.getRechargeUrl())
            }
        })
    }

    const val TOP_GIF_UPDATE_KEY = "TOP_GIF_UPDATE"
    const val VIDEO_CARD_VISIBLE_KEY = "VIDEO_CARD_VISIBLE"
    /**
     * 60 000 ms (60 s) is used for both the ring timeout and the card hide.
     */
    private const val SEND_MESSAGE_TIME = 60000L
    /**
     * Private, so here only the pruning job in the handler locks on it.
     */
    private val lock = Any()
    // 呼叫超时
    val ringTimeoutWhat: Int = 1
    // 消息列表删除消息
    val msgClearWhat: Int = 2
    // 电话接通60秒时更新卡片数据
    val cardHideWhat: Int = 3
    var cameraOn = false
    @set:JvmName("setMicMutedState")
    var micMuted = false
    /**
     * Read by onCallConnected to decide whether the camera starts on, and by resetState to choose
     * how the engines are released.
     */
    var releaseOnBackground = true
    var videoStarted = false
    var cardVisible = true
    var gifRunning = true
    var beautyEnabled = true//美颜
    /**
     * Created on first use. resetState empties it, and the handler removes entries older than 5 s.
     */
    val messageList: MutableList<ImMessageInfo> by lazy { ArrayList<ImMessageInfo>() }
    /**
     * Built when the object initialises, so every timed job goes through this one main-thread
     * handler.
     */
    val handler = VideoCardHandler()
    var inRoom = false
    var giftSeeEnabled = true
    var speakerOn = false
    var roomId: String? = ""
    @set:JvmName("setFrontCameraState")
    var frontCamera = false
    var currentMessage: ImMessageInfo? = null//消息
    var roomName: String? = ""
}
