/*
 * Shows an incoming audio-call banner as an overlay view added through the current activity's
 * WindowManager. It also plays a ring and runs a countdown that removes the banner when it ends.
 * The call's details are kept in the pending fields, and the remaining seconds in timeoutSeconds,
 * so tryShowCallWindow can show the same call again on another activity. Banners are tracked by
 * activity simple class name: the home activity uses windowViews and every other activity gets an
 * entry in activityWindowViews. Rejecting, timing out and closing the room all end in
 * dismissAllWindows, which empties both maps.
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
import app.media.AudioPlayer
import app.config.R
import app.topup.VideoChatRepository
import app.util.PermissionChecker
import app.util.ScreenUtil
import app.util.SettingsOpener.openAppSettings
import app.vga.AudioCallState
import app.viewscope.launchApi
import app.viewscope.onClick
import app.viewscope.requestPermissionsOnce
import com.jeremyliao.liveeventbus.LiveEventBus
import com.garrovia.chat.common.dialog.BasePermissionRefusedDialog
import com.garrovia.chat.common.dialog.UpdateDialog
import com.garrovia.chat.common.net.entity.AudioVideoCallBean
import com.garrovia.chat.common.view.PortraitView
import kotlinx.coroutines.Dispatchers
import com.lxj.xpopup.XPopup
import com.hjq.permissions.XXPermissions
import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap

/**
 * The singleton holds views tied to activities, so onActivityDestroyed must be called to drop the
 * entries of activities that have gone.
 */
@SuppressLint("StaticFieldLeak")
object AudioCallNotifier {

    // Lazy repo for API calls
    private val apiService: VideoChatRepository by lazy { VideoChatRepository() }

    // --- fields ---
    val windowViews = ConcurrentHashMap<WindowManager, View>()
    /**
     * Keyed by activity simple class name, so two instances of one activity class share an entry;
     * the inner map keeps the WindowManager the view was added to, which removeViewImmediate needs
     * later.
     */
    val activityWindowViews = ConcurrentHashMap<String, MutableMap<WindowManager, View>>()
    const val HOME_ACTIVITY_NAME = "HomeActivity"

    /**
     * These stay set after the banner is dismissed; tryShowCallWindow, the click handlers and
     * onRoomClosed all read them.
     */
    var pendingUserId: String? = null
    var pendingRoomId: String? = null
    var pendingFaceUrl: String? = null
    var pendingNickname: String? = null
    var needRecharge = false
    var pendingCallContent: String? = null

    var countDownTimer: CountDownTimer? = null
    /**
     * A value of 60 means no countdown is running. onTick lowers it every second, and the
     * checkTimeout branch of showCallWindow treats any value under 60 as a call already ringing.
     */
    private var timeoutSeconds = 60

    // --- basic checks ---
    fun hasActiveWindows() =
        activityWindowViews.isNotEmpty() || windowViews.isNotEmpty()

    /**
     * The home activity counts as tracked whenever windowViews is non-empty; any other activity
     * counts only when its class name is a key.
     */
    fun isActivityTracked(activity: Activity): Boolean {
        if (windowViews.isNotEmpty() && HOME_ACTIVITY_NAME == activity.javaClass.simpleName) return true
        if (activityWindowViews.isNotEmpty())
            for (k in activityWindowViews.keys) if (k == activity.javaClass.simpleName) return true
        return false
    }

    // --- public API ---
    fun onActivityDestroyed(activity: Activity) {
        // Only drops the map entries without removing views from the window manager; runCatching
        // swallows any exception.
        runCatching {
            if (windowViews.isNotEmpty() && HOME_ACTIVITY_NAME == activity.javaClass.simpleName)
                windowViews.clear()
            if (activityWindowViews.isNotEmpty())
                for ((k, _) in activityWindowViews) if (k == activity.javaClass.simpleName) activityWindowViews.remove(k)
        }
    }

    /**
     * Continues only while a banner exists on some other activity. It passes checkTimeout=false
     * and the current timeoutSeconds, so the new banner picks up the remaining time. For example,
     * after 15 s on home a new activity gets a timer of about 45 s.
     */
    fun tryShowCallWindow(activity: Activity) {
        val um = UserManager.instance
        if (um.isTeenModeActive()) return
        if (UpdateDialog.isForceShowing()) return
        if (!hasActiveWindows() || um.isMinor() || um.isAlreadyLoaded() || um.isChatEnabled()) return
        if (activity.javaClass.simpleName == HOME_ACTIVITY_NAME && windowViews.isNotEmpty()) return
        showCallWindow(activity, pendingUserId, pendingRoomId, pendingFaceUrl, pendingNickname, timeoutSeconds,false,false,needRecharge,pendingCallContent)
    }

