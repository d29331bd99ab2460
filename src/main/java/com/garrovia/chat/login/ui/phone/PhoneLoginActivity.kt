/*
 * Collects a country code and phone number, asks the presenter to send a verification code, and
 * opens the SMS verification screen when that succeeds. onCreate runs setupActivity, which sets
 * the layout and applies the optional JVerification page styling. It then wires the back and
 * country-code clicks and subscribes to presenter LiveData that toggles the next button, reformats
 * typed numbers and shows loading state and issues. The next button's flowIn action runs
 * clickValidPhoneNumber, and errors raised there reach a handler that gives an unregistered
 * account its own message.
 */
package com.garrovia.chat.login.ui.phone

import android.os.Bundle
import androidx.activity.viewModels
import cn.jiguang.verifysdk.api.JVerificationInterface
import com.garrovia.chat.common.util.AppToast

class PhoneLoginActivity : FullscreenActivity() {
    private val binding by appViewBinding(PhoneLoginActivityBinding::inflate)
    /**
     * Read on every access, so it reflects whatever code the view currently holds, including one
     * just chosen in the picker.
     */
    private val countryCode: String get() = binding.countryCodeView.getCode()

    // UI event handlers
    private fun setupEventHandler(){
        binding.ivBack.setOnClickListener {
            finish()
        }

        binding.countryCodeView.setOnClickListener {
            // The picker's callback writes the chosen code back into the view, and later
            // formatting and validation read it from there.
            CountryCodeManager.showCountryCodeAndEvent(this){ code ->
                binding.countryCodeView.setCode(code)
            }
        }
    }
    val presenter: PhoneLoginPresenter by viewModels()

    private fun setupObservers() {
        presenter.submitEnableLiveData.observe(this, {
            binding.nextBtn.isEnabled = it
        })
        presenter.phoneChangeEvent.observe(this, {
            binding.editPhone.appLength(it.length)
            // The button is enabled only for a non-empty number that passes phoneIllegal for the
            // current country code, which overrides the last submitEnableLiveData value.
            binding.nextBtn.isEnabled = it.isNotEmpty() && phoneIllegal(countryCode, it)

            // The formatted text replaces the field's contents, while appLength above was given
            // the raw length from before formatting.
            binding.editPhone.setText(formatPhone(countryCode, it))
        })
        presenter.showLoginLoading.observe(this, {
            binding.nextBtn.progressing = it
        })
        presenter.showLoginIssue.observe(this, { message ->
            message?.appTrimString.let {
                AppToast.show(it)
            }
        })

    }

    private fun setupActivity() {
        setContentView(binding)
        requestStatus()
        addStatusBar()
        setupEventHandler()
        setupObservers()
        // flowPress records a click event named after this class with the label next; flowIn runs
        // the first lambda, and the second lambda receives its errors.
        binding.nextBtn.flowPress { FlowEvent.click(this.javaClass.simpleName, "next") }.flowIn(this, {
            clickValidPhoneNumber()
        }, {
            // A BizException whose code equals BizCode.LOGOUT gets a fixed message, and any other
            // error shows its own message.
            if (it is BizException && (BizCode.LOGOUT == it.code)) {
                showErrorToast("Your account has been unregistered")
            } else {
                val error = it.message
                showErrorToast(error)
            }
        })
    }

    private fun clickValidPhoneNumber() {
        KeyboardUtils.hideSoftKeyboard(binding.nextBtn)
        val countryCode = binding.countryCodeView.getCode()
        val phone = binding.editPhone.text.toString().trim()
        // The call is synchronous, and its success, data and statusCode fields choose the branch
        // below.
        val sendCode = presenter.sendPhoneCode(
            countryCode,
            phone
        )
        if (sendCode.success) {
            startActivity(SmsCodeVerifyActivity.intentDefault(this, sendCode.data!!))
        } else if (branch(sendCode.statusCode) {
                case(
                    LoginV2Presenter.LOGIN_STATUS_VERIFICATION_FREQUENT,
                    LoginV2Presenter.LOGIN_STATUS_VERIFICATION_OVERLOAD
                ) {
                    true
                }
            }) {
            showErrorToast(contentIfNull("Currently, there are many registration requests. Please try again later."))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupActivity()
    }

    private fun requestStatus() {
        // The page configuration is applied only when ENABLE_PNS_JVERIFY is set, and this happens
        // before the observers are registered.
        if(ENABLE_PNS_JVERIFY){
            val pageConfigure = presenter.phoneLoginPageConfigure()
            pageConfigure.setStatusBarColorWithNav = true
            JVerificationInterface.setCustomUIWithConfig(pageConfigure)
        }
    }

}
