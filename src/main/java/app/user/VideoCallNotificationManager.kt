/*
 * Shows an incoming video call as a banner window added through the current activity's
 * WindowManager, and keeps the call details and remaining countdown in this object so the same
 * banner can be shown again on the next activity. Added views are tracked in two maps, one for
 * HomeActivity and one keyed by other activities' simple names. Either map being non-empty means a
 * banner is live. A CountDownTimer counts the remaining seconds and removes every banner when it
 * runs out. The refuse button posts an event. Accepting, or tapping the banner, asks for camera
 * and microphone permission and then starts the call through ImManager.
 */
package app.user

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.PixelFormat
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.config.R
import app.media.AudioPlayer
import app.topup.VideoChatRepository
import app.util.PermissionChecker
import app.util.ScreenUtil
import app.util.SettingsOpener
import app.vga.VideoManager
import app.viewscope.ViewClickUtils
import app.viewscope.launchApi
import app.viewscope.requestPermissionsOnce
import com.jeremyliao.liveeventbus.LiveEventBus
import com.garrovia.chat.common.dialog.BasePermissionRefusedDialog
import com.garrovia.chat.common.dialog.UpdateDialog
import com.garrovia.chat.common.net.entity.AudioVideoCallBean
import com.garrovia.chat.common.view.PortraitView
import java.util.concurrent.ConcurrentHashMap
import com.lxj.xpopup.XPopup
import kotlinx.coroutines.MainScope
import com.hjq.permissions.XXPermissions

/**
 * The object holds inflated views, which keep their activity context, until dismissAll or one of
 * the per-activity removals drops them from the maps.
 */
@SuppressLint("StaticFieldLeak")
object VideoCallNotificationManager {


    /**
     * Compared against javaClass.simpleName, so any activity class with this simple name uses
     * windowsForHome.
     */
    private const val HOME_ACTIVITY = "HomeActivity"

    // Floating windows keyed by the simple name of the hosting activity
    val windowsByActivity = ConcurrentHashMap<String, MutableMap<WindowManager, View>>()

    // Floating windows shown over HomeActivity
    val windowsForHome = ConcurrentHashMap<WindowManager, View>()

    /**
     * The call details below are the last values passed to showFloatingWindow;
     * tryShowFloatingWindow and the permission callback read them back.
     */
    var callerName: String? = null
    var peerId: String? = null
    var avatarUrl: String? = null
    var nickname: String? = null
    var callText: String? = null
    var isIncoming = false

    /**
     * A value of 60 is what dismissAll and cancelCountdown reset it to, and showFloatingWindow's
     * tryIfCounting check treats anything lower as a countdown already under way.
     */
    private var remainingSeconds = 60
    var countdownTimer: CountDownTimer? = null

    /**
     * Created on the first checkCanAnswer call.
     */
    private val apiService by lazy { VideoChatRepository() }


