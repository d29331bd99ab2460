/*
 * Gates a one-to-one audio or video call behind a server pre-check, runtime permissions and
 * recovery dialogs. call runs inside UserManager's runWhenAllowed, sends checkBeforeCall in the
 * activity's lifecycleScope, and on success asks for the microphone (plus the camera for video)
 * before handing an AudioVideoCallBean to ImManager. On failure, handleCallError maps known error
 * codes to a confirm dialog, a recharge path, a real-name prompt or a toast. Only the confirm
 * dialog can still lead to the call, through the same permission request. The repository is built
 * lazily on first use and then reused by this CallManager.
 */
package app.user

import android.app.Activity
import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.user.UserManager
import app.common.network.BaseRepository
import app.config.UserStore
import app.config.AppResources
import app.network.ServiceLocator
import app.util.PermissionChecker
import app.util.SettingsOpener
import app.util.WatchManUtil
import app.viewscope.launchApi
import app.viewscope.requestPermissionsOnce
import com.hjq.permissions.XXPermissions
import com.lxj.xpopup.XPopup
import com.garrovia.chat.common.base.BaseApplication
import com.garrovia.chat.common.dialog.BasePermissionRefusedDialog
import com.garrovia.chat.common.dialog.BuyDiamondListDialog
import com.garrovia.chat.common.http.entity.ApiResponse
import com.garrovia.chat.common.http.entity.HttpError
import com.garrovia.chat.common.net.entity.AudioVideoCallBean
import com.garrovia.chat.common.net.entity.BuyDiamondDialogFrontPage
import com.garrovia.chat.common.net.entity.BuyDiamondDialogType
import com.garrovia.chat.common.net.entity.TTCallSourceType
import com.garrovia.chat.common.util.AppToast

class CallManager {

    companion object {
        /**
         * Created on first access and reused on later accesses.
         */
        val instance by lazy { CallManager() }
    }

    /**
     * Defers building CallRepo until the first pre-call check actually runs.
     */
    private val repoLazy = lazy { CallRepo() }

    private fun getRepo() = repoLazy.value

    class CallRepo : BaseRepository() {
        /**
         * call passes 2 for video and 1 for audio; the default of 1 matches the audio case.
         */
        suspend fun checkBeforeCall(
            targetUid: String,
            type: Int = 1,
        ): ApiResponse<Any> {
            // The block fetches a new token from WatchManUtil for every check and sends it with
            // the target and call type.
            return executeHttp {
                val callApi = ServiceLocator.getNotifyRepository()
                val token = WatchManUtil.fetchToken()
                callApi.checkBeforeCall(targetUid, type, token)
            }
        }
    }

    /**
     * 统一处理可预见错误：位币不足、余额不足、实名认证、违规封禁
     */
    private fun handleCallError(
        activity: FragmentActivity,
        code: Int?,
        errorMsg: String?,
        isVideo: Boolean,
        frontPage: String = BuyDiamondDialogFrontPage.UNKNOWN_GO.frontPage,
        startCall: () -> Unit
    ) {
        // Tells the purchase dialogs whether the shortfall concerns a video or an audio call.
        val buyType =
            if (isVideo) BuyDiamondDialogType.VIDEO.type else BuyDiamondDialogType.AUDIO.type
        // Any code not listed here, including null, ends with no dialog or toast.
        when (code) {
            HttpError.VIEW_MONEY_BIT_ERROR.code -> {
                // With a null message, this code shows nothing at all.
                errorMsg?.let {
                    // The confirm action reruns the permission request that matches isVideo, and a
                    // grant there invokes startCall.
                    WalletPrompt.showConfirmDialog(
                        activity, it,
                        BaseApplication.instance.getString(AppResources.string.continue_call),
                        frontPage, buyType,
                        {
                            if (isVideo) {
                                requestVideoPermission(activity, startCall)
                            } else {
                                requestAudioPermission(activity, startCall)
                            }
                        }
                    )
                }
            }

            HttpError.VIEW_MONEY_ENOUGH_ERROR.code -> {
                errorMsg?.let {
                    // The message is never displayed here; it only decides whether recharge
                    // handling starts at all.
                    CommonConfigManager.fetchRechargeType { rechargeType ->
                        if (rechargeType.nativePay == 1) {
                            BuyDiamondListDialog.show(2, frontPage, buyType)
                        } else {
                            AppToast.show("钻石不足，请充值")
                            AppNavigator.openWebPage(UserStore.getRechargeUrl())
                        }
                    }
                }
            }

            HttpError.VIEW_NEED_REAL_NAME.code -> {
                DialogHelper.showRealNameVerifyTip(activity, errorMsg)
            }

            HttpError.INVALID_USER.code -> {
                // Uses a fixed text and ignores errorMsg.
                AppToast.show("账号涉嫌违规，已封禁")
            }
        }
    }

