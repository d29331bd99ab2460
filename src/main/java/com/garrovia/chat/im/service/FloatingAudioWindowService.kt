/*
 * Runs an audio call in the background as a foreground service, with a notification and a small
 * overlay that shows either a status text or a running call timer. Call state is read from and
 * written to the shared AudioCallState singleton. onCreate marks the call, posts the notification
 * and subscribes to bus events, and onStartCommand then builds the overlay once. Bus events either
 * start the timer, hand the call back to the full audio chat screen, or end the call. Each of
 * those exits goes through stopSelf, so onDestroy is where the notification and the overlay are
 * removed.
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
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.Chronometer
import android.widget.TextView
import androidx.core.app.NotificationCompat
import androidx.lifecycle.LifecycleService
import app.vga.AudioCallState
import com.jeremyliao.liveeventbus.LiveEventBus
import com.garrovia.chat.common.base.BaseApplication
import com.garrovia.chat.im.view.AudioChatActivity
import app.viewscope.clickWithTrigger
import app.viewscope.dpToPx
import floatwindow.FloatingWindow
import res.R
import app.route.Navigator
import app.user.UserManager
import app.util.ScreenUtil
import widget.FloatingWindowOffset

class FloatingAudioWindowService : LifecycleService() {

    /**
     * Status label in the overlay, shown while waiting and reused for the call-ended text; it
     * stays null until onStartCommand inflates the layout, so every use is null-safe.
     */
    var callingText: TextView? = null
    /**
     * Hidden while waiting and shown once updateTimer finds a stream start time.
     */
    var timer: Chronometer? = null
    /**
     * Non-null once onStartCommand has built the overlay, which is what makes later start commands
     * return early.
     */
    private var floatingWindow: FloatingWindow<FloatingWindow<*>>? = null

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

        val intent =  Intent(context, AudioChatActivity::class.java)
        intent.putExtra("INFO_KEY", AudioCallState.instance.callBean)
        // Android 12 and later require an explicit mutability flag on PendingIntents.
        builder.setContentIntent(PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE))
        return builder.build()
    }

    /**
     * Tears the call down in order: mark it disconnected, leave the room, reset the shared state,
     * then stop the service so that onDestroy removes the overlay.
     */
    fun endCall() {
        val instance = AudioCallState.instance
        instance.connected = false
        instance.stopZegoRoom()
        instance.resetAudioState()
        stopSelf()
    }

    /**
     * Reopens the full audio chat route with the call bean and stops the service, since the
     * overlay is then not needed; with no call bean nothing happens and the service keeps running.
     */
    fun navigateToAudioChat() {
        AudioCallState.instance.callBean?.let {
            Navigator.instance.navigate("/audio/chat", it)
            stopSelf()
        }
    }

    /**
     * This service is the lifecycle owner, so the observers are dropped when it is destroyed; this
     * must run once per instance, from onCreate, or each handler would fire repeatedly.
     */
    fun observeEvents() {
        LiveEventBus.get<String>("IM_AUDIO_VIDEO_CALL_FEW_MINUTE").observe(this) {
            val instance = AudioCallState.instance
            instance.setHasWarned(true)
            instance.setLastRoomId(it)
            navigateToAudioChat()
        }
        //取消或者超时
        LiveEventBus.get<String>("IM_CALL_CANCEL_OR_TIMEOUT").observe(this) {
            val instance = AudioCallState.instance
            // The event counts only if its id matches either the joined room's id or the call
            // bean's room id; cancellations for other rooms are ignored.
            if (it == instance.roomResponse?.roomId || it == instance.callBean?.roomId) {
                callingText?.visibility = View.VISIBLE
                timer?.visibility = View.GONE
                callingText?.text = getString(R.string.call_ended)
                endCall()
            }
        }
        LiveEventBus.get<Any>("CALL_TIMEOUT_DATA").observe(this) {
            endCall()
        }
        LiveEventBus.get<String>("ADD_STREAM_DATA").observe(this) {
            // A newly added stream means the call is live, so the timer can start.
            updateTimer()
        }
        LiveEventBus.get<Boolean>("EXIT_ROOM_DATA").observe(this) {
            endCall()
        }
        LiveEventBus.get<Boolean>("LOGOUT_EVENT").observe(this) {
            endCall()
        }
    }

    /**
     * Starts the chronometer only when streamStartTime is positive; zero or less means no stream
     * yet and leaves the waiting text showing. The value becomes the chronometer base, which
     * Chronometer measures against SystemClock.elapsedRealtime, so it must come from that clock
     * for the shown duration to be right.
     */
    fun updateTimer() {
        val instance = AudioCallState.instance
        instance.streamStartTime.takeIf { it > 0 }?.let { time ->
            callingText?.visibility = View.GONE
            timer?.visibility = View.VISIBLE
            timer?.base = time
            timer?.start()
        }
    }

    override fun onCreate() {
        super.onCreate()
        val instance = AudioCallState.instance
        // A call already timed out is torn down here; only otherwise is the call marked
        // connected and calling.
        if (instance.timedOut) {
            endCall()
        } else {
            instance.connected = true
            instance.serviceRunning = true
            UserManager.instance.setCallEnabled(true)
        }
        // Both branches reach this line, so the notification is posted and events are observed on
        // every start.
        startForeground(NOTIFICATION_ID, buildNotification(this, "语音通话中"))
        observeEvents()
    }

    @SuppressLint("WrongConstant")
    override fun onDestroy() {
        // STOP_FOREGROUND_REMOVE exists only from Android N, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            stopForeground(android.app.Service.STOP_FOREGROUND_REMOVE)
        }
        removeFloatingWindow()
        super.onDestroy()
    }

    override fun onBind(intent: Intent): IBinder? {
        super.onBind(intent)
        return null
    }

    /**
     * Clears the call flag set in onCreate and onStartCommand; the dismiss is skipped when no
     * window was built.
     */
    fun removeFloatingWindow() {
        UserManager.instance.setCallEnabled(false)
        floatingWindow?.dismiss()
    }

    /**
     * Builds the overlay only on the first start; later starts just set the call flag again and
     * return. The layout is inflated with no parent because the window manager supplies its layout
     * params.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        UserManager.instance.setCallEnabled(true)
        if (floatingWindow != null) {
            return START_STICKY
        }

        val inflate = LayoutInflater.from(this).inflate(R.layout.layout_floating_audio_window, null, false)
        callingText = inflate.findViewById(R.id.tv_status)
        timer = inflate.findViewById(R.id.chronometer_call)
        updateTimer()
        inflate.clickWithTrigger(false) {
            timer?.visibility = View.GONE
            navigateToAudioChat()
        }

        val offset = 17.dpToPx()

        floatingWindow = FloatingWindow<FloatingWindow<*>>(BaseApplication.instance).apply {
            setOffset(FloatingWindowOffset(offset))
            setGravity(Gravity.LEFT or Gravity.TOP)
            setView(inflate)?.show()
            // 添加接触悬浮窗的flags
            layoutParams?.run {
                // Replaces all flags: the overlay never takes focus, touches outside it reach the
                // apps beneath, and it may extend past the screen bounds, which the X position
                // below depends on.
                this.flags = WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
            }
            setWidth(ScreenUtil.dpToPx(112f))
            setHeight(ScreenUtil.dpToPx(112f))
            setY(100.dpToPx())
            // The 112dp-wide window is pushed offset past the right edge; on a 360dp-wide screen X
            // = 360 - 112 + 17 = 265dp, so its right edge sits at 377dp, 17dp off screen.
            setX(ScreenUtil.getScreenWidth(BaseApplication.instance) - 112.dpToPx() + offset)
            floatingWindow = this
            show()
        }
        return START_REDELIVER_INTENT
    }

    companion object {
        /**
         * Differs from the video service's id, so each service posts its own notification.
         */
        const val NOTIFICATION_ID = 998656
    }
}
