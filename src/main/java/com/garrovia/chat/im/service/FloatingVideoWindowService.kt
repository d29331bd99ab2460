/*
 * Runs a video call in the background as a foreground service, with a notification and a small
 * overlay that shows the local or remote camera preview, or a waiting state with a status text and
 * avatar. Call state lives in the shared VideoManager singleton. onCreate marks the call and
 * subscribes to bus events. The first onStartCommand reads the avatar, camera-closed flag and
 * stream status from its intent, builds the overlay and renders it through updateStreamView. Bus
 * events switch the preview when a stream arrives, send the user back to the full video chat
 * screen, or end the call, and onDestroy removes the notification and the overlay.
 */
package com.garrovia.chat.im.service

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.TextureView
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.core.app.NotificationCompat
import androidx.lifecycle.LifecycleService
import app.vga.VideoManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.garrovia.chat.common.base.BaseApplication
import com.garrovia.chat.common.net.entity.ImMessageInfo
import com.garrovia.chat.common.util.AppToast
import com.garrovia.chat.im.view.VideoChatActivity
import app.viewscope.clickWithTrigger
import app.viewscope.dpToPx
import floatwindow.FloatingWindow
import glide.GlideUtils
import app.log.LogType
import app.log.LogUploader
import res.R
import app.route.Navigator
import app.user.UserManager
import app.util.ScreenUtil
import widget.FloatingWindowOffset

class FloatingVideoWindowService : LifecycleService() {
    /**
     * The stream that showRemoteVideo plays; updateStreamId refreshes it before each render.
     */
    var streamId: String? = null
    var floatingView: View? = null
    var avatarUrl: String? = null
    /**
     * One-shot flag from the start intent; updateStreamView acts on it once and resets it to
     * false. It is null when the service was started with a null intent.
     */
    var closeCamera: Boolean? = false
    /**
     * Selects what updateStreamView renders. With a null start intent it becomes null, and no
     * branch of that when matches.
     */
    var streamStatus: Int? = STATUS_WAITING

    private var floatingWindow: FloatingWindow<FloatingWindow<*>>? = null

    var statusText: TextView? = null
    var avatarView: ImageView? = null
    var videoTextureView: TextureView? = null
    /**
     * Shows the avatar whenever video is not shown.
     */
    var cameraClosedView: ImageView? = null

    @SuppressLint("UnspecifiedImmutableFlag")
    fun buildNotification(context: Context, str: String): Notification {
        val string = context.getString(R.string.notification_channel_id)
        val builder = NotificationCompat.Builder(context, string)

        builder.setWhen(System.currentTimeMillis())
        builder.setSmallIcon(R.drawable.ic_notification)
        builder.setContentTitle(str)
        builder.setContentText("点击恢复")
        builder.setOngoing(true)
        builder.setCategory(Notification.CATEGORY_SERVICE)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel = NotificationChannel(
                context.getString(R.string.notification_channel_id),
                context.getString(R.string.notification_channel_name),
                NotificationManager.IMPORTANCE_MIN
            )
            notificationChannel.enableLights(false)
            notificationChannel.setShowBadge(false)
            notificationChannel.lockscreenVisibility = -1
            (context.getSystemService(
                NOTIFICATION_SERVICE
            ) as NotificationManager).createNotificationChannel(
                notificationChannel
            )
            builder.setChannelId(context.getString(R.string.notification_channel_id))
        }

