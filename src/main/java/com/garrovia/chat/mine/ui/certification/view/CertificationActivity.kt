/*
 * Collects a name and ID number, validates the ID locally, then runs a two-step real-name check
 * through the view model and a face-verification SDK. Calling submit triggers
 * faceVerifyRealPeopleCertifyId, and a successful certifyInfoResult feeds startFaceVerify. After
 * the SDK login and face scan, faceVerifyRealPeopleResult is queried, and a successful
 * realPeopleResult stores the entered data, updates the local user flags and finishes with
 * RESULT_OK. The submit button is disabled while a request is pending and re-enabled on errors,
 * failures, SDK login failure or scan completion.
 */
package com.garrovia.chat.mine.ui.certification.view

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.view.MotionEvent
import android.view.View
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.alipay.face.api.ZIMFacade
import com.garrovia.chat.common.base.BaseActivity
import com.garrovia.chat.common.base.BaseApplication
import com.garrovia.chat.common.base.BaseDialog
import com.garrovia.chat.common.extension.setHighlightText
import com.garrovia.chat.common.http.entity.HttpError
import com.garrovia.chat.common.net.entity.IdCardRequest
import com.garrovia.chat.common.net.entity.RealPeopleCertifyInfoResponse
import com.garrovia.chat.common.util.AppToast
import com.tencent.cloud.huiyansdkface.facelight.api.WbCloudFaceVerifySdk
import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyLoginListener
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceError
import com.tencent.cloud.huiyansdkface.facelight.process.FaceVerifyStatus
import app.binding3.ClearEditFormBinding
import app.viewscope.DensityUtils
import app.viewscope.setOnClick
import resource.R
import app.user.UserManager
import util.IdCardUtils
import app.util.KeyboardUtils
import app.util.MmkvUtil
import app.certificate.vm.RealNameCertificateViewModel

/**
 * 实名认证
 */
@Route(path = "/user/realName")
class CertificationActivity : BaseActivity<ClearEditFormBinding>() {

    /**
     * Its two result streams, certifyInfoResult and realPeopleResult, drive the flow in
     * observeViewModel.
     */
    val viewModel by viewModels<RealNameCertificateViewModel>()

    /**
     * Device meta info read once in initView and sent with the first certify request; a null value
     * is sent as an empty string.
     */
    var metaInfo: String? = null
    /**
     * onActivityResult finishes this screen only when this code comes back with RESULT_OK.
     */
    private val faceRequestCode = 1000

