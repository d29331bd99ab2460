/*
 * Runs a server check before an audio or video call and turns its result into the next step. Each
 * public check method posts its result into audioState or videoState. The observers registered in
 * init then either ask for runtime permissions and start the call through ImManager, or send the
 * failure code to a wallet, recharge or real-name prompt. The constructor's activity is both the
 * lifecycle owner for those observers and the host for every dialog and permission request.
 */
package app.user

import android.Manifest
import androidx.fragment.app.FragmentActivity
import app.config.UserStore
import app.config.R
import app.util.PermissionChecker
import app.viewscope.requestPermissionsOnce
import com.garrovia.chat.common.base.BaseViewModel
import com.garrovia.chat.common.dialog.BuyDiamondListDialog
import com.garrovia.chat.common.http.entity.HttpError
import com.garrovia.chat.common.net.entity.AudioVideoCallBean
import com.garrovia.chat.common.net.entity.BuyDiamondDialogFrontPage
import com.garrovia.chat.common.net.entity.BuyDiamondDialogType
import com.garrovia.chat.common.util.AppToast
import com.hjq.permissions.XXPermissions
import unnamed.SingleEventLiveData

class CallViewModel(activity: FragmentActivity, val bean: AudioVideoCallBean) : BaseViewModel() {

    private val service by lazy { CallRepo() }
    /**
     * Carries the audio pre-call result, and the observer set up in init reacts to each value that
     * checkAudioCall sets.
     */
    val audioState = SingleEventLiveData<Any>(true)

    val videoState = SingleEventLiveData<Any>(true)

    init {
        // On success the observer goes straight to the permission request, so a passed check plus
        // granted permission starts the call with no further input.
        audioState.observeWithListeners(activity) {
            setOnSuccess {
                requestAudioPermission(activity)
            }
            setOnFailed { errorCode, errorMsg ->
                showBuyDiamondDialog(activity, errorCode, errorMsg, false)
            }
        }
        videoState.observeWithListeners(activity) {
            setOnSuccess {
                requestVideoPermission(activity)
            }
            setOnFailed { errorCode, errorMsg ->
                showBuyDiamondDialog(activity, errorCode, errorMsg, true)
            }
        }
    }

    /**
     * Only three error codes get a response here; any other code, or a null one, falls through the
     * when and nothing is shown.
     */
    private fun showBuyDiamondDialog(
        activity: FragmentActivity,
        errorCode: Int?,
        errorMsg: String?,
        isVideo: Boolean
    ) {
        // isVideo picks the dialog type, so a failed video check passes
        // BuyDiamondDialogType.VIDEO.type to every purchase prompt below.
        val buyDiamondType = if (isVideo) {
            BuyDiamondDialogType.VIDEO.type
        } else {
            BuyDiamondDialogType.AUDIO.type
        }
        when (errorCode) {
            HttpError.VIEW_MONEY_BIT_ERROR.code -> {
                errorMsg?.let {
                    // The user can confirm and carry on, and the confirm action goes straight to
                    // the permission request without running checkBeforeCall again.
                    WalletPrompt.showConfirmDialog(
                        activity,
                        it,
                        activity.getString(R.string.continue_call),
                        BuyDiamondDialogFrontPage.STRONG_CALL_GO.frontPage,
                        buyDiamondType,
                        {
                            if (isVideo) {
                                requestVideoPermission(activity)
                            } else {
                                requestAudioPermission(activity)
                            }
                        }
                    )
                }
            }

            HttpError.VIEW_MONEY_ENOUGH_ERROR.code -> {
                // This branch needs a non-null errorMsg even though the message itself is never
                // shown.
                errorMsg?.let {
                    CommonConfigManager.fetchRechargeType { rechargeType ->
                        if (rechargeType.nativePay == 1) {
                            BuyDiamondListDialog.show(
                                2,
                                BuyDiamondDialogFrontPage.STRONG_CALL_GO.frontPage,
                                buyDiamondType
                            )
                        } else {
                            AppToast.show("钻石不足，请充值")
                            AppNavigator.openWebPage(UserStore.getRechargeUrl())
                        }
                    }
                }
            }

            HttpError.VIEW_NEED_REAL_NAME.code -> {
                // errorMsg is passed on as it is and may be null.
                DialogHelper.showRealNameVerifyTip(activity, errorMsg)
            }
        }
    }

    private fun requestAudioPermission(activity: FragmentActivity) {
        XXPermissions.a0(activity)
            .q(Manifest.permission.RECORD_AUDIO)
            .requestPermissionsOnce { _, granted ->
                if (granted) {
                    ImManager.startAudioCall(bean)
                } else {
                    MatchState.showPermissionRefused(
                        activity,
                        activity.getString(R.string.request_audio_refuse_hint),
                        R.drawable.ic_audio_permission_refused
                    )
                }
            }
        // This call runs right after the request is issued, not inside its callback, so the tip
        // appears without waiting for the user's answer.
        PermissionChecker.showMissingPermissionTip(activity, Manifest.permission.RECORD_AUDIO)
    }

    private fun requestVideoPermission(activity: FragmentActivity) {
        // The storage permissions are part of the request, so "granted" covers all four, but only
        // camera and audio are described in the hint.
        XXPermissions.a0(activity)
            .q(
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            .requestPermissionsOnce { _, granted ->
                if (granted) {
                    ImManager.startVideoCall(bean)
                } else {
                    MatchState.showPermissionRefused(
                        activity,
                        activity.getString(R.string.request_video_refuse_hint),
                        R.drawable.ic_video_permission_refused
                    )
                }
            }
        // The tip names only audio and camera, which matches the refusal hint shown when the
        // request is denied.
        PermissionChecker.showMissingPermissionTip(
            activity,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CAMERA
        )
    }

    fun checkAudioCall(onCheckSuccess: () -> Unit = {}) {
        launchWithLoading({
            // A null userId is sent as an empty string rather than skipping the request.
            service.checkBeforeCall(bean.userId ?: "", 1)
        }, { result ->
            audioState.setValue(result)
            if (result.isSuccess) onCheckSuccess()
        })
    }

    fun checkVideoCall(onCheckSuccess: () -> Unit = {}) {
        launchWithLoading({
            service.checkBeforeCall(bean.userId ?: "", 2)
        }, { result ->
            videoState.setValue(result)
            if (result.isSuccess) onCheckSuccess()
        })
    }

    /**
     * 检查视频通话权限（带结果回调）
     * @param onCheck 回调，参数为是否允许视频通话
     */
    fun checkVideoCall2(onCheck: (canVideoCall: Boolean) -> Unit = {}) {
        launchWithLoading({
            service.checkBeforeCall(bean.userId ?: "", 2)
        }, { result ->
            videoState.setValue(result)
            // Unlike checkVideoCall, this callback runs on both outcomes and gets the success
            // flag, while the observer still handles the failure prompts.
            onCheck(result.isSuccess)
        })
    }
}
