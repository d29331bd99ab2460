/*
 * Shows the avatar verification state passed in as a VerifyResultBean extra, and lets the user
 * change the avatar or run face verification. initView reads the extra and renders it through
 * refreshAvatarState. initListeners then wires the view model's LiveData: a successful real-person
 * result sets auditState to 1 and re-renders, and a successful avatar change requests the photo
 * info again. A new avatar moves from PickMediaHelper through onActivityResult and
 * onAvatarSelected to the OSS upload and then viewModel.setAvatar. auditPassed, which the result
 * observer and onBackPressed share, decides whether back exits at once or asks for confirmation
 * first.
 */
package com.garrovia.chat.mine.ui.ralteria.view

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.activity.viewModels
import app.binding3.UserProfileBinding
import app.certificate.vm.RalteRiaViewModel
import com.alibaba.android.arouter.facade.annotation.Route
import com.alipay.face.api.ZIMFacadeBuilder
import com.alipay.face.api.ZIMResponse
import com.garrovia.chat.common.base.BaseActivity
import com.garrovia.chat.common.base.BaseDialog
import com.garrovia.chat.common.dialog.BasePermissionRefusedDialog
import com.garrovia.chat.common.extension.loadImage
import com.garrovia.chat.common.net.entity.RealPeopleCertifyInfoResponse
import com.garrovia.chat.common.net.entity.VerifyResultBean
import com.garrovia.chat.common.util.AppToast
import com.tencent.cloud.huiyansdkface.facelight.api.WbCloudFaceVerifySdk
import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyLoginListener
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceError
import com.tencent.cloud.huiyansdkface.facelight.process.FaceVerifyStatus
import app.log.AppLogger
import com.hjq.permissions.XXPermissions
import com.lxj.xpopup.XPopup
import resources.R
import app.user.AppNavigator
import app.user.AudioCallNotifier
import app.user.OssUploader
import app.user.PickMediaHelper
import app.user.PickPhotoBean
import app.user.Router
import app.user.UserManager
import app.user.VideoCallNotificationManager
import app.util.PermissionChecker
import app.util.SettingsOpener
import app.viewscope.DensityUtils
import app.viewscope.requestPermissionsOnce
import app.viewscope.setOnSingleClickListener

@Deprecated("更换为腾讯认证，先废弃")
@Route(path = "/authorization/result")
class AuthorizationResultActivity : BaseActivity<UserProfileBinding>() {
    /**
     * Read from the INFO_KEY extra in initView. If the extra is missing it stays null, every
     * auditState check fails and the screen shows the uncertified layout.
     */
    var verifyResult: VerifyResultBean? = null
    /**
     * Only a successful real-person result sets this to true. It lets onBackPressed finish without
     * showing the confirm dialog.
     */
    var auditPassed: Boolean = false
    val viewModel by viewModels<RalteRiaViewModel>()

    /**
     * Created on first use. This same instance must get the forwarded onActivityResult calls, or
     * resultLiveData never emits a picked photo.
     */
    val helper: PickMediaHelper by lazy { PickMediaHelper() }


    override fun createBinding() = UserProfileBinding.inflate(layoutInflater)

    override fun initData() {

    }

    override fun initView() {
        verifyResult = intent.getParcelableExtra("INFO_KEY")
        binding.ivAvatar.loadImage(UserManager.instance.userInfo?.avatar)
        refreshAvatarState()
    }

    override fun initListeners() {
        binding.titleBar.setIvBackClick {
            onBackPressed()
        }

        binding.bottomLine.setOnSingleClickListener {
            onChangeAvatarClick(it)
        }

        //真人认证结果
        viewModel.realPeopleResult.observeState(this) {
            // Marks the local bean as certified before re-rendering, so a later tap on bottomLine
            // goes to the home tab instead of the picker.
            onSuccess {
                auditPassed = true
                verifyResult?.auditState = 1
                refreshAvatarState()
            }
        }


        //头像更换结果
        viewModel.avatarResult.observeState(this) {
            onSuccess {
                AppToast.show("头像更换成功")
                // Requests the photo info again once the new avatar is saved on the server.
                viewModel.requestRealPhotoInfo()
            }
        }

        helper.resultLiveData.observe(this) {
            onAvatarSelected(it)
        }

    }

    fun onChangeAvatarClick(view: View) {
        // Uses the same auditState 1 test as refreshAvatarState, so the action always matches the
        // layout on screen.
        if (verifyResult?.auditState == 1) {
            Router.openHomeTab(12)
        } else {
            helper.startFromActivity(this, true)
        }

    }

    private fun onAvatarSelected(e: PickPhotoBean) {
        // Shows the first picked file at once, before the upload finishes. The code assumes list
        // holds at least one entry.
        binding.ivAvatar.loadImage(e.list[0].compressPath)

        // The callback receives the uploaded file's result and hands it to setAvatar. Success then
        // comes back through avatarResult.
        OssUploader.uploadFileAsync(this, "avatar", e.list[0].compressPath) {
            //头像上传成功
            viewModel.setAvatar(it)
        }
    }

    // 阿里云刷脸认证，结束后按 certifyId 查询认证结果
    fun startAliFaceVerify() {
        // Stays on while the SDK flow runs. The SDK callback turns it off again, and onDestroy
        // also clears it if the activity goes away first.
        UserManager.instance.setTeenModeActive(true)
        AudioCallNotifier.dismissWindowsForActivity(this)
        VideoCallNotificationManager.dismissForActivity(this)
        // Both response branches query the result by certifyId, and the 1000 check only picks the
        // log line. A null certifyId skips the query entirely.
        ZIMFacadeBuilder.create(this).verify(verifyResult?.certifyId, true, null) { response: ZIMResponse ->
            UserManager.instance.setTeenModeActive(false)
            if (1000 == response.code) {
                AppLogger.logInfo("AliyunFace", "认证成功。")
                verifyResult?.certifyId?.let { viewModel.faceVerifyDescribe(it) }
            } else {
                AppLogger.logInfo("AliyunFace", "认证失败。")
                verifyResult?.certifyId?.let { viewModel.faceVerifyDescribe(it) }
            }
            true
        }
    }

