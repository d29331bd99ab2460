/*
 * Requests an SMS-style phone verification code for two flows, a general one and a login one,
 * through the chat repository from ServiceLocator. Each method wraps its call in BaseRepository's
 * executeHttp and returns that ApiResponse. Both build the same PhoneCodeRequest from type, phone
 * and a token from WatchManUtil.
 */
package phoneverify

import app.common.network.BaseRepository
import app.network.ServiceLocator
import app.util.WatchManUtil
import com.garrovia.chat.common.http.entity.ApiResponse
import com.garrovia.chat.common.net.entity.CodeResponse
import com.garrovia.chat.common.net.entity.PhoneCodeRequest

class PhoneVerifyRepository : BaseRepository() {
    /**
     * 发送手机验证码
     */
    suspend fun sendPhoneCode(phone: String, type: Int): ApiResponse<CodeResponse> {
        return executeHttp {
            // The token is fetched inside the executeHttp block, so every call gets a new one just
            // before the request is built.
            val firstToken = WatchManUtil.fetchToken()
            ServiceLocator.getChatRepository().sendPhoneCode(PhoneCodeRequest(type, phone, firstToken))
        }
    }
    /**
     * 手机验证码登录
     */
    suspend fun sendPhoneCodeByLogin(phone: String, type: Int): ApiResponse<CodeResponse> {
        return executeHttp {
            val firstToken = WatchManUtil.fetchToken()
            ServiceLocator.getChatRepository().sendPhoneCodeByLogin(PhoneCodeRequest(type, phone, firstToken))
        }
    }
}
