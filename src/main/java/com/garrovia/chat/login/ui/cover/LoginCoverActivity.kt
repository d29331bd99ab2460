/*
 * Runs the login cover screen, which offers phone and WeChat login. Either login path goes ahead
 * only once the protocol box is ticked or its dialog is confirmed, and then goes through
 * fetchAppConfigThen. That step loads the app config and may request the phone state permission
 * before it runs the chosen action. A WeChat reply arrives on the EVENT_WX_LOGIN bus and is handed
 * to thirdLoginViewModel. The view model's result LiveData is watched by loginObserver, which is
 * attached in initListener and must be detached in onDestroy. A successful login stores mode 1,
 * which onStart later reads back to tag the last-used button.
 */
package com.garrovia.chat.login.ui.cover

import app.analytics.FlagHolder
import android.Manifest
import android.app.Application
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.CompoundButton
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.garrovia.chat.common.base.BaseActivity
import com.garrovia.chat.common.base.BaseApplication
import com.garrovia.chat.common.base.BaseDialog
import com.garrovia.chat.common.dialog.UpdateDialog
import com.garrovia.chat.common.http.entity.ApiResponse
import com.garrovia.chat.common.net.entity.LoginResponse
import com.garrovia.chat.common.util.AppToast
import com.tencent.mm.opensdk.modelbase.BaseResp
import app.config.AppInitializer
import layoutbinding.LoginBinding
import app.viewscope.requestPermissionsOnce
import app.viewscope.setOnSafeClickListener
import app.log.ErrorReporter
import app.log.LogType
import app.log.LogUploader
import home.LoginHelper
import resources.R
import app.login.ThirdLoginViewModel
import com.hjq.permissions.XXPermissions
import app.user.AppNavigator
import app.user.CommonConfigManager
import app.user.LoginManager
import app.user.UserManager
import app.util.AppEnvChecker
import app.util.PermissionChecker
import app.util.SpUtil

@Route(path = "/login/loginCover")
class LoginCoverActivity : BaseActivity<LoginBinding>() {
    /**
     * The public getters below return these same activity-scoped view model instances.
     */
    private val loginViewModel by viewModels<LoginHelper>()
    private val wxViewModel by viewModels<ThirdLoginViewModel>()
    val loginHelper: LoginHelper get() = loginViewModel
    val thirdLoginViewModel: ThirdLoginViewModel get() = wxViewModel