    fun requestCameraPermission() {
        // Face verification starts only when the camera permission is granted. A refusal shows a
        // dialog whose action opens the app settings.
        XXPermissions.with(this)
            .permission("android.permission.CAMERA")
            .requestPermissionsOnce { _, allGranted ->
                if (allGranted) {
                    startAliFaceVerify()
                } else {
                    showPermissionRefusedDialog(
                        getString(R.string.request_camera_refuse_hint),
                        R.mipmap.ic_camera_refused
                    )
                }
            }
        // Runs right after the request is issued, not inside its callback, so it does not wait for
        // the user's answer.
        PermissionChecker.showMissingPermissionTip(this, "android.permission.CAMERA")
    }

    fun showPermissionRefusedDialog(message: String, icon: Int) {
        XPopup.Builder(this).asCustom(BasePermissionRefusedDialog(this, message, icon) {
            SettingsOpener.openAppSettings(this)
        }).show()
    }

    // 腾讯刷脸认证，登录 SDK 成功后开始刷脸
    fun startTencentFaceVerify(info: RealPeopleCertifyInfoResponse?) {
        // Builds the SDK input from the server response. When info is null, every field goes
        // through as null.
        val bundle = Bundle()
        val data = WbCloudFaceVerifySdk.InputData(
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
        // These two keys are the ones the SDK reads from the init bundle.
        bundle.putSerializable("inputData", data)
        bundle.putBoolean("isEnableLog", false)
        WbCloudFaceVerifySdk.getInstance().initSdk(this, bundle, object : WbCloudFaceVerifyLoginListener {
            override fun onLoginSuccess() {
                // The result is queried with agreementNo, or with an empty string when info is
                // null. The SDK is released after this callback and also after a login failure, so
                // each attempt initializes it again.
                WbCloudFaceVerifySdk.getInstance().startWbFaceVerifySdk(this@AuthorizationResultActivity) {
                    viewModel.faceVerifyRealPeopleResult(info?.agreementNo ?: "")
                    WbCloudFaceVerifySdk.getInstance().release()
                }
            }

            override fun onLoginFailed(error: WbFaceError?) {
                // equals on a nullable receiver is Kotlin's null-safe extension, so a null error
                // falls through to the generic message.
                if (error?.domain.equals("WBFaceErrorDomainParams")) {
                    AppToast.show("传入参数有误！${error?.desc}")
                } else {
                    AppToast.show("登录刷脸sdk失败！${error?.desc}")
                }
                WbCloudFaceVerifySdk.getInstance().release()
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        helper.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        // Until a real-person result succeeds, back asks for confirmation. Only the dialog's
        // confirm button finishes the activity, and cancel leaves the user on the screen.
        if (auditPassed) {
            finish()
        } else {
            BaseDialog.create(
                this,
                titleTxt = "",
                contentTxt = getString(R.string.give_up_privilege_hint),
                confirmTxt = getString(R.string.quit),
                cancelTxt = getString(R.string.i_want_privilege),
                onConfirm = {
                    finish()
                },
                onCancel = {}
            )
        }
    }

    fun refreshAvatarState() {
        // Each branch writes avatarStatus (1 or 0) into the shared userInfo, so it follows the
        // local auditState.
        if (verifyResult?.auditState == 1) {
            //已认证
            UserManager.instance.userInfo?.avatarStatus = 1
            binding.titleBar.setTitle(getString(R.string.avatar_certified_title))
            binding.vArrow.visibility = View.VISIBLE
            binding.tvKey.visibility = View.VISIBLE
            binding.bottomLine.text = getString(R.string.avatar_certified_hint)
            // In the certified layout, tvValue is hidden, so the customer-service link is only set
            // up and shown in the uncertified branch.
            binding.tvSubTitle.visibility = View.GONE
            binding.tvValue.visibility = View.GONE
        } else {
            //未认证,进行认证
            UserManager.instance.userInfo?.avatarStatus = 0
            binding.titleBar.setTitle(getString(R.string.avatar_uncertified_title))
            setupContactHint()

        }
    }

    fun setupContactHint(){
        //修改联系客服样式并可点击
        val content = getString(R.string.change_avatar_privilege_hint)
        val keyword = "联系客服"
        // The string resource must contain the keyword. If it does not, indexOf returns -1 and the
        // span range below becomes negative.
        val index = content.indexOf(keyword)
        val builder = SpannableStringBuilder(content)
        builder.setSpan(object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = true
                ds.textSize = DensityUtils.sp(14).toFloat()
                ds.color = DensityUtils.getColor(this@AuthorizationResultActivity, R.color.link_color)
                ds.typeface = Typeface.DEFAULT_BOLD
            }

            override fun onClick(widget: View) {
                AppNavigator.openCustomerService()
            }
        }, index, index + keyword.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvValue.text = builder

        // Without LinkMovementMethod the ClickableSpan would still be drawn but would not receive
        // taps.
        binding.tvValue.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun onDestroy() {
        // Clears the flag set in startAliFaceVerify in case the SDK callback never ran.
        UserManager.instance.setTeenModeActive(false)
        super.onDestroy()
    }

}
