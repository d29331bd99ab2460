/*
 * Runs a sign-in screen where the user types a phone number, requests an SMS code and logs in with
 * it. Three activity-scoped view models feed it. PhoneLoginViewModel sends the code and performs
 * the phone login, and its results are observed through observeWithListeners. Results from
 * AliLoginViewModel and ThirdLoginViewModel are observed with observeForever and removed in
 * onDestroy. A cached phone number read through SpUtil prefills the phone field and decides which
 * field gets the keyboard, and a successful phone login writes the number back under the same key.
 * Every successful login path calls LoginManager.login and stores 3 under "LOGIN_MODE_KEY".
 */
package com.garrovia.chat.login.ui.phone

import app.analytics.FlagHolder
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.view.View
import android.widget.CompoundButton
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.garrovia.chat.common.base.BaseActivity
import com.garrovia.chat.common.http.entity.ApiResponse
import com.garrovia.chat.common.net.entity.CodeResponse
import com.garrovia.chat.common.net.entity.LoginResponse
import com.garrovia.chat.common.util.AppToast
import layoutbinding.PhoneLoginBinding
import app.log.ErrorReporter
import app.log.LogType
import app.log.LogUploader
import app.user.DialogHelper
import app.user.LoginManager
import app.util.KeyboardUtils
import app.util.SpUtil
import app.user.AliLoginViewModel
import app.login.PhoneLoginViewModel
import app.login.ThirdLoginViewModel
import app.viewscope.DensityUtils
import app.viewscope.setDebouncedClick

/**
 * 手机号登录页面
 */
@Route(path = "/login/phoneLogin")
class PhoneLoginActivity : BaseActivity<PhoneLoginBinding>() {

    /**
     * Sends codes and performs phone logins; it also supplies the SharedPreferences key for the
     * cached phone and binds the protocol text.
     */
    private val loginViewModel by viewModels<PhoneLoginViewModel>()
    /**
     * Only its getThirdLoginResult LiveData is used here, handled by phoneLoginObserver.
     */
    private val phoneViewModel by viewModels<ThirdLoginViewModel>()
    /**
     * Read lazily from the launching Intent's "INFO_KEY" extra, and false when the extra is
     * absent.
     */
    private val autoKey: Boolean by lazy { intent.getBooleanExtra("INFO_KEY", false) }
    /**
     * Initialised in initData, started in focusCachedInput, and its loginLiveData is handled by
     * loginObserver; quitLoginPage is called on destroy and after some successful logins.
     */
    private val auxViewModel: AliLoginViewModel by viewModels()

    override fun inflateBinding(): PhoneLoginBinding =
        PhoneLoginBinding.inflate(layoutInflater)

    override fun initStatusBar() {
        ImmersionBar.with(this)
            .navigationBarDarkIcon(true)
            .statusBarDarkFont(true, 0.0f)
            .init()
    }

