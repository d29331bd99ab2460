/*
 * Handles the phone SMS-code screens: sending codes, logging in by phone, binding a phone and
 * verifying a code. Each action runs a repository call through the base `launch` helper. Most
 * actions pass the response to a single-event LiveData for the view to observe. `verifyCode`
 * instead acts on success itself, closing the top activity and navigating.
 */
package login.code

import android.content.Intent
import app.route.Navigator
import app.user.ActivityStack
import app.user.UserManager
import com.garrovia.chat.common.base.BaseApplication
import com.garrovia.chat.common.base.BaseViewModel
import com.garrovia.chat.common.net.entity.CodeResponse
import com.garrovia.chat.common.net.entity.LoginResponse
import com.garrovia.chat.common.util.AppToast
import layoutbinding.PhoneCodeBinding
import login.R
import unnamed.SingleEventLiveData

/**
 * 手机验证码登录、绑定与校验 ViewModel
 */
class PhoneCodeViewModel : BaseViewModel() {

    /**
     * Created lazily on first use, so no repository exists until a request is made.
     */
    val repository: PhoneCodeRepository by lazy { PhoneCodeRepository() }

    // 获取验证码结果
    val codeResult = SingleEventLiveData<CodeResponse>()

    // 手机登录结果
    val loginResult = SingleEventLiveData<LoginResponse>()

    // 绑定手机结果
    val bindResult = SingleEventLiveData<Any>()

    /**
     * 配置验证码输入框
     */
    fun bindPhoneViews(binding: PhoneCodeBinding) {
        val inputList = listOf(
            binding.codeView1, binding.codeView2, binding.codeView3,
            binding.codeView4, binding.codeView5, binding.codeView6
        )
        // Every input gets a reference to the same six-element list. The order above is the order
        // they all see.
        inputList.forEach { input -> input.list = inputList }
    }

    /**
     * 验证码校验通用方法
     * @param code 短信验证码
     * @param type 校验场景，决定提交给服务端的校验类型以及成功后的跳转
     */
    fun verifyCode(code: String, type: Int) {
        // 场景到服务端校验类型的映射，其余场景为 1
        var verifyType = 1
        // Example: type 8 sends 3, 10 sends 6, 13 sends 7, and 9, 14 or any other type sends 1.
        when (type) {
            8 -> verifyType = 3
            10 -> verifyType = 6
            13 -> verifyType = 7
        }
        launch(requestBlock = { repository.verifyCode(code, verifyType) }, resultCallback = { response ->
            if (response.isSuccess) {
                // Runs only on success, before navigating, so the screen closes first. On failure
                // nothing in this callback runs.
                ActivityStack.getInstance().finishTopActivity()
                // Type 14 is verified with type 1 but opens the same page as 10. Types without a
                // branch only close the screen.
                when (type) {
                    // The verified code is forwarded to the password page.
                    8 -> Navigator.navigateWithString("/mine/setPassword", code)
                    9 -> {
                        UserManager.instance.setTeenModeOff()
                        Navigator.navigate("/mine/teenagerMode")
                    }
                    10, 14 -> Navigator.navigate("/user/realName")
                    13 -> {
                        AppToast.show(BaseApplication.instance.getString(R.string.gm))
                        // CLEAR_TOP reuses an existing wallet page, clearing the activities above
                        // it.
                        Navigator.navigateWithBuilder("/wallet/teller") { postCard ->
                            postCard.withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        }
                    }
                }
            }
        })
    }

    /**
     * 手机绑定
     */
    fun bindPhone(code: String, phone: String) {
        // The response is forwarded unchecked, so observers must test success themselves.
        launch(requestBlock = { repository.bindPhone(code, phone) },
            resultCallback = { response -> bindResult.setValue(response) })
    }

    /**
     * 手机号登录
     */
    fun loginByPhone(phone: String, code: String) {
        launch(requestBlock = { repository.loginByPhone(phone, code) },
            resultCallback = { response -> loginResult.setValue(response) })
    }

    /**
     * 获取验证码通用方法
     * @param type 短信验证码的操作类型
     */
    fun sendPhoneCode(type: Int, phone: String) {
        launch(requestBlock = { repository.sendPhoneCode(type, phone) },
            resultCallback = { response -> codeResult.setValue(response) })
    }

    /**
     * 登录时获取验证码
     */
    fun sendPhoneCodeByLogin(phone: String) {
        // Shares `codeResult` with `sendPhoneCode`, so one observer receives both.
        launch(requestBlock = { repository.sendPhoneCodeByLogin(phone) },
            resultCallback = { response -> codeResult.setValue(response) })
    }

}
