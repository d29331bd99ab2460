/*
 * Runs a face-verification screen with two flows. Tapping the title text asks the view model for
 * certify info, starts a WbCloudFaceVerifySdk session with it, and reports the agreement number
 * back when the session ends. When an IdCardRequest arrives in the intent, its certify id instead
 * goes through ZIMFacade verification, and the result is then queried through faceVerifyDescribe.
 * The enabled state of titleText is the shared guard: each flow disables it before starting, and
 * the completion, failure and error callbacks turn it back on. The UserManager teen-mode flag is
 * set for the length of ZIM verification and cleared on its result and in onDestroy.
 */
package com.garrovia.chat.mine.ui.ralteria.view

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.alipay.face.api.ZIMFacade
import com.alipay.face.api.ZIMFacadeBuilder
import com.alipay.face.api.ZIMResponse
import com.gyf.immersionbar.ImmersionBar
import com.garrovia.chat.common.base.BaseActivity
import com.garrovia.chat.common.base.BaseApplication
import com.garrovia.chat.common.dialog.BasePermissionRefusedDialog
import com.garrovia.chat.common.net.entity.IdCardRequest
import com.garrovia.chat.common.net.entity.RealPeopleCertifyIdResponse
import com.garrovia.chat.common.net.entity.RealPeopleCertifyInfoResponse
import com.garrovia.chat.common.net.entity.VerifyResultBean
import com.garrovia.chat.common.util.AppToast
import com.tencent.cloud.huiyansdkface.facelight.api.WbCloudFaceVerifySdk
import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyLoginListener
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceError
import com.tencent.cloud.huiyansdkface.facelight.process.FaceVerifyStatus
import app.binding3.SquareImageBinding
import app.viewscope.ViewClickUtils
import app.viewscope.requestPermissionsOnce
import app.util.PermissionChecker
import app.util.ScreenUtil
import app.util.SettingsOpener
import app.certificate.vm.RalteRiaViewModel
import app.log.AppLogger
import app.user.OssUploader
import app.user.PickMediaHelper
import app.user.Router
import app.user.UserManager
import com.lxj.xpopup.XPopup
import resources.R
import com.hjq.permissions.XXPermissions

@Route(path = "/user/realHeader")
class AuthorizationAgreeActivity : BaseActivity<SquareImageBinding>() {

    //是否提交了身份证枪证
    val idCardRequest: IdCardRequest? by lazy { intent.getParcelableExtra("idCardVerify") }
    /**
     * Its resultLiveData is observed in bindObservers, and the first picked file is uploaded as
     * the new avatar.
     */
    val avatarManager by lazy { PickMediaHelper() }
    /**
     * Its certifyInfoResult, avatarResult and realPeopleResult streams are observed in
     * bindObservers and drive each step after a tap.
     */
    val viewModel by viewModels<RalteRiaViewModel>()


    //阿里枪脸id
    var certifyIdResponse: RealPeopleCertifyIdResponse? = null


    @Suppress("UNUSED_PARAMETER")
    private fun onAgreeClick(v: View) {
        // Blocks repeat taps until a certifyInfoResult callback or the end of the SDK session
        // turns the button back on.
        binding.titleText.isEnabled = false
        lastClickTime = System.currentTimeMillis()
        // The loaded info comes back through certifyInfoResult, which calls startFaceSdk.
        viewModel.requestRealPhotoInfo()
    }


    private var lastClickTime: Long = 0
    /**
     * Builds the SDK input from the certify info, logs in to the SDK and, if login succeeds,
     * starts verification. A null info still runs initSdk, with every field passed as null.
     */
    private fun startFaceSdk(info: RealPeopleCertifyInfoResponse?) {
        val bundle = Bundle()

        //初始化SDK入参
        val inputData = WbCloudFaceVerifySdk.InputData(
            info?.faceId,
            info?.agreementNo,
            info?.openApiAppId,
            info?.openApiAppVersion,
            info?.openApiNonce,
            info?.openApiUserId,
            info?.openApiSign,
            FaceVerifyStatus.Mode.GRADE,
            info?.keyLicence
        )
        // initSdk reads these options from the bundle under these keys.
        bundle.putSerializable("inputData", inputData)
        //调试日志
        bundle.putBoolean("isEnableLog", false)
        WbCloudFaceVerifySdk.getInstance().initSdk(this, bundle, object : WbCloudFaceVerifyLoginListener {
            override fun onLoginSuccess() { //登录成功后调用
                // The completion lambda ignores its argument, so the outcome is taken from the
                // view model, which is queried by agreement number.
                WbCloudFaceVerifySdk.getInstance().startWbFaceVerifySdk(this@AuthorizationAgreeActivity) {
                    // A missing info or agreement number sends an empty string.
                    val userId: String = info?.agreementNo ?: ""
                    viewModel.faceVerifyRealPeopleResult(userId)
                    // The SDK is released on both the login-success and login-failure paths, so
                    // every tap starts again from initSdk.
                    WbCloudFaceVerifySdk.getInstance().release()
                    binding.titleText.isEnabled = true
                }

            }

            override fun onLoginFailed(error: WbFaceError?) {
                // For a null error, Kotlin's nullable equals returns false, so the generic
                // login-failure message is shown.
                if (error?.domain.equals("WBFaceErrorDomainParams")) {
                    AppToast.show("传入参数有误！${error?.desc}")
                } else {

                    AppToast.show("登录刷脸sdk失败！${error?.desc}")
                }
                WbCloudFaceVerifySdk.getInstance().release()
                binding.titleText.isEnabled = true
            }
        })
    }

    var verifyResult: VerifyResultBean? = null

