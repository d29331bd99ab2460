/*
 * Runs phone-number login: sendCode and loginByPhone each run a repository call under
 * launchWithLoading and post the response to a one-shot LiveData that the screen reads through the
 * getters. Each result is also sent to ErrorReporter, with different arguments for success and
 * failure. loginByPhone first cancels earlier login work through LoginManager and then registers
 * its own job there. bindProtocolText fills the agreement text with three clickable spans, each
 * opening a preset page.
 */
package app.login

import app.log.ErrorReporter
import app.resources.R2
import app.user.AppNavigator
import app.user.LoginManager
import app.viewscope.DensityUtils
import app.viewscope.ProtocolSpan
import com.garrovia.chat.common.base.BaseViewModel
import com.garrovia.chat.common.extension.setProtocolText
import com.garrovia.chat.common.net.entity.CodeResponse
import com.garrovia.chat.common.net.entity.LoginResponse
import layoutbinding.PhoneLoginBinding
import unnamed.SingleEventLiveData

class PhoneLoginViewModel : BaseViewModel() {
    private val phoneKey = "LOGIN_PHONE_KEY"

    private val sendCodeResult = SingleEventLiveData<CodeResponse>()
    private val loginResult = SingleEventLiveData<LoginResponse>()

    /**
     * Created on first use and shared by sendCode, loginByPhone and getRepository, so every caller
     * works with one repository instance.
     */
    private val repositoryHolder by lazy { PhoneLoginRepo() }

    fun bindProtocolText(binding: PhoneLoginBinding) {
        val context = binding.root.context
        // All three spans use the same link color; each click goes straight to AppNavigator, with
        // no state kept here.
        binding.protocolTv.setProtocolText(
            DensityUtils.getString(context, R2.StringIds.protocolHint),
            false,
            ProtocolSpan(
                textColor = DensityUtils.getColor(context, R2.ColorIds.protocolLinkColor),
                text = DensityUtils.getString(context, R2.StringIds.presetPageD),
                click = { AppNavigator.openPresetPageD() }
            ),
            ProtocolSpan(
                textColor = DensityUtils.getColor(context, R2.ColorIds.protocolLinkColor),
                text = DensityUtils.getString(context, R2.StringIds.presetPageB),
                click = { AppNavigator.openPresetPageB() }
            ),
            ProtocolSpan(
                textColor = DensityUtils.getColor(context, R2.ColorIds.protocolLinkColor),
                text = DensityUtils.getString(context, R2.StringIds.presetPageC),
                click = { AppNavigator.openPresetPageC() }
            )
        )
    }

    fun sendCode(phone: String) {
        launchWithLoading(
            requestBlock = { repositoryHolder.sendCode(phone) },
            resultCallback = {
                sendCodeResult.value = it
                if (!it.isSuccess) {
                    // On failure the response code is converted to a string and passed to the
                    // report.
                    ErrorReporter.report(32, "${it.code}")
                } else {
                    ErrorReporter.report(53)
                }
            }
        )
    }

    fun loginByPhone(phone: String, code: String) {
        // This has to run before the new job is handed to LoginManager, or the cancel could also
        // reach this request's own job.
        LoginManager.cancelLoginJobs()
        val loginJob = launchWithLoading(
            requestBlock = { repositoryHolder.loginByPhone(phone, code) },
            resultCallback = {
                loginResult.value = it
                if (!it.isSuccess) {
                    ErrorReporter.report(18, "${it.code}", "4")
                } else {
                    // The success report is sent only when isPunished is exactly 0; if data is
                    // null or the value is anything else, nothing is reported.
                    if (it.data?.isPunished == 0) {
                        ErrorReporter.report(50, value = "4")
                    }
                }
            }
        )
        // The job is stored after the launch so that a later cancelLoginJobs call, from this
        // screen or the third-party login, can find it.
        LoginManager.loginJob = loginJob
    }

    fun getRepository(): PhoneLoginRepo {
        return repositoryHolder
    }

    fun getPhoneKey(): String {
        return phoneKey
    }

    fun getSendCodeResult(): SingleEventLiveData<CodeResponse> {
        return sendCodeResult
    }

    fun getLoginResult(): SingleEventLiveData<LoginResponse> {
        return loginResult
    }
}