    // --- show window ---
    fun showCallWindow(
        activity: Activity,
        userId: String?,
        roomId: String?,
        faceUrl: String?,
        nickname: String?,
        audioCallTime: Int = 60,
        checkTimeout: Boolean = true,
        isForce: Boolean = false,
        needRecharge: Boolean,
        callContent: String?

    ) {
        // Each blocking condition also removes any banner already showing, so a stale call does
        // not stay on screen.
        if (UpdateDialog.isForceShowing()) { dismissAllWindows(); return }
        val um = UserManager.instance
        if (um.isChatEnabled()) { dismissAllWindows(); return }
        if (um.isAlreadyLoaded()) { dismissAllWindows(); return }
        if (um.isMinor()) { dismissAllWindows(); return }
        if (um.isTeenModeActive()) { dismissAllWindows(); return }
        if (audioCallTime < 0) { dismissAllWindows(); return }
        if (activity.isFinishing || activity.isDestroyed) { dismissAllWindows(); return }
        // Returns without dismissing, so an activity that already has the banner keeps it.
        if (isActivityTracked(activity)) return
        // a call countdown is already running
        if (checkTimeout && timeoutSeconds < 60) { dismissAllWindows(); return }

        try {
            // Rings only for the first banner; showing the banner again on later activities leaves
            // the running ring alone.
            if (!hasActiveWindows())
                AudioPlayer.getInstance().play(R.raw.call_ring)

            // Stored before the view is built, so the click handlers and later re-shows use this
            // call.
            pendingUserId = userId
            pendingRoomId = roomId
            pendingFaceUrl = faceUrl
            pendingNickname = nickname
            timeoutSeconds = audioCallTime
            this.needRecharge = needRecharge
            pendingCallContent = callContent


            val layout = LayoutInflater.from(activity).inflate(R.layout.call_window, null)
            val portrait = layout?.findViewById<PortraitView>(R.id.portrait)
            val name = layout?.findViewById<TextView>(R.id.nickname)
            val reject = layout?.findViewById<ImageView>(R.id.refuse)
            val answer = layout?.findViewById<ImageView>(R.id.answer)
            val content = layout?.findViewById<TextView>(R.id.content)
            content?.setText(callContent)
            name?.setText(nickname)
            portrait?.portraitUrl = faceUrl

            val windowManager = activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager?
            if (windowManager != null) {
                // The view is registered before addView so isActivityTracked blocks a second show;
                // if addView throws, the catch drops this entry again.
                val isHome = activity.javaClass.simpleName == HOME_ACTIVITY_NAME
                if (isHome) {
                    if (windowViews.isNotEmpty()) return
                    windowViews[windowManager] = layout
                } else {
                    if (activityWindowViews.containsKey(activity.javaClass.simpleName)) return
                    val map = HashMap<WindowManager, View>()
                    map[windowManager] = layout
                    activityWindowViews[activity.javaClass.simpleName] = map
                }

                // Not focusable and not touch-modal, so key input and touches outside the banner
                // reach the activity beneath. The banner is pinned to the top, with a width of
                // screen width minus 32 dp and a height of 114 dp.
                val lp = WindowManager.LayoutParams().apply {
                    flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or
                            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                    format = PixelFormat.TRANSLUCENT
                    gravity = android.view.Gravity.TOP
                    width = ScreenUtil.getScreenWidth(activity) -
                            ScreenUtil.dpToPx(32f, activity)
                    height = ScreenUtil.dpToPx(114f, activity)
                    if (isForce) windowAnimations = R.style.CallWindowAnim
                }

                windowManager.addView(layout, lp)

                // Reject stops the sound, resets the timer, removes every banner and posts the
                // room id under the refused event key.
                reject?.onClick {
                    AudioPlayer.getInstance().stop()
                    resetCountDown()
                    dismissAllWindows()
                    LiveEventBus.get<Any>("IM_AUDIO_CALL_REFUSED").post(roomId)
                }
                // Reads pendingRoomId at click time and uses an empty string when it is null.
                answer?.onClick { checkCanAnswer(pendingRoomId ?: "", activity) }
                // Tapping the banner body goes straight to the permission request with type 2 and
                // skips the checkCall that the answer button makes.
                layout?.onClick { requestRecordAudio(activity as FragmentActivity, 2) }

                // Starts after addView, replacing any earlier timer and using the timeoutSeconds
                // just set from audioCallTime.
                startCountDown()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Drops this activity's map entry so a failed show does not leave it marked as
            // tracked.
            onActivityDestroyed(activity)
        }
    }

    // --- permission & events ---
    private fun requestRecordAudio(activity: FragmentActivity, type: Int) {
        // When permission is granted, it sends the stored pending call values rather than values
        // captured when the banner was shown; when refused, it shows a dialog that can open
        // settings.
        XXPermissions.a0(activity)
            .q(Manifest.permission.RECORD_AUDIO)
            .requestPermissionsOnce { _, ok ->
                if (ok) sendCallRequest(type, pendingUserId, pendingRoomId, pendingFaceUrl, pendingNickname, needRecharge, pendingCallContent)
                else activity.run {
                    showPermissionRefusedDialog(getString(R.string.request_audio_refuse_hint), R.mipmap.ic_permission_audio)
                }
            }
        // Runs right after the request above is issued, so the hint shows while the system prompt
        // is pending.
        PermissionChecker.showMissingPermissionTip(activity, Manifest.permission.RECORD_AUDIO)
    }

    /**
     * The dialog's settings action opens this app's settings page.
     */
    private fun Activity.showPermissionRefusedDialog(content: String, id: Int) {
        XPopup.Builder(this).r(
            BasePermissionRefusedDialog(
                this, content, id,
                onSetting = {
                    openAppSettings(this)
                }
            )
        ).J()
    }

    // --- countdown ---
    fun startCountDown() {
        // Cancelling first keeps a single timer writing timeoutSeconds.
        countDownTimer?.cancel()
        // The duration is read from timeoutSeconds, so callers set that field before calling; a
        // value of 0 gives a timer that finishes right away.
        countDownTimer = object : CountDownTimer(timeoutSeconds * 1000L, 1000L) {
            // Integer division truncates, so 44,600 ms left stores 44.
            override fun onTick(ms: Long) { timeoutSeconds = (ms / 1000).toInt() }
            // A timeout stops the ring and removes all banners but posts no event, unlike reject.
            override fun onFinish() {
                AudioPlayer.getInstance().stop()
                timeoutSeconds = 60
                dismissAllWindows()
            }
        }.also { it.start() }
    }

    /**
     * Neither stops the audio nor removes views, so callers pair it with those steps.
     */
    fun resetCountDown() { countDownTimer?.cancel(); timeoutSeconds = 60 }

    // --- others ---
    fun onRoomClosed(roomId: String?) {
        // Matches only the pending call's room; when both ids are null they compare equal and the
        // teardown still runs.
        if (pendingRoomId == roomId) {
            AudioPlayer.getInstance().stop()
            dismissAllWindows()
            resetCountDown()
        }
    }

    /**
     * The finally block clears both maps even if a removal throws partway, so tracking never keeps
     * views that failed to detach. This method neither stops the audio nor cancels the timer.
     */
    private fun dismissAllWindows() {
        try {
            if (windowViews.isNotEmpty()) {
                windowViews.forEach { (wm, view) -> wm?.removeViewImmediate(view) }
                windowViews.clear()
            }
            activityWindowViews.forEach { (_, map) -> map.forEach { (wm, view) -> wm?.removeViewImmediate(view) } }
            activityWindowViews.clear()
            timeoutSeconds = 60
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            windowViews.clear()
            activityWindowViews.clear()
            timeoutSeconds = 60
        }
    }

    /**
     * Removes only this activity's banner and stops the ring; the timer, the windowViews banner
     * and other activities' banners are left as they are.
     */
    fun dismissWindowsForActivity(activity: Activity) {
        runCatching {
            activityWindowViews.forEach { (k, v) ->
                if (k == activity.javaClass.simpleName) {
                    AudioPlayer.getInstance().stop()
                    v.forEach { (wm, view) -> wm?.removeViewImmediate(view) }
                    activityWindowViews.remove(k)
                }
            }
        }
    }

    /**
     * The timer and banners are cleared before the call is handed on. The type is 2 from a banner
     * tap and 3 from the answer button after checkCall.
     */
    private fun sendCallRequest(
        type: Int,
        userId: String?,
        roomId: String?,
        faceUrl: String?,
        nickname: String?,
        needRecharge:Boolean?,
        callContent:String?
    ) {
        resetCountDown()
        dismissAllWindows()
        ImManager.startAudioCall(
            AudioVideoCallBean(type, userId, roomId, faceUrl, nickname, needRecharge = needRecharge, callContent = callContent)
        )
    }

    /**
     * If checkCall fails with code 1995, the recharge dialog opens; any other failure does nothing
     * and the banner stays.
     */
    private fun checkCanAnswer(roomId: String, activity: Activity) {
        // the answer asks for the permission and removes the ring window: on the main thread
        launchApi(
            Dispatchers.Main,
            { apiService.checkCall(roomId) },
            { response ->
                if (response.isSuccess) {
                    requestRecordAudio(activity as FragmentActivity, 3)
                }else{
                    when(response.code){
                        1995->{
                            AudioCallState.instance.showRechargeDialog()
                        }
                    }
                }
            }
        )
    }
}