        val intent =  Intent(context, VideoChatActivity::class.java)
        intent.putExtra("INFO_KEY", VideoManager.instance.callBean)
        builder.setContentIntent(PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE))
        return builder.build()
    }

    /**
     * When this side pushes, the preview target is VideoManager's own streamId; otherwise it is
     * the room response's stream id, which is null when there is no room response.
     */
    fun updateStreamId() {
        streamId = if (VideoManager.instance.getIsPush()) {
            VideoManager.instance.streamId
        } else {
            VideoManager.instance.roomResponse?.streamId
        }
    }

    /**
     * Marks the call disconnected, leaves the room, resets shared state, then stops the service so
     * onDestroy clears the overlay.
     */
    fun endCall() {
        val instance = VideoManager.instance
        instance.isConnected = false
        instance.stopZegoRoom()
        instance.resetState()
        stopSelf()
    }

    /**
     * This service is the lifecycle owner, so observers are removed on destroy; run it only once,
     * from onCreate, to avoid duplicate handlers.
     */
    fun observeEvents() {
        //情况一：通话仅剩几分钟
        LiveEventBus.get<String>("IM_AUDIO_VIDEO_CALL_FEW_MINUTE").observe(this) {
            // Each of the first three cases changes one VideoManager setting, stores the payload
            // and reopens the full screen, which also stops this service.
            val instance = VideoManager.instance
            instance.isCameraOn = true
            instance.roomName = it
            navigateToVideoChat()
        }
        //情况二：违规视频
        LiveEventBus.get<String>("VIDEO_VIOLATIONS_WARN").observe(this) {
            val instance = VideoManager.instance
            instance.isSpeakerOn = true
            instance.setLastRoomId(it)
            navigateToVideoChat()
        }
        //情况三：视频警告
        LiveEventBus.get<ImMessageInfo>("VIDEO_WARNING_NEW").observe(this) {
            val instance = VideoManager.instance
            instance.setFrontCamera(true)
            instance.currentMessage = it
            navigateToVideoChat()
        }
        //情况四：取消或者超时
        LiveEventBus.get<String>("IM_CALL_CANCEL_OR_TIMEOUT").observe(this) {
            val instance = VideoManager.instance
            // Only a cancellation whose id matches the joined room or the call bean's room ends
            // this call.
            if (it == instance.roomResponse?.roomId || it == instance.callBean?.roomId) {
                LogUploader.log(LogType.room, "IM_CALL_CANCEL_OR_TIMEOUT")
                endCall()
            }
        }
        //情况五：退出房间
        LiveEventBus.get<Boolean>("EXIT_ROOM_DATA").observe(this) {
            // A true payload also shows the exit toast. In both cases the overlay is disabled at
            // once and shows the ended text and avatar, and endCall runs 1000 ms later. Because
            // that delayed call is posted on floatingView, it runs only once the overlay has been
            // built.
            if (it) {
                AppToast.show(getString(R.string.exit_room_tip))
            }
            floatingView?.postDelayed({
                endCall()
            }, 1000)
            floatingView?.isEnabled = false
            statusText?.visibility = View.VISIBLE
            avatarView?.visibility = View.VISIBLE
            statusText?.text = getString(R.string.call_ended)
        }
        //情况六：新增视频流
        LiveEventBus.get<String>("ADD_STREAM_DATA").observe(this) {
            // updateStreamView first refreshes streamId and renders by streamStatus; then the
            // pushing side starts the remote preview and the other side its local preview.
            updateStreamView()
            statusText?.visibility = View.GONE
            if (VideoManager.instance.getIsPush()) {
                showRemoteVideo()
            } else {
                showLocalVideo()
            }
        }
        //情况七：通话超时
        LiveEventBus.get<Any>("CALL_TIMEOUT_DATA").observe(this) {
            endCall()
        }
        LiveEventBus.get<Boolean>("LOGOUT_EVENT").observe(this) {
            endCall()
        }
    }

    /**
     * Renders the overlay from streamStatus after refreshing streamId. Waiting loads the avatar
     * and shows the status text; either video status hides the text and starts a preview. A
     * pending closeCamera then overrides this, hiding the video and showing the avatar, and is
     * cleared. For example, status 2 with closeCamera true starts the remote preview, then hides
     * the texture view and loads the avatar.
     */
    fun updateStreamView() {
        // 先获取streamId
        updateStreamId()
        when (streamStatus) {
            STATUS_LOCAL_VIDEO -> {
                statusText?.visibility = View.GONE
                showLocalVideo()
            }
            STATUS_REMOTE_VIDEO -> {
                statusText?.visibility = View.GONE
                showRemoteVideo()
            }
            STATUS_WAITING -> {
                GlideUtils.loadDrawable(cameraClosedView, avatarUrl)
                statusText?.visibility = View.VISIBLE
            }
        }
        if (closeCamera == true) {
            closeCamera = false
            videoTextureView?.visibility = View.GONE
            GlideUtils.loadDrawable(cameraClosedView, avatarUrl)
        }
    }

    /**
     * Opens the full video chat route with the call bean and stops the service; without a call
     * bean nothing happens.
     */
    fun navigateToVideoChat() {
        VideoManager.instance.callBean?.let {
            Navigator.instance.navigate("/video/chat", it)
            stopSelf()
        }
    }

    override fun onBind(intent: Intent): IBinder? {
        super.onBind(intent)
        return null
    }

    override fun onCreate() {
        super.onCreate()
        val instance = VideoManager.instance
        // A timed-out call is ended here; only otherwise is the call marked in room and connected.
        if (instance.timeOut) {
            endCall()
        } else {
            instance.isInRoom = true
            instance.isConnected = true
            UserManager.instance.setProfileLoaded(true)
        }
        // Both branches reach this line, so the notification is posted and events are observed on
        // every start.
        startForeground(NOTIFICATION_ID, buildNotification(this, "视频通话中"))
        observeEvents()
    }

    @SuppressLint("WrongConstant")
    override fun onDestroy() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // STOP_FOREGROUND_REMOVE exists only from Android N.
            stopForeground(android.app.Service.STOP_FOREGROUND_REMOVE)
        }
        removeFloatingWindow()
        super.onDestroy()
    }

    /**
     * Clears the flag set in onCreate and onStartCommand, then dismisses any overlay.
     */
    fun removeFloatingWindow() {
        UserManager.instance.setProfileLoaded(false)
        floatingWindow?.dismiss()
    }

    /**
     * Only the first start builds the overlay; later starts return at once, so their intent extras
     * are never read.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        UserManager.instance.setProfileLoaded(true)
        if (floatingWindow != null) {
            return START_STICKY
        }
        val metrics = DisplayMetrics().apply {
            (getSystemService(WINDOW_SERVICE) as WindowManager).defaultDisplay.getMetrics(this)
        }
        // Inflated with no parent; the window manager supplies layout params.
        floatingView = LayoutInflater.from(this).inflate(R.layout.layout_floating_video_window, null, false)
        statusText = floatingView?.findViewById(R.id.tv_status)
        avatarView = floatingView?.findViewById(R.id.iv_avatar)
        videoTextureView = floatingView?.findViewById(R.id.texture_view)
        cameraClosedView = floatingView?.findViewById(R.id.iv_camera_closed)
        floatingView?.clickWithTrigger(false) {
            navigateToVideoChat()
        }
        // With a null intent these three fields become null rather than taking their defaults.
        avatarUrl = intent?.getStringExtra(EXTRA_SHOW_AVATAR_KEY)
        closeCamera = intent?.getBooleanExtra(EXTRA_IS_CLOSE_CAMERA_KEY, false)
        streamStatus = intent?.getIntExtra(EXTRA_STREAM_STATUS_KEY, STATUS_WAITING)
        updateStreamView()

        val padding = 20.dpToPx()

        floatingWindow = FloatingWindow<FloatingWindow<*>>(BaseApplication.instance).apply {
            setOffset(FloatingWindowOffset(padding))
            setGravity(Gravity.LEFT or Gravity.TOP)
            // floatingView was assigned just above, so the non-null assertion holds.
            setView(floatingView!!)?.show()
            // 添加接触悬浮窗的flags
            layoutParams?.run {
                // The window never takes focus, lets outside touches through, and may extend
                // beyond the screen, which the X below relies on.
                this.flags = WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
            }
            setWidth(ScreenUtil.dpToPx(130f))
            setHeight(ScreenUtil.dpToPx(171f))
            setY(100.dpToPx())
            // Places the 130dp-wide window padding past the right edge; on a 400dp-wide screen X =
            // 400 - 130 + 20 = 290dp, so its right edge sits at 420dp.
            setX(ScreenUtil.getScreenWidth(BaseApplication.instance) - 130.dpToPx() + padding)
            floatingWindow = this
            show()
        }
        return START_REDELIVER_INTENT
    }

    /**
     * No preview starts before the overlay exists; streamId may be null when no room response is
     * present.
     */
    fun showRemoteVideo() {
        videoTextureView?.let {
            VideoManager.instance.startRemotePreview(streamId, it)
        }
    }

    fun showLocalVideo() {
        videoTextureView?.let {
            VideoManager.instance.startLocalPreview(it)
        }
    }
    companion object {
        /**
         * Differs from the audio service's id, so the two notifications stay separate.
         */
        const val NOTIFICATION_ID = 998256
        const val EXTRA_STREAM_STATUS_KEY = "EXTRA_STREAM_STATUS"
        const val STATUS_LOCAL_VIDEO = 1 //自己视频流
        const val STATUS_REMOTE_VIDEO = 2 //显示对面的视频流
        /**
         * The default, also used when the intent lacks the status extra.
         */
        const val STATUS_WAITING = 3
        const val EXTRA_SHOW_AVATAR_KEY = "EXTRA_SHOW_AVATAR"
        const val EXTRA_IS_CLOSE_CAMERA_KEY = "EXTRA_IS_CLOSE_CAMERA"
    }
}