    /**
     * Returns true when this activity's simple name already has a tracked banner, so
     * showFloatingWindow does not add a second one.
     */
    private fun isActivityShowing(activity: Activity): Boolean {
        if (windowsForHome.isNotEmpty() && HOME_ACTIVITY == activity.javaClass.simpleName) {
            return true
        }

        if (windowsByActivity.isNotEmpty()) {
            for ((key, _) in windowsByActivity) {
                if (key == activity.javaClass.simpleName) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Drops only the tracking entries and leaves any added view in the WindowManager; runCatching
     * swallows any exception raised while iterating.
     */
    fun removeWindowsFor(activity: Activity) {
        runCatching {
            if (windowsForHome.isNotEmpty() && HOME_ACTIVITY == activity.javaClass.simpleName) {
                windowsForHome.clear()
            }

            if (windowsByActivity.isNotEmpty()) {
                for ((key, _) in windowsByActivity) {
                    if (key == activity.javaClass.simpleName) {
                        windowsByActivity.remove(key)
                    }
                }
            }
        }
    }

    private fun requestCallPermissions(activity: FragmentActivity, callType: Int) {
        XXPermissions.a0(activity)
            .q(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
            .requestPermissionsOnce { _, allGranted ->
                if (allGranted) {
                    // Uses the stored object fields rather than values captured when the banner
                    // was built.
                    startVideoCall(callType, callerName, peerId, avatarUrl, nickname, callText)
                } else {
                    var permissionText = activity.getString(R.string.request_video_refuse_hint)
                    showPermissionRefusedDialog(activity, permissionText, R.mipmap.bg_img1)
                }
            }
        // Runs right after the request is started, not inside the result callback.
        PermissionChecker.showMissingPermissionTip(activity, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
    }

    private fun showPermissionRefusedDialog(
        activity: Activity,
        permissionText: String,
        resourceId: Int
    ) {
        XPopup.Builder(activity)
            .r(
                BasePermissionRefusedDialog(
                    activity,
                    permissionText,
                    resourceId,
                    onSetting = { SettingsOpener.open(activity) }
                ))
            .J()
    }

    /**
     * Re-shows the stored call on a newly visible activity, but only while some banner is still
     * tracked; with both maps empty there is no call to carry over.
     */
    fun tryShowFloatingWindow(activity: Activity) {
        val isUserAuthSetting = UserManager.instance.isTeenModeActive()
        if (isUserAuthSetting) {
            return
        }
        val isUpdateDialogShowing = UpdateDialog.isForceShowing()
        if (isUpdateDialogShowing) {
            return
        }
        if (windowsByActivity.isEmpty() && windowsForHome.isEmpty()) return
        val isHeadSet = UserManager.instance.isMinor()
        if (isHeadSet) {
            return
        }
        if (activity.javaClass.simpleName == HOME_ACTIVITY && windowsForHome.isNotEmpty()) {
            return
        }

        // Passes tryIfCounting as false so the running countdown does not cancel the banner. For
        // example, after about 25 ticks from 60, it re-shows with 35 and the timer restarts at
        // 35000 ms.
        showFloatingWindow(
            activity,
            callerName,
            peerId,
            avatarUrl,
            nickname,
            remainingSeconds,
            false,
            false,
            isIncoming,
            callText
        )
    }

    fun showFloatingWindow(
        activity: Activity,
        callerName: String?,
        peerId: String?,
        avatarUrl: String?,
        nickname: String?,
        remainSeconds: Int = 60,
        tryIfCounting: Boolean = true,
        withAnimation: Boolean = false,
        isIncoming: Boolean,
        callText: String?
    ) {
        // Each guard below removes every banner instead of only skipping this one, so a blocking
        // state also clears banners on other activities.
        val isUpdateDialogShowing = UpdateDialog.isForceShowing()
        if (isUpdateDialogShowing) {
            dismissAll()
            return
        }
        val isListenMode = UserManager.instance.isChatEnabled()
        if (isListenMode) {
            dismissAll()
            return
        }
        // The result of isAlreadyLoaded() decides this guard.
        val isPermissionDialogShowing = UserManager.instance.isAlreadyLoaded()
        if (isPermissionDialogShowing) {
            dismissAll()
            return
        }
        val isHeadSet = UserManager.instance.isMinor()
        if (isHeadSet) {
            dismissAll()
            return
        }

        val isUserAuthSetting = UserManager.instance.isTeenModeActive()
        if (isUserAuthSetting) {
            dismissAll()
            return
        }


        // A negative remaining time removes everything; zero still gets through.
        if (remainSeconds < 0) {
            dismissAll()
            return
        }
        if (activity.isFinishing || activity.isDestroyed) {
            dismissAll()
            return
        }

        // Returns without changing the stored details or the timer when this activity already
        // shows the banner.
        if (isActivityShowing(activity)) return
        try {
            // With the default tryIfCounting, a new call arriving while a countdown is running
            // removes all banners instead of replacing them.
            if (tryIfCounting && this@VideoCallNotificationManager.remainingSeconds < 60) {
                dismissAll()
                return
            }


            // The sound starts only for the first banner, so carrying the call to another activity
            // does not restart it.
            if (windowsByActivity.isEmpty() && windowsForHome.isEmpty()) {
                AudioPlayer.instance.play(R.raw.str_incoming_video)
            }

            // Stored before the view is added, so these fields hold the new call even if a later
            // step returns or throws.
            this@VideoCallNotificationManager.callerName = callerName
            this@VideoCallNotificationManager.peerId = peerId
            this@VideoCallNotificationManager.avatarUrl = avatarUrl
            this@VideoCallNotificationManager.nickname = nickname
            this@VideoCallNotificationManager.remainingSeconds = remainSeconds
            this@VideoCallNotificationManager.callText = callText
            this@VideoCallNotificationManager.isIncoming = isIncoming

            val rootView = LayoutInflater.from(activity)
                .inflate(
                    R.layout.app_layout_msg_private_video_call_remind,
                    null
                )

            val avatarView = rootView?.findViewById<PortraitView>(R.id.app_floating_video_avatar)
            val nicknameView = rootView?.findViewById<TextView>(R.id.app_floating_video_nickname)
            val refuseCallView = rootView?.findViewById<ImageView>(R.id.app_iv_refuse)
            val acceptCallView = rootView?.findViewById<ImageView>(R.id.app_iv_audio)
            val textView = rootView?.findViewById<TextView>(R.id.app_floating_video_title)

            textView?.text = callText
            nicknameView?.text = nickname
            avatarView?.apply { setPortrait(avatarUrl) }

            // Tracking is recorded before addView; if addView throws, the catch below drops the
            // entry for this activity again.
            val windowManager = activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager? ?: return

            if (activity.javaClass.simpleName == HOME_ACTIVITY) {

                // The stored fields have already been overwritten before this check returns.
                if (windowsForHome.isNotEmpty()) return

                windowsForHome[windowManager] = rootView
            } else {
                if (windowsByActivity.containsKey(activity.javaClass.simpleName)) return
                val viewMap = hashMapOf<WindowManager, View>()
                viewMap[windowManager] = rootView
                windowsByActivity[activity.javaClass.simpleName] = viewMap
            }


            val screenParams = WindowManager.LayoutParams().apply {
                // The banner never takes key focus, and touches outside its bounds go to the
                // activity underneath.
                flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                format = PixelFormat.TRANSLUCENT
                gravity = android.view.Gravity.TOP
                // Screen width minus 32 dp. For example, if dpToPx(32f) returns 96 on a 1080 px
                // wide screen, the width is 984.
                width = ScreenUtil.getScreenWidth(activity) -
                        ScreenUtil.dpToPx(32f, activity)
                height = ScreenUtil.dpToPx(114f, activity)

                if (withAnimation) {
                    windowAnimations = R.style.ios_anim
                }
            }

            windowManager.addView(rootView, screenParams)


            // The refuse button ends the call locally and notifies listeners.
            refuseCallView?.let {
                ViewClickUtils.onSingleClick(it) { refuseCall(peerId, it) }
            }
            // The accept button goes through the server check in checkCanAnswer before asking for
            // permissions with type 3.
            acceptCallView?.let {
                ViewClickUtils.onSingleClick(it) { onAcceptClicked(peerId, activity, it) }
            }
            // Tapping anywhere else on the banner asks for permissions with type 2 straight away,
            // without that check.
            rootView?.let {
                ViewClickUtils.onSingleClick(it) { onVideoClicked(activity, it) }
            }

            // Restarts from the stored remainingSeconds, so each showing resumes the same
            // countdown.
            startCountdown()

        } catch (e: Exception) {
            e.printStackTrace()
            removeWindowsFor(activity)
        }
    }

    private fun startCountdown() {
        countdownTimer?.cancel()
        // Uses a 1000 ms interval, so 60 seconds gives 60000 ms with about one tick per second.
        countdownTimer = object : CountDownTimer(remainingSeconds * 1000L, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division rounds down: 42500 ms left stores 42.
                remainingSeconds = (millisUntilFinished / 1000).toInt()
            }

            // Stops the sound and clears all banners once time runs out.
            override fun onFinish() {
                AudioPlayer.instance.stop()
                remainingSeconds = 60
                dismissAll()
            }
        }
        countdownTimer?.start()
    }

    /**
     * Unlike dismissAll, this also stops the timer, and callers pair the two.
     */
    private fun cancelCountdown() {
        countdownTimer?.cancel()
        remainingSeconds = 60
    }

    /**
     * Removes every tracked banner view from its WindowManager. It does not cancel the timer.
     */
    fun dismissAll() {
        try {
            try {
                if (windowsForHome.isNotEmpty()) {
                    for ((wm, view) in windowsForHome) {
                        // removeViewImmediate detaches the view synchronously before the maps are
                        // cleared.
                        wm?.removeViewImmediate(view)
                    }
                    windowsForHome.clear()
                }

                windowsByActivity.forEach { (_, viewsMap) ->
                    viewsMap.forEach { (wm, view) ->
                        wm?.removeViewImmediate(view)
                    }
                }
                windowsByActivity.clear()
                remainingSeconds = 60
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } finally {
            // Clears the maps and resets the countdown even if a removal threw, so a half-removed
            // state is never left tracked.
            windowsForHome.clear()
            windowsByActivity.clear()
            remainingSeconds = 60
        }
    }


    /**
     * Removes only the banner for this activity's simple name and stops the sound when a match is
     * found. windowsForHome and the timer are left untouched.
     */
    fun dismissForActivity(activity: Activity) {
        runCatching {
            for ((key, value) in windowsByActivity) {
                if (key == activity.javaClass.simpleName) {
                    val ss = AudioPlayer.instance
                    ss.stop()
                    for ((wm, view) in value) {
                        wm?.removeViewImmediate(view)
                    }
                    windowsByActivity.remove(key)
                }
            }
        }
    }


    /**
     * Acts only when chatId equals the stored peerId, which includes the case where both are null.
     */
    fun dismissForUser(chatId: String?) {
        if (peerId == chatId) {
            val ss = AudioPlayer.instance
            ss.stop()
            dismissAll()
            cancelCountdown()
        }
    }

    /**
     * Clears the banner and countdown before handing the call to ImManager, so no banner outlives
     * the started call.
     */
    private fun startVideoCall(
        callType: Int,
        callerName: String?,
        peerId: String?,
        avatarUrl: String?,
        nickname: String?,
        callText: String?
    ) {
        cancelCountdown()
        dismissAll()
        ImManager.startVideoCall(
            AudioVideoCallBean(
                callType,
                callerName,
                peerId,
                avatarUrl,
                nickname,
                callContent = callText
            )
        )
    }

    private fun refuseCall(peerId: String?, view: View) {
        AudioPlayer.instance.stop()
        cancelCountdown()
        dismissAll()
        // Listeners receive the stored peerId, which may be null.
        LiveEventBus.get<Any>("IM_AUDIO_CALL_REFUSED").post(peerId)
    }


    private fun onAcceptClicked(peerId: String?, activity: Activity, view: View) {
        checkCanAnswer(peerId ?: "", activity)
    }

    private fun onVideoClicked(activity: Activity, view: View) {
        requestCallPermissions(activity as FragmentActivity, 2)
    }

    /**
     * On a successful response, permissions are requested with type 3. Failure code 1995 calls
     * VideoManager.showRecharge(). Any other failure does nothing in this callback.
     */
    private fun checkCanAnswer(chatId: String, activity: Activity) {
        MainScope().launchApi(
            requestBlock = { apiService.checkCall(chatId) },
            resultCallback = { response ->
                if (response.isSuccess) {
                    requestCallPermissions(activity as FragmentActivity, 3)
                } else {
                    when (response.code) {
                        1995 -> {
                            VideoManager.showRecharge()
                        }
                    }
                }
            }
        )
    }

    /**
     * True while any banner is tracked in either map.
     */
    fun hasWindows(): Boolean {
        return windowsByActivity.isNotEmpty() || windowsForHome.isNotEmpty()
    }
}
