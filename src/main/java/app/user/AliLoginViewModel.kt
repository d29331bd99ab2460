package app.user

import android.app.Activity
import android.app.Application
import app.login.LoginRepository
import com.garrovia.chat.common.net.entity.LoginResponse
import layoutbinding.PhoneLoginBinding
import unnamed.SingleEventLiveData
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.mobile.auth.gatewayauth.PreLoginResultListener
import com.mobile.auth.gatewayauth.TokenResultListener
import com.garrovia.chat.common.base.BaseViewModel
import com.garrovia.chat.common.net.entity.AliResponse
import app.config.AppConfig
import app.log.AppLogger
import app.util.JsonParser

class AliLoginViewModel : BaseViewModel() {
    companion object {
        /**
         * Shared across instances; becomes true only after a 600024 check result and is never
         * reset here.
         */
        var enabled: Boolean = false
    }

    var authHelper: PhoneNumberAuthHelper? = null

    /**
     * Result of the one-click login request made once the carrier token arrives.
     */
    val loginLiveData: SingleEventLiveData<LoginResponse> = SingleEventLiveData()
    val timeoutMs = 3000
    var pending = false

    fun init(context: Application, onNextPage: () -> Unit) {
        // With phone auth off, the caller still moves on to the next page and no helper is
        // created.
        if (!AppConfig.isPhoneAuthEnabled()) {
            onNextPage.invoke()
            return
        }
        authHelper = PhoneNumberAuthHelper.getInstance(
            context,
            object : TokenResultListener {
                override fun onTokenFailed(p0: String?) {
                    // Every failure path still advances, so the next page never waits on phone
                    // auth.
                    onNextPage.invoke()
                    AppLogger.logError("AliLoginViewModel", "getInstance->onTokenFailed", p0)
                }

                override fun onTokenSuccess(p0: String?) {
                    if (p0.isNullOrBlank()) {
                        // A blank payload counts as a failure, which advances the page and logs
                        // the message.
                        onTokenFailed("json is empty")
                        return
                    }
                    val aliResponse = JsonParser.instance.fromJson(p0, AliResponse::class.java)
                    // 600024: one-click login is available in this environment
                    // 600000: the carrier page returned a login token, which is exchanged for a
                    // login through the server.
                    if ("600000" == aliResponse.code) {
                        launch({ LoginRepository().loginByFast(aliResponse.token, aliResponse.vendorName) }, loginLiveData)
                        return
                    }
                    if ("600024" == aliResponse.code) {
                        enabled = true
                        onNextPage.invoke()
                        // Runs after onNextPage, so the page opens without waiting on the
                        // pre-login request.
                        accelerateLoginPage()
                        AppLogger.logError("AliLoginViewModel", "getInstance->onTokenSuccess", p0)
                        return
                    }
                    onNextPage.invoke()
                }

            }
        )?.apply {
            setAuthSDKInfo("YOUR_AUTH_SDK_INFO")
        }

        authHelper?.run {
            // Its result arrives through the listener above, so the next page opens only from
            // there.
            checkEnvAvailable(PhoneNumberAuthHelper.SERVICE_TYPE_LOGIN)
        }

    }

    /**
     * Opens the carrier's one-click login page when the environment check allowed it and reports
     * true; otherwise reports false so the caller opens its own input.
     */
    fun startAuth(activity: Activity, binding: PhoneLoginBinding, onResult: (fromPhone: Boolean) -> Unit) {
        val helper = authHelper
        if (!enabled || helper == null) {
            onResult(false)
            return
        }
        // The carrier page covers the form, so the phone field gives up focus and no keyboard
        // opens underneath it.
        binding.phoneEdit.clearFocus()
        helper.getLoginToken(activity, timeoutMs)
        onResult(true)
    }

    /**
     * Closes the carrier's login page if it is open.
     */
    fun quitLoginPage() {
        authHelper?.quitLoginPage()
    }

    fun accelerateLoginPage() {
        // Skips the request until the environment check has reported 600024.
        if (!enabled) return
        // Timeout is timeoutMs, 3000 ms; both outcomes are only logged.
        authHelper?.accelerateLoginPage(
            timeoutMs,
            object : PreLoginResultListener {
                override fun onTokenSuccess(p0: String?) {
                    AppLogger.logError("AliLoginViewModel", "accelerateLoginPage->onTokenSuccess", p0)
                }

                override fun onTokenFailed(p0: String?, p1: String?) {
                    AppLogger.logError("AliLoginViewModel", "accelerateLoginPage->onTokenFailed", p0,p1)
                }

            }
        )
    }
}
