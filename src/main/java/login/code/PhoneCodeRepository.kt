/*
 * Builds phone-verification requests for sending a code, binding a phone, checking a code and
 * logging in by phone, and forwards each one to a remote repository looked up from ServiceLocator
 * at call time. Three of the five calls first fetch a token from WatchManUtil inside the
 * executeHttp block and attach it to the request; binding and verification send no token. Phone
 * login goes through the relation repository, and all the others go through the chat repository.
 */
package login.code

import app.common.network.BaseRepository
import app.network.ServiceLocator
import app.util.WatchManUtil
import com.garrovia.chat.common.http.entity.ApiResponse
import com.garrovia.chat.common.net.entity.BaseRequest
import com.garrovia.chat.common.net.entity.BindPhoneRequest
import com.garrovia.chat.common.net.entity.CodeResponse
import com.garrovia.chat.common.net.entity.LoginResponse
import com.garrovia.chat.common.net.entity.PhoneCodeRequest

/**
 * Wraps each call in executeHttp and returns its ApiResponse, which is never null: failures come
 * back as failed or error responses.
 */
class PhoneCodeRepository : BaseRepository() {

    /**
     * 获取手机验证码
     */
    suspend fun sendPhoneCode(type: Int, phone: String): ApiResponse<CodeResponse> {
        return executeHttp {
            // The token is fetched again on every call and is not cached, so each request carries
            // its own token.
            val token = WatchManUtil.fetchToken()
            val request = PhoneCodeRequest(
                type = type,
                phone = phone,
                yidun_token = token
            )
            return@executeHttp ServiceLocator.getChatRepository().sendPhoneCode(request)
        }
    }

    /**
     * 登录时获取手机验证码
     */
    suspend fun sendPhoneCodeByLogin(phone: String): ApiResponse<CodeResponse> {
        return executeHttp {
            val token = WatchManUtil.fetchToken()
            // This builds the same request as sendPhoneCode, except that type is fixed at 1 and it
            // goes to sendPhoneCodeByLogin.
            val request = PhoneCodeRequest(
                type = 1,
                phone = phone,
                yidun_token = token
            )
            return@executeHttp ServiceLocator.getChatRepository().sendPhoneCodeByLogin(request)
        }
    }

    /**
     * 绑定手机
     */
    suspend fun bindPhone(code: String, phone: String): ApiResponse<Any> {
        return executeHttp {
            val request = BindPhoneRequest(
                code = code,
                phone = phone
            )
            return@executeHttp ServiceLocator.getChatRepository().bindPhone(request)
        }
    }

    /**
     * 校验手机验证码
     */
    suspend fun verifyCode(code: String, type: Int): ApiResponse<Any> {
        return executeHttp {
            // BaseRequest is also used by loginByPhone; only type and code are set here, so the
            // omitted parameters keep their declared defaults.
            val request = BaseRequest(
                type=type,
                code=code
            )
            return@executeHttp ServiceLocator.getChatRepository().verifyCode(request)
        }
    }

    /**
     * 手机号登陆
     */
    suspend fun loginByPhone(phone: String, code: String): ApiResponse<LoginResponse> {
        return executeHttp {
            val token = WatchManUtil.fetchToken()
            // Here the token goes into the token field, not yidun_token as in PhoneCodeRequest.
            val request = BaseRequest(
                phone=phone,
                code=code,
                token=token
            )
            return@executeHttp ServiceLocator.getRelationRepository().phoneLogin(request)
        }
    }
}