    /**
     * Shared by both field watchers: it clears the inline error and enables submit only on length,
     * e.g. a 2-character name with a 15-digit ID enables it, while a 1-character name does not.
     */
    private val textWatcherCallback: (Editable?) -> Unit = {
        binding.secondText.text = ""
        val name = binding.inputEdit.text.toString()
        val idNum = binding.secondEdit.text.toString()
        binding.checkedText.isEnabled = name.length > 1 && idNum.length >= 15
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Treats an up event less than 100 ms after its down as a tap and hides the keyboard, so
        // an 80 ms tap hides it but a 300 ms press does not; the event is still dispatched
        // normally.
        if (ev?.action == MotionEvent.ACTION_UP && (ev.eventTime - ev.downTime) < 100) {
            KeyboardUtils.hideKeyboard(binding.root)
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun initView() {
        metaInfo = ZIMFacade.getMetaInfos(BaseApplication.instance)

        binding.firstText.setHighlightText(
            DensityUtils.getString(this, R.string.certification_content),
            false,
            "请填写本人实名信息，如非本人实名将无法提现，账号丢失也将无法找回"
        )

        binding.titleBar.setIvBackClick { finish() }
        binding.inputEdit.addTextChangedListener(NameTextWatcher(textWatcherCallback))
        binding.secondEdit.addTextChangedListener(IdNumTextWatcher(textWatcherCallback))
        binding.checkedText.setOnClick { submit() }
        // Sets only the keyboard type, without installing a digits-only key listener.
        binding.secondEdit.setRawInputType(InputType.TYPE_CLASS_NUMBER)
        binding.containerLayout.setOnClickListener {
            KeyboardUtils.hideKeyboard(it)
            binding.secondText.text = ""
        }

        // 尝试恢复已输入的信息
        val mCard = MmkvUtil.getShardedObject(
            "idCardInfo2${UserManager.instance.getUid()}",
            IdCardRequest::class.java
        )
        // Uses the same per-user key that is written after a full success; the setText calls fire
        // the watchers, which recompute the button state.
        mCard?.let {
            binding.inputEdit.setText(it.name)
            binding.secondEdit.setText(it.idNumber)
        }
    }

    override fun observeViewModel() {
        // 监听实名认证信息结果
        viewModel.certifyInfoResult.observeState(this) {
            onSuccess { data ->
                startFaceVerify(data)
            }
            onError { code, msg ->
                when (code) {
                    // This error is shown inline under the form instead of in a dialog.
                    HttpError.VIEW_ERROR.code -> {
                        binding.secondText.visibility = View.VISIBLE
                        binding.secondText.text = msg
                    }
                    // Both gender-mismatch codes share one dialog, which uses the server message
                    // when one is present and the built-in text otherwise.
                    HttpError.SEX_ERROR.code, HttpError.SEX_ERROR_2.code -> {
                        BaseDialog.create(
                            this@CertificationActivity,
                            "性别不符",
                            if (msg.isNullOrEmpty()) "身份信息性别和当前账号性别不一致，请确认身份信息是账号本人" else msg,
                            dismissOutside = false
                        )
                    }
                    HttpError.SEX_ERROR_3.code -> {
                        BaseDialog.create(
                            this@CertificationActivity,
                            contentTxt = if (msg.isNullOrEmpty()) "身份信息不满18岁，无法完成实名认证，请更换身份信息" else msg,
                            dismissOutside = false
                        )
                    }
                }
                // The button is re-enabled for every error code, including codes not matched
                // above, which show nothing.
                binding.checkedText.isEnabled = true
            }
            onFailure {
                binding.checkedText.isEnabled = true
            }
        }

        // 监听完整实名认证结果
        viewModel.realPeopleResult.observeState(this) {
            onSuccess {
                // Saves the submitted request so the next visit pre-fills the form from initView.
                MmkvUtil.putShardedObject(
                    "idCardInfo2${UserManager.instance.getUid()}",
                    viewModel.idCardRequest
                )
                //刷新本地用户信息里的实名验证状态
                UserManager.instance.userInfo?.idCardState = 1
                //刷新本地用户信息里的头像验证状态
                UserManager.instance.userInfo?.avatarStatus = 1
                // Lets the caller learn that certification completed.
                setResult(RESULT_OK)
                finish()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == faceRequestCode && resultCode == RESULT_OK) finish()
    }

    private fun submit() {
        val name = binding.inputEdit.text.toString()
        val idNum = binding.secondEdit.text.toString()
        
        // An invalid ID shows an inline message and leaves the button enabled, so no request is
        // sent.
        if (!IdCardUtils.isValid(idNum)) {
            binding.secondText.visibility = View.VISIBLE
            binding.secondText.text = DensityUtils.getString(this, R.string.id_number_invalid)
        } else {
            // Disabled to block duplicate submits until a result callback re-enables it.
            binding.checkedText.isEnabled = false
            viewModel.faceVerifyRealPeopleCertifyId(idNum, name, metaInfo.orEmpty())
        }
    }
    
    private fun startFaceVerify(data: RealPeopleCertifyInfoResponse?) {
        // 开始人脸识别
        val bundle = Bundle()
        // If data is null, every field is passed as null.
        val inputData = WbCloudFaceVerifySdk.InputData(
            data?.faceId,
            data?.agreementNo,
            data?.openApiAppId,
            data?.openApiAppVersion,
            data?.openApiNonce,
            data?.openApiUserId,
            data?.openApiSign,
            FaceVerifyStatus.Mode.GRADE,
            data?.keyLicence
        )

        bundle.putSerializable("inputData", inputData)
        bundle.putBoolean("isEnableLog", false)

        // The SDK logs in first, and the face scan starts only in onLoginSuccess.
        WbCloudFaceVerifySdk.getInstance().initSdk(
            this,
            bundle,
            object : WbCloudFaceVerifyLoginListener {
                override fun onLoginSuccess() {
                    // 登录刷脸 sdk 成功，开始刷脸
                    WbCloudFaceVerifySdk.getInstance()
                        .startWbFaceVerifySdk(this@CertificationActivity) {
                            // 刷脸结束，查询认证结果
                            viewModel.faceVerifyRealPeopleResult(data?.agreementNo.orEmpty())

                            // Released after the scan callback whatever its outcome; the server is
                            // queried by agreementNo for the result.
                            WbCloudFaceVerifySdk.getInstance().release()
                            binding.checkedText.isEnabled = true
                        }
                }

                override fun onLoginFailed(error: WbFaceError?) {
                    // When error is null, the nullable equals call compares null with the literal,
                    // which is false, so the generic message is shown.
                    if (error?.domain.equals("WBFaceErrorDomainParams")) {
                        AppToast.show("传入参数有误！" + error?.desc)
                    } else {
                        AppToast.show("登录刷脸sdk失败！" + error?.desc)
                    }

                    WbCloudFaceVerifySdk.getInstance().release()
                    binding.checkedText.isEnabled = true
                }
            })
    }

    /**
     * Moves the name field's caret to the start.
     */
    fun resetCursor() {
        binding.inputEdit.setSelection(0)
    }

    override fun createBinding(): ClearEditFormBinding = ClearEditFormBinding.inflate(layoutInflater)

}
