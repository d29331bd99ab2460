/*
 * Gives the UI the two phone-code requests: each method runs the matching PhoneVerifyRepository
 * call through launchWithLoading and puts the response in result. Both methods write to the one
 * result, so an observer gets responses from either flow and can only tell them apart by which
 * call it made.
 */
package phoneverify

import com.garrovia.chat.common.base.BaseViewModel
import com.garrovia.chat.common.http.entity.ApiResponse
import com.garrovia.chat.common.net.entity.CodeResponse
import unnamed.SingleEventLiveData

class PhoneVerifyViewModel : BaseViewModel() {
    /**
     * The repository is created on first access; RepositoryFactory is just the Function0 that lazy
     * calls once.
     */
    val repository by lazy(RepositoryFactory)
    val result = SingleEventLiveData<CodeResponse>()
    /**
     * 发送手机验证码
     */
    fun sendPhoneCode(phone: String, type: Int) {
        // Every response is posted to result, failed ones too, so the observer's onFailed sees
        // them.
        launchWithLoading(
            requestBlock = { repository.sendPhoneCode(phone,type) },
            resultCallback = { result.value = it }
        )
    }
    /**
     * 手机验证码登录
     */
    fun sendPhoneCodeByLogin(phone: String, type: Int) {
        // Like sendPhoneCode, the login-code response goes to the same result.
        launchWithLoading(
            requestBlock = { repository.sendPhoneCodeByLogin(phone,type) },
            resultCallback = { result.value = it }
        )
    }

    /**
     * A named object in place of a lambda supplies the initializer for lazy.
     */
    private object RepositoryFactory : Function0<PhoneVerifyRepository> {
        override fun invoke(): PhoneVerifyRepository = PhoneVerifyRepository()
    }
}