    override fun initView() {
        // 给标题栏加上 StatusBar 高度的顶部边距
        binding.titleBar.apply {
            // The cast requires titleBar's parent to be a ConstraintLayout, or a
            // ClassCastException is thrown; reassigning layoutParams makes the new margin take
            // effect.
            layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                topMargin = DensityUtils.statusBarHeight(this@PhoneLoginActivity)
            }
        }
        // 初始不勾选协议
        binding.permissionCheckBox.isChecked = false
        // 测试账户按钮不可见
        binding.tvGirl.visibility = View.GONE
        binding.tvBoy.visibility = View.GONE
        binding.tvGirl.setOnClickListener { fillFirstTestAccount(it) }
        binding.tvBoy.setOnClickListener { fillSecondTestAccount(it) }
    }

    override fun initListener() {
        // 点击空白处隐藏键盘
        binding.root.setOnClickListener { hideKeyboard(it) }

        // 验证码输入变化
        binding.codeEdit.addTextChangedListener(EditTextWatcher(::textChangedCallback))

        // 协议勾选
        binding.permissionCheckBox.setOnCheckedChangeListener(::onPermissionCheckedChanged)

        // 发送验证码按钮（防抖）
        binding.verificationCodeButton.setDebouncedClick { onVerificationCodeClick(it) }

        // 登录按钮（防抖）
        binding.loginButton.setDebouncedClick { onLoginClick(it) }

        // 观察发送验证码结果
        loginViewModel.getSendCodeResult().observeWithListeners(this) {
            // Only the success callback is set, so a delivered CodeResponse either starts the
            // countdown or shows a punishment notice.
            onSuccess = ::handleCodeResponse
        }

        // 观察登录结果
        loginViewModel.getLoginResult().observeWithListeners(this) {
            onSuccess = ::handleLoginResponse
        }

        // 预登录结果观察
        auxViewModel.loginLiveData.observeForever(loginObserver)
        // ThirdLoginViewModel 登录结果观察
        phoneViewModel.getThirdLoginResult().observeForever(phoneLoginObserver)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reported once per creation of the activity, before any user input.
        FlagHolder.report("phonepage_exposure")
    }

    override fun onRestart() {
        super.onRestart()
        // Repeats focusCachedInput's field choice on return from a stopped state, but without
        // calling startAuth again; a blank or whitespace-only cached value counts as no phone.
        val cachedPhone = SpUtil.getString(loginViewModel.getPhoneKey(), "")
        if (!cachedPhone.isNullOrBlank()) {
            KeyboardUtils.showKeyboardDelayed(binding.codeEdit)
        } else {
            KeyboardUtils.showKeyboardDelayed(binding.phoneEdit)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Both observers were added with observeForever, which is not tied to the lifecycle, so
        // they keep receiving updates until they are removed here.
        phoneViewModel.getThirdLoginResult().removeObserver(phoneLoginObserver)
        auxViewModel.loginLiveData.removeObserver(loginObserver)
        auxViewModel.quitLoginPage()
        // Stops the countdown that handleCodeResponse started.
        binding.verificationCodeButton.stopCountDown() // 取消倒计时
    }

    // ---------------------- 私有辅助方法 ----------------------

    /** 读取缓存的手机号并聚焦 */
    override fun initData() {
        ErrorReporter.report(9)
        // Defaults to "", so with nothing cached the phone field is set to empty text.
        val cachedPhone = SpUtil.getString(loginViewModel.getPhoneKey(), "")
        binding.phoneEdit.setText(cachedPhone)
        LogUploader.log(LogType.login, "PhoneLogin-->cachePhone:$cachedPhone")
        // the carrier's one-click login is asked first, as the splash asks it
        auxViewModel.init(application) { }
        // 延迟 300ms 处理输入框焦点
        binding.root.postDelayed({ focusCachedInput(cachedPhone) }, 300)

        // 初始化协议文本
        loginViewModel.bindProtocolText(binding)
    }

    /**
     * Reads the length from codeEdit, not from the editable argument. Example: typing the sixth
     * digit enables the button and submits at once; deleting one digit makes the length 5 and
     * disables the button again; a length of 7 would also disable it without submitting.
     */
    private fun textChangedCallback(editable: Editable?) {
        val len = binding.codeEdit.text?.length ?: 0
        binding.loginButton.isEnabled = len == 6
        if (len == 6) {
            KeyboardUtils.hideKeyboard(binding.root)
            submitLogin()
        }
    }

    private fun onPermissionCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
        // isPressed separates a user touch from a programmatic isChecked change, and only checking
        // the box, not unchecking it, is reported.
        if (binding.permissionCheckBox.isPressed && isChecked) {
            FlagHolder.report("phonepage_bottompermission_click")
        }
        // Reported on every change in either direction, with the value "true" or "false".
        ErrorReporter.report(12, value = isChecked.toString())
    }

    private fun onVerificationCodeClick(v: View) {
        ErrorReporter.report(10)
        LogUploader.log(LogType.login, "PhoneLogin-->verificationcode_click")
        FlagHolder.report("phonepage_verificationcode_click")
        val phone = binding.phoneEdit.text?.toString()
        // A blank field gives a toast and sends no request; any other text is passed on unchanged,
        // surrounding spaces included.
        if (!phone.isNullOrBlank()) {
            loginViewModel.sendCode(phone)
        } else {
            AppToast.show("请输入手机号")
        }
    }

    /**
     * The button path to the same submitLogin that the six-digit auto-submit uses, after the click
     * is recorded in three logs.
     */
    private fun onLoginClick(v: View) {
        ErrorReporter.report(11)
        LogUploader.log(LogType.login, "PhoneLogin-->login_click")
        FlagHolder.report("phonepage_login_click")
        submitLogin()
    }

    /**
     * Handles AliLoginViewModel results. A failed response, or a successful one with null data,
     * does nothing, except that the mode is stored before the data null check. loginType is set on
     * the response object before LoginManager gets it, and the login page is quit only when
     * isPunished equals 1.
     */
    private val loginObserver = Observer<ApiResponse<LoginResponse>> { response ->
        if (response.isSuccess) {
            SpUtil.putIntSync("LOGIN_MODE_KEY", 3)
            response.data?.apply {
                loginType = 4
                LoginManager.login(this@PhoneLoginActivity, this)
                if (isPunished == 1) {
                    auxViewModel.quitLoginPage()
                }
            }
        }
    }

    /**
     * Unlike loginObserver, the mode is stored only when data is non-null, loginType is set to 2,
     * and quitLoginPage is always called after login.
     */
    private val phoneLoginObserver = Observer<ApiResponse<LoginResponse>> { response ->
        if (response.isSuccess) {
            response.data?.let {
                SpUtil.putIntSync("LOGIN_MODE_KEY", 3)
                it.loginType = 2
                LoginManager.login(this@PhoneLoginActivity, it)
                auxViewModel.quitLoginPage()
            }
        }
    }

    /** 执行登录 */
    private fun submitLogin() {
        // Null editable text becomes an empty string, so loginByPhone never receives null.
        val phone = binding.phoneEdit.text?.toString()
        val code = binding.codeEdit.text?.toString()
        loginViewModel.loginByPhone(phone ?: "", code ?: "")
    }

    /** 隐藏键盘 */
    private fun hideKeyboard(view: View) {
        KeyboardUtils.hideKeyboard(view)
    }

    /** 测试账号1: its phone and code come from the settings "app.testPhone1" and "app.testCode", not the app */
    private fun fillFirstTestAccount(v: View) {
        // A missing property becomes an empty string through orEmpty, and the login is sent at
        // once instead of filling the fields.
        loginViewModel.loginByPhone(System.getProperty("app.testPhone1").orEmpty(), System.getProperty("app.testCode").orEmpty())
    }

    /** 测试账号2: as 测试账号1, with the setting "app.testPhone2" */
    private fun fillSecondTestAccount(v: View) {
        loginViewModel.loginByPhone(System.getProperty("app.testPhone2").orEmpty(), System.getProperty("app.testCode").orEmpty())
    }

    /** 处理发送验证码的结果 */
    private fun handleCodeResponse(response: CodeResponse) {
        // Only 0 counts as not punished; any other value shows the notice with punishData instead
        // of starting the countdown.
        if (response.isPunished == 0) {
            AppToast.show("验证码已发送")
            // The countdown length comes from the server response.
            binding.verificationCodeButton.startCountDown(response.countDown)
            KeyboardUtils.showKeyboardDelayed(binding.codeEdit)
        } else {
            DialogHelper.showPunishNotice(this, response.punishData)
        }
    }

    /** 处理登录成功的结果 */
    private fun handleLoginResponse(response: LoginResponse) {
        // The phone number is cached from the field's text when the response arrives. If the user
        // edited the field while the request was pending, the edited text is what gets saved.
        LoginManager.login(this, response)
        SpUtil.putIntSync("LOGIN_MODE_KEY", 3)
        // 缓存手机号
        SpUtil.putStringAsync(loginViewModel.getPhoneKey(), binding.phoneEdit.text?.toString())
    }

    // 认证未完成时，按是否有缓存手机号聚焦对应输入框
    private fun focusCachedInput(cachedPhone: String?) {
        // startAuth reports through fromPhone. When it is false, focus falls back to the code
        // field if a phone was cached and to the phone field otherwise. When it is true, nothing
        // is focused here.
        auxViewModel.startAuth(this, binding) { fromPhone ->
            if (!fromPhone) {
                if (!cachedPhone.isNullOrBlank()) {
                    KeyboardUtils.showKeyboardDelayed(binding.codeEdit)
                } else {
                    KeyboardUtils.showKeyboardDelayed(binding.phoneEdit)
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }
}