    /**
     * 发起IM通话
     */
    private fun startCall(
        targetUid: String,
        headUrl: String?,
        nickname: String?,
        isChinese: Boolean = true,
        isVideo: Boolean = true,
        pageSource: TTCallSourceType? = null,
        liveId: String?
    ) {
        // liveId is carried as callContent and pageSource as the call's source; the first and
        // third constructor values are fixed.
        val callBean = AudioVideoCallBean(
            1,
            targetUid,
            "",
            headUrl,
            nickname,
            isChinese,
            pageSource = pageSource,
            callContent = liveId
        )
        // isVideo decides which ImManager entry point receives the same bean.
        if (isVideo) {
            ImManager.startVideoCall(callBean)
        } else {
            ImManager.startAudioCall(callBean)
        }
    }

    /**
     * 申请音频权限
     */
    private fun requestAudioPermission(activity: Activity, onGranted: () -> Unit) {
        // When the request is granted, the callback runs onGranted; when it is refused, it shows
        // the refusal dialog with the audio guide image.
        XXPermissions.with(activity)
            .permission(android.Manifest.permission.RECORD_AUDIO)
            .requestPermissionsOnce { _, granted ->
                if (granted) {
                    onGranted()
                } else {
                    showPermissionRefused(
                        activity,
                        BaseApplication.instance.getString(AppResources.string.request_audio_refuse_hint),
                        AppResources.drawable.audio_permission_guide
                    )
                }
            }
        // This tip is called right after the request is started, not from its callback, so it does
        // not wait for the user's answer.
        PermissionChecker.showMissingPermissionTip(activity, android.Manifest.permission.RECORD_AUDIO)
    }

    /**
     * 申请视频权限
     */
    private fun requestVideoPermission(activity: Activity, onGranted: () -> Unit) {
        // Video needs both camera and microphone, and one granted flag covers the pair, so
        // refusing either one blocks the call.
        XXPermissions.with(activity)
            .permission(android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO)
            .requestPermissionsOnce { _, granted ->
                if (granted) {
                    onGranted()
                } else {
                    showPermissionRefused(
                        activity,
                        BaseApplication.instance.getString(AppResources.string.request_video_refuse_hint),
                        AppResources.drawable.video_permission_guide
                    )
                }
            }
        // Like the audio path, this tip runs as soon as the request is started.
        PermissionChecker.showMissingPermissionTip(
            activity,
            android.Manifest.permission.RECORD_AUDIO,
            android.Manifest.permission.CAMERA
        )
    }

    /**
     * The dialog's settings action opens this app's system settings page so the permission can be
     * granted there.
     */
    private fun showPermissionRefused(context: Context, tips: String, resId: Int) {
        XPopup.Builder(context)
            .asCustom(
                BasePermissionRefusedDialog(
                    context = context, content = tips, permissionRes = resId,
                    onSetting = {
                        SettingsOpener.openAppSettings(context)
                    }
                ))
            .show()
    }

    /**
     * 主呼叫入口
     */
    fun call(
        activity: FragmentActivity?,
        isVideo: Boolean,
        targetUid: String,
        headUrl: String?,
        nickname: String?,
        pageSource: TTCallSourceType,
        isChinese: Boolean = true,
        frontPage: String = BuyDiamondDialogFrontPage.UNKNOWN_GO.frontPage,
        liveId: String?
    ) {
        // The check, the permissions and the call all start only if runWhenAllowed invokes this
        // block.
        UserManager.instance.runWhenAllowed {
            // A null activity makes the whole call a no-op, because the safe calls skip launching
            // the request.
            activity?.lifecycleScope?.launchApi(
                requestBlock = {
                    getRepo().checkBeforeCall(
                        targetUid,
                        if (isVideo) 2 else 1
                    )
                },
                resultCallback = { response ->
                    if (response.isSuccess) {
                        // After a passed check, the permissions must still be granted before
                        // startCall runs.
                        if (isVideo) {
                            requestVideoPermission(activity) {
                                startCall(
                                    targetUid, headUrl, nickname, isChinese,
                                    isVideo, pageSource, liveId
                                )
                            }
                        } else {
                            requestAudioPermission(activity) {
                                startCall(
                                    targetUid, headUrl, nickname, isChinese,
                                    isVideo, pageSource, liveId
                                )
                            }
                        }
                    } else {
                        // startCall is passed as the continuation, but only the confirm-dialog
                        // branch of handleCallError can invoke it.
                        handleCallError(
                            activity, response.code, response.msg, isVideo,
                            frontPage = frontPage
                        ) {
                            startCall(
                                targetUid, headUrl, nickname, isChinese,
                                isVideo, pageSource, liveId
                            )
                        }
                    }
                }
            )
        }
    }
}
