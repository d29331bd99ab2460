/*
 * Collects an SMS verification code for a phone number passed in the launching intent, and uses it
 * to log in, bind the phone or verify it, depending on an integer site key from the same intent.
 * The phone, site key and countdown are read lazily from the intent. initView wires the clicks,
 * shows the keyboard and starts the resend countdown. When the sixth code view reports done, the
 * site key picks the view model call. observeViewModel then reacts to the send, login and bind
 * results.
 */
package com.garrovia.chat.login.ui.code

import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import app.route.Navigator
import app.user.DialogHelper
import app.user.LoginManager
import app.user.UserManager
import app.util.DebouncedClickListener
import app.util.KeyboardUtils
import app.viewscope.DensityUtils
import app.viewscope.PhoneFormatter
import com.alibaba.android.arouter.facade.annotation.Route
import com.jeremyliao.liveeventbus.LiveEventBus
import com.garrovia.chat.common.base.BaseActivity
import layoutbinding.PhoneCodeBinding
import login.code.PhoneCodeViewModel
import resources.R

@Route(path = "/login/phoneCode")
class PhoneCodeActivity : BaseActivity<PhoneCodeBinding>() {

    val viewModel: PhoneCodeViewModel by viewModels()

    /**
     * A missing extra becomes an empty string, which is still formatted into the tip and sent with
     * every request.
     */
    val phone: String by lazy {
        intent.getStringExtra("INFO_KEY") ?: ""
    }

    val siteKey by lazy {
        intent.getIntExtra("SITE_KEY", 0)
    }

    /**
     * Defaults to 60 without the extra, and is only used for the first countdown; later countdowns
     * come from each send result.
     */
    val countDown by lazy {
        intent.getIntExtra("COUNT_DOWN_KEY", 60)
    }


    override fun initData() {
    }

    override fun inflateBinding(): PhoneCodeBinding {
        return PhoneCodeBinding.inflate(layoutInflater)
    }

    override fun initView() {
        setClickListeners(
            clickListener, binding.rootLl, binding.titleLeftIv, binding.loginPasswordTv, binding.resendCDT
        )

        viewModel.bindPhoneViews(binding)
        KeyboardUtils.showKeyboardDelayed(binding.codeView1)
        binding.phoneTipTv.text =
            "${DensityUtils.getStringRes(this, R.string.phone_code_sent_tip)} ${PhoneFormatter.format(phone)}"
        binding.resendCDT.startCountDown(countDown)
        refreshTitle()
    }

    fun refreshTitle() {
        // Key 1 also reveals the password-login link. Key 2 only changes the title. Every other
        // key gets the same title as 1, and the link keeps its layout visibility.
        when (siteKey) {
            1 -> {
                binding.titleTv.text =
                    DensityUtils.getStringRes(this, R.string.phone_code_title)
                binding.loginPasswordTv.visibility = View.VISIBLE
            }
            2 -> {
                binding.titleTv.text =
                    DensityUtils.getStringRes(this, R.string.phone_code_login_title)
            }
            else -> {
                binding.titleTv.text =
                    DensityUtils.getStringRes(this, R.string.phone_code_title)
            }
        }

    }

    val clickListener = object : DebouncedClickListener() {
        override fun onViewClicked(view: View?) {
            when (view?.id) {
                R.id.rootLl -> {
                    KeyboardUtils.hideKeyboard(view)
                }
                R.id.titleLeftIv -> {
                    finish()
                }
                R.id.loginPasswordTv -> {
                    // Opens the login cover with site key 7. FLAG_ACTIVITY_CLEAR_TOP closes any
                    // activities above an existing instance of that screen in the task.
                    Navigator.navigateWithBuilder("/login/loginCover") {
                        it.withInt("SITE_KEY", 7)
                            .addFlags(
                                Intent.FLAG_ACTIVITY_NEW_TASK or
                                        Intent.FLAG_ACTIVITY_CLEAR_TOP
                            )
                    }
                }
                R.id.resendCDT -> {
                    // Keys 1 and 2 use the login send. Key 8 sends type 3, 9 sends 4 and 10 sends
                    // 6. Any other key, for example 3 or 14 in the bind flow, sends type 2.
                    when (siteKey) {
                        1, 2 -> {
                            //发送手机验证码登录
                            viewModel.sendPhoneCodeByLogin(phone)
                        }
                        8 -> {
                            viewModel.sendPhoneCode(3, phone)
                        }
                        9 -> {
                            viewModel.sendPhoneCode(4, phone)
                        }
                        10 -> {
                            viewModel.sendPhoneCode(6, phone)
                        }
                        else -> {
                            viewModel.sendPhoneCode(2, phone)
                        }
                    }

                }
            }
        }
    }

    override fun observeViewModel() {
        // Keys 1 and 2 log in, keys 3 and 14 bind the phone, and every other key passes the code
        // and the raw site key to verifyCode.
        binding.codeView6.onDone = { code ->

            when (siteKey) {
                1, 2 -> {
                    //验证码登录
                    viewModel.loginByPhone(phone, code)
                }
                3, 14 -> {
                    viewModel.bindPhone(code = code, phone = phone)
                }
                else -> {
                    viewModel.verifyCode(code, siteKey)
                }
            }
        }

        // Each successful send restarts the resend countdown with the value returned in the
        // result.
        viewModel.codeResult.observeWithListeners(this) {
            onSuccess = { data ->
                binding.resendCDT.startCountDown(data.countDown)
            }
        }
        viewModel.loginResult.observeWithListeners(this) {
            onSuccess = { data ->
                LoginManager.saveLoginToken(data.token ?: "")
                if (siteKey == 1 || siteKey == 2) {  //登录
                    // When isPunished is 0, only a new user moves on, with the result passed as a
                    // parcelable, and this screen closes. A nonzero value shows the punishment
                    // notice instead.
                    if (data.isPunished == 0) { //正常
                        if (data.isNew()) {  //新用户
                            Navigator.navigateWithParcelable("/login/info", data)
                            finish()
                        }
                    } else {
                        DialogHelper.showPunishNotice(
                            this@PhoneCodeActivity,
                            data.punishData
                        )
                    }

                }
            }
        }

        // Key 14 first opens the real-name screen. The cached user info then gets the new phone
        // (skipped if the info is null), the user id is saved, the success event is posted and
        // this screen closes.
        viewModel.bindResult.observeWithListeners(this) {
            onSuccess = {
                if (siteKey == 14) {
                    Navigator.navigate("/user/realName")
                }
                UserManager.instance.userInfo?.phone = phone
                UserManager.instance.saveUserId()
                LiveEventBus.get<Boolean>("BIND_PHONE_SUCCESS").post(true)
                finish()
            }
        }
    }

    override fun onDestroy() {
        // Runs before super.onDestroy, so the keyboard is hidden while the binding's root view is
        // still at hand.
        KeyboardUtils.hideKeyboard(binding.root)
        super.onDestroy()
    }
}
