/*
 * Holds process-wide quick-match state and turns match socket messages into popups. The permission
 * helpers request access through requestPermissionsOnce and, on refusal, show the shared
 * refused-permission dialog. handleMatchMessage parses the JSON, builds a video or audio dialog by
 * fastMatchType, then on the UI thread checks the current screens and user state before showing
 * it. The companion fields are shared by all callers, so each new match dialog replaces the one
 * held in popupRef.
 */
package app.user

import android.Manifest
import androidx.fragment.app.FragmentActivity
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.core.CenterPopupView
import com.garrovia.chat.common.dialog.BasePermissionRefusedDialog
import com.garrovia.chat.common.dialog.MatchAudioDialog
import com.garrovia.chat.common.dialog.MatchVideoDialog
import com.garrovia.chat.common.net.entity.MatchSocketBean
import common.R
import app.viewscope.requestPermissionsOnce
import app.util.JsonParser
import app.util.PermissionChecker
import app.util.SettingsOpener
import com.hjq.permissions.XXPermissions
import com.lxj.xpopup.XPopup
import java.lang.ref.WeakReference

/**
 * 快速匹配的用户的状态信息
 */
class MatchState {
    companion object {
        /**
         * In this file it is cleared only when a cancel message (type 3) arrives.
         */
        private var inMatchCall = false
        var isMatching: Boolean
            get() = inMatchCall
            set(value) {
                inMatchCall = value
            }

        //匹配弹窗的弱引用
        var popupRef: WeakReference<CenterPopupView>? = null
        /**
         * popupRef is weak, so once the dialog is garbage collected this reads false without any
         * explicit reset.
         */
        val hasPopup get() = popupRef?.get() != null

        /**
         * A shown match dialog's bean is posted on this channel just before the popup opens.
         */
        const val matchCallKey = "MATCH_CALL_KEY"

        fun requestAudioPermission(activity: FragmentActivity, onNext: () -> Unit) {
            val requester = XXPermissions.a0(activity)
                .q(Manifest.permission.RECORD_AUDIO)

            // onNext runs only when RECORD_AUDIO is granted; otherwise the audio refusal dialog
            // appears.
            requester.requestPermissionsOnce { _, allGranted ->
                if (allGranted) {
                    onNext()
                } else {
                    val content = activity.getString(R.string.request_audio_refuse_hint)
                    showPermissionRefused(
                        activity,
                        content,
                        R.drawable.ic_permission_audio,
                    )
                }
            }

            // Called right after the request is started, not from its result callback.
            PermissionChecker.showMissingPermissionTip(activity, Manifest.permission.RECORD_AUDIO)
        }

        fun requestVideoPermission(activity: FragmentActivity, onNext: () -> Unit) {
            val requester = XXPermissions.a0(activity)
                .q(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)

            // A denial of either CAMERA or RECORD_AUDIO counts as refusal.
            requester.requestPermissionsOnce { _, allGranted ->
                if (allGranted) {
                    onNext()
                } else {
                    val content = activity.getString(R.string.request_video_refuse_hint)
                    showPermissionRefused(
                        activity,
                        content,
                        R.drawable.ic_permission_video
                    )
                }
            }

            PermissionChecker.showMissingPermissionTip(activity, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
        }

        fun requestMediaPermission(activity: FragmentActivity, onNext: (allGranted: Boolean) -> Unit) {
            val requester = XXPermissions.a0(activity)
                .q(
                    Manifest.permission.CAMERA,
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                )

            // Unlike the audio and video helpers, onNext always runs with the result, so callers
            // must handle false; the refusal dialog follows it.
            requester.requestPermissionsOnce { _, allGranted ->
                onNext(allGranted)
                if (!allGranted) {
                    val content = activity.getString(R.string.request_video_refuse_hint)
                    showPermissionRefused(
                        activity,
                        content,
                        R.drawable.ic_permission_video
                    )
                }
            }

            PermissionChecker.showMissingPermissionTip(activity, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
        }

        fun handleMatchMessage(str: String?) {
            // Parsing happens on the caller's thread; nothing is shown if no activity is current.
            if (str.isNullOrBlank()) return

            val bean = JsonParser.parser().n(str, MatchSocketBean::class.java)
            val activity = ActivityStack.getInstance().currentActivity

            activity?.runOnUiThread {
                //显示匹配弹窗
                val dialogCompat: CenterPopupView? = when (bean.fastMatchType) {
                    1 -> {//快速匹配视频
                        popupRef?.get()?.o()

                        MatchVideoDialog(activity, bean)
                    }

                    2 -> {//快速匹配音频
                        popupRef?.get()?.o()
                        MatchAudioDialog(activity, bean)
                    }

                    3 -> {//取消匹配
                        // Cancel goes out on "MATCH_ACTION_KEY", not matchCallKey.
                        LiveEventBus.get<MatchSocketBean>("MATCH_ACTION_KEY").post(bean)
                        MatchState.isMatching = false
                        null
                    }

                    else -> {
                        null
                    }
                }

                // Read again inside the UI-thread block rather than reusing the earlier activity.
                val mCurrentActivity = ActivityStack.getInstance().currentActivity

                if (mCurrentActivity != null) {
                    // On any of these five screens the dialog is built but not shown, and popupRef
                    // keeps its old value.
                    if (mCurrentActivity.javaClass.simpleName == "P2PMessageActivity") {
                        return@runOnUiThread
                    } else if (mCurrentActivity.javaClass.simpleName == "TopupNewActivity") { //支付页面
                        return@runOnUiThread
                    } else if (mCurrentActivity.javaClass.simpleName == "CertificationActivity") { //认证页面
                        return@runOnUiThread
                    } else if (mCurrentActivity.javaClass.simpleName == "AuthorizationAgreeActivity") { //知情同意书页面
                        return@runOnUiThread
                    } else if (mCurrentActivity.javaClass.simpleName == "AuthorizationResultActivity") { //同意书认证结果页面
                        return@runOnUiThread
                    }
                }

                // Searched anywhere in the stack, so one of these screens open under another still
                // suppresses the popup.
                if (ActivityStack.getInstance().getActivityBySimpleName("EditUserActivity") != null) return@runOnUiThread
                if (ActivityStack.getInstance().getActivityBySimpleName("PictureSelectorActivity") != null) return@runOnUiThread
                if (UserManager.instance.isAlreadyLoaded()) return@runOnUiThread
                if (UserManager.instance.isChatEnabled()) return@runOnUiThread

                // Only male users get the popup; types 3 and unknown reach here with null and skip
                // it.
                if (dialogCompat != null && UserManager.instance.isMale()) {
                    // Stored before showing, so the next message can reach this dialog.
                    popupRef = WeakReference(dialogCompat)

                    val key = matchCallKey
                    LiveEventBus.get<MatchSocketBean>(key).post(bean)

                    XPopup.Builder(activity)
                        .M(false)
                        .L(false)
                        .r(dialogCompat)
                        .J()
                }
            }
        }

        /**
         * The settings action passes the same activity to SettingsOpener.open.
         */
        fun showPermissionRefused(activity: FragmentActivity, permissionContext: String, imgName: Int) {
            XPopup.Builder(activity)
                .r(
                    BasePermissionRefusedDialog(
                        activity,
                        permissionContext,
                        imgName,
                        onSetting = { SettingsOpener.open(activity) }
                    )
                ).J()
        }
    }
}