    var metaInfo: String? = null
    /**
     * Passes the certify id, if there is one, to faceVerifyDescribe whatever the response code is;
     * only the log line depends on the code being 1000. Returns true to the verify callback.
     */
    private fun onFaceVerifyResult(zimResponse: ZIMResponse): Boolean {
        binding.titleText.isEnabled = true
        // Clears the flag that startFaceVerify set before verification began.
        UserManager.instance.setTeenModeActive(false)
        if (1000 == zimResponse.code) {
            AppLogger.logError("AliyunFace", "认证成功。")
            certifyIdResponse?.certifyId?.let {
                viewModel.faceVerifyDescribe(it)
            }

        } else {
            AppLogger.logError("AliyunFace", "认证失败。")
            certifyIdResponse?.certifyId?.let { viewModel.faceVerifyDescribe(it) }
        }
        return true
    }

    /**
     * Uses certifyIdResponse, which initView fills only when an IdCardRequest was passed in;
     * without one, a null certify id is passed to verify.
     */
    fun startFaceVerify() {
        binding.titleText.isEnabled = false
        UserManager.instance.setTeenModeActive(true)
        ZIMFacadeBuilder.create(this).verify(
            certifyIdResponse?.certifyId,
            true,
            null
        ) { response: ZIMResponse ->
            onFaceVerifyResult(
                response
            )
        }
    }

    /**
     * If the camera is granted, this runs ZIM verification when an IdCardRequest exists and
     * otherwise requests a certify id with the meta info. If it is refused, the button is turned
     * back on and a dialog offers the way to settings.
     */
    fun requestCameraPermission() {
        val request = XXPermissions.with(this)
            .permission(Manifest.permission.CAMERA)

        request.requestPermissionsOnce { _, grant ->
            when {
                grant -> {
                    // 权限申请成功
                    if (idCardRequest != null) {
                        startFaceVerify()
                    } else {
                        // A null metaInfo is sent as an empty string.
                        viewModel.faceVerifyCertifyId(metaInfo ?: "")
                    }

                }

                else -> {
                    binding.titleText.isEnabled = true
                    val msg = getString(R.string.request_camera_refuse_hint)
                    val iconRes = R.drawable.im_cane_cancel
                    showRefusedDialog(msg, iconRes)
                }
            }
        }

        // Runs straight after the request is issued, not inside its result callback.
        PermissionChecker.showMissingPermissionTip(this@AuthorizationAgreeActivity, Manifest.permission.CAMERA)
    }

    /**
     * 显示权限拒绝的 dialog
     *
     * @param msg 提示
     * @param iconRes 图标
     */
    private fun showRefusedDialog(msg: String, iconRes: Int) {
        // The dialog's settings action opens this app's system settings page.
        XPopup.Builder(this)
            .asCustom(BasePermissionRefusedDialog(this, msg, iconRes, onSetting = {
                SettingsOpener.openSettings(this@AuthorizationAgreeActivity)
            }))
            .show()
    }


    override fun inflateBinding(): SquareImageBinding = SquareImageBinding.inflate(layoutInflater)


    override fun initView() {
        // Adds top padding equal to the status-bar height, so the title bar is laid out below the
        // status bar.
        binding.titleBar.setPadding(0, ScreenUtil.getStatusBarHeight(this), 0, 0)
        // Collected once here; requestCameraPermission sends it when no certify id was passed in.
        metaInfo = ZIMFacade.getMetaInfos(BaseApplication.instance)

        // 实名认证已事先申请认证id
        if (idCardRequest != null) {
            // Wraps the passed certify id so that startFaceVerify can use it without a request.
            // The !! relies on the null check above.
            certifyIdResponse = RealPeopleCertifyIdResponse(idCardRequest!!.certifyId)
            binding.titleBar.setTitle("实名认证授权")
            binding.squareImage.setImageResource(R.drawable.img_face_nocheck)
            binding.footerText.setText(R.string.lable_identity)
        }

    }

    override fun bindObservers() {
        ViewClickUtils.setClickListener(binding.titleText) {
            onAgreeClick(it)
        }

        viewModel.certifyInfoResult.observeState(this) {
            // Each loaded certify info starts a new SDK session.
            onLoaded { info -> startFaceSdk(info) }
            onError { _, _ ->
                binding.titleText.isEnabled = true
            }
            onFailure {
                binding.titleText.isEnabled = true
            }
        }
        // 选择头像
        avatarManager.resultLiveData.observe(this) { selectedFiles ->
            OssUploader.uploadFileAsync(
                this,
                "avatar",
                selectedFiles.list[0].compressPath
            ) { value ->
                viewModel.setAvatar(value)
            }
        }
        // 头像上传
        viewModel.avatarResult.observeState(this) {
            // After the avatar is set, certify info is requested again, which starts another SDK
            // session through certifyInfoResult.
            onLoaded {
                AppToast.show("头像更换成功")
                viewModel.requestRealPhotoInfo()

            }
        }
        // 真人认证结果
        viewModel.realPeopleResult.observeState(this) {
            onLoaded {
                // Updates the locally cached user info before routing to the home tab.
                UserManager.instance.userInfo?.avatarStatus = 1
                Router.openHomeTab(0xc)
                AppToast.show("真人认证成功")

            }
        }
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .statusBarDarkFont(true, 0.0f)
            .navigationBarColor(getNavigationBarColor())
            .navigationBarDarkIcon(true)
            .init()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Closes the screen only for request code 1001 with RESULT_OK; any other result leaves it
        // open.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            finish()
        }
    }

    override fun onDestroy() {
        // Clears the teen-mode flag in case the activity is destroyed while ZIM verification is
        // still running.
        UserManager.instance.setTeenModeActive(false)
        super.onDestroy()
    }

    /**
     * Nothing is loaded up front; all work starts from the button tap.
     */
    override fun loadData() {}


}