    override fun getViewBinding(): LoginBinding = LoginBinding.inflate(layoutInflater)

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .navigationBarDarkIcon(true)
            .statusBarDarkFont(true, 0.0f)
            .init()
    }

    override fun initView() {
        // Resets the loaded flag every time the view is set up, before any login attempt.
        UserManager.instance.setUserInfoLoaded(false)
        binding.tvKF.setOnClickListener { onCustomerServiceClick(it) }
    }

    override fun initData() {
        ErrorReporter.report(2)
        // UpdateDialog is shown from the callback given to the protocol dialog, not directly here.
        UserProtocolDialog.showIfNeeded(this) {
            UpdateDialog.show(this@LoginCoverActivity)
        }
        loginHelper.setupProtocolText(binding)
    }

    override fun initListener() {
        binding.ivPhoneLogin.setOnSafeClickListener { onPhoneLoginClick(it) }
        binding.ivWechatLogin.setOnSafeClickListener { onWechatLoginClick(it) }
        binding.cbProtocol.setOnCheckedChangeListener { buttonView, isChecked ->
            onProtocolChecked(buttonView, isChecked)
        }
        // observeForever is not bound to the lifecycle, so onDestroy must remove this same
        // observer or the activity keeps receiving results after it is gone.
        thirdLoginViewModel.getThirdLoginResult().observeForever(loginObserver)
        // Bound to this activity's lifecycle, so it needs no manual removal.
        LiveEventBus.get<BaseResp>("EVENT_WX_LOGIN").observe(this, Observer {
            onWechatLoginResult(it)
        })
        // The link is visible only when isNeedReloadUserConfig is true, though a blocked login attempt
        // shows it anyway.
        binding.tvKF.visibility = if (CommonConfigManager.isNeedReloadUserConfig) View.VISIBLE else View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate, so the keyboard mode is already in place when the base setup
        // runs.
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        super.onCreate(savedInstanceState)
        FlagHolder.report("wechatpage_exposure")
    }

    override fun onDestroy() {
        super.onDestroy()
        thirdLoginViewModel.getThirdLoginResult().removeObserver(loginObserver)
    }

    override fun onStart() {
        super.onStart()
        // Mark the login mode that was used last time
        when (SpUtil.getInt("LOGIN_MODE_KEY", 0)) {
            1 -> binding.wechatLastLoginTag.visibility = View.VISIBLE
            3 -> binding.otherLastLoginTag.visibility = View.VISIBLE
        }
    }

    private fun onPhoneLoginClick(view: View) {
        // A blocked attempt returns before any of the reports below, so nothing of the click is
        // recorded.
        if (AppEnvChecker.shouldShowScriptTip(this, true)) {
            binding.tvKF.visibility = View.VISIBLE
            AppToast.show("暂不允许登录，请联系客服")
            return
        }
        ErrorReporter.report(8)
        LogUploader.log(LogType.login, "LoginCover-->phoneLogin")
        FlagHolder.report("phone_click")
        // Ticked box goes straight on; otherwise the dialog's confirm runs the same steps.
        if (binding.cbProtocol.isChecked) {
            BaseApplication.instance.setStep(6)
            fetchAppConfigThen {
                loginHelper.navigateToPhoneLogin(this@LoginCoverActivity, binding.cbProtocol.isChecked)
            }
        } else {
            BaseDialog.create(
                this@LoginCoverActivity,
                "",
                getString(R.string.login_protocol),
                confirmTxt = "确认",
                onConfirm = {
                    BaseApplication.instance.setStep(6)
                    fetchAppConfigThen {
                        // Passes the checkbox state as read when the config callback runs, which
                        // stays false unless the user ticked it meanwhile.
                        loginHelper.navigateToPhoneLogin(this@LoginCoverActivity, binding.cbProtocol.isChecked)
                    }
                }
            )
            // Reported as soon as the dialog is created, whether or not it is confirmed; the
            // WeChat path has no such report.
            FlagHolder.report("phonepage_permission_exposure")
        }
    }

    private fun onWechatLoginClick(view: View) {
        if (AppEnvChecker.shouldShowScriptTip(this, true)) {
            binding.tvKF.visibility = View.VISIBLE
            AppToast.show("暂不允许登录，请联系客服")
            return
        }
        ErrorReporter.report(6)
        LogUploader.log(LogType.login, "LoginCover-->wechatLogin")
        FlagHolder.report("wechat_click")
        if (binding.cbProtocol.isChecked) {
            BaseApplication.instance.setStep(6)
            fetchAppConfigThen {
                thirdLoginViewModel.startWxAuth()
            }
        } else {
            BaseDialog.create(
                this@LoginCoverActivity,
                "",
                getString(R.string.login_protocol),
                confirmTxt = "确认",
                onConfirm = {
                    BaseApplication.instance.setStep(6)
                    fetchAppConfigThen {
                        thirdLoginViewModel.startWxAuth()
                    }
                }
            )
        }
    }

    private fun onProtocolChecked(buttonView: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            // isPressed is true only for a user touch, so a checked state set from code does not
            // report the click.
            if (buttonView.isPressed) {
                FlagHolder.report("wechat_bottompermission_click")
            }
        }
        // Reported on every change, with "true" or "false" as the value.
        ErrorReporter.report(3, value = isChecked.toString())
    }

    private fun onWechatLoginResult(baseResp: BaseResp) {
        // The view model's result later reaches onLoginResponse through loginObserver.
        thirdLoginViewModel.onWxResponse(baseResp)
    }

    private fun onCustomerServiceClick(view: View) {
        AppNavigator.openCustomerService()
    }

    /**
     * Held as a field so the same instance goes to observeForever and removeObserver. As a
     * property it exists before onCreate, so initListener never sees it unset.
     */
    private val loginObserver = Observer<ApiResponse<LoginResponse>> { response ->
        onLoginResponse(response)
    }

    private fun onLoginResponse(response: ApiResponse<LoginResponse>) {
        if (response.isSuccess) {
            // Written synchronously before LoginManager.login. Value 1 is the one onStart maps to
            // the WeChat tag.
            SpUtil.putIntSync("LOGIN_MODE_KEY", 1)
            response.data?.let {
                it.loginType = 1
                LoginManager.login(this@LoginCoverActivity, it)
            }
            // Null data on success stores only the mode; report 50 fires only when isPunished is
            // 0.
            response.data?.let {
                if (it.isPunished == 0) {
                    ErrorReporter.report(50, value = "1")
                }
            }
        } else {
            // A failure passes the server message along with the report.
            ErrorReporter.report(18, response.msg, "1")
        }
    }

    /**
     * In both branches, reset runs first, then the action, then the deferred init.
     */
    private fun fetchAppConfigThen(action: () -> Unit = {}) {
        CommonConfigManager.loadAppConfig {
            // amode 2 goes on without asking for the phone state permission
            if (it.amode == 2) {
                BaseApplication.instance.reset()
                // The action is invoked before AppInitializer.initDeferred, so it does not wait for that
                // initialisation.
                action.invoke()
                AppInitializer.initDeferred(applicationContext as Application) {}
            } else {
                // The callback ignores both its arguments, so the reset, action and init run
                // whatever they report.
                XXPermissions.a0(this)
                    .q(Manifest.permission.READ_PHONE_STATE)
                    .requestPermissionsOnce { _, _ ->
                        BaseApplication.instance.reset()
                        action.invoke()
                        AppInitializer.initDeferred(applicationContext as Application) {}
                    }
                // Called right after the request is started, not from its callback.
                PermissionChecker.showMissingPermissionTip(this, Manifest.permission.READ_PHONE_STATE)
            }
        }
    }
}
