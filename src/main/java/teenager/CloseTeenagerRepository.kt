/*
 * Wraps the two network calls for turning teenage mode off: submitting the password and requesting
 * a phone verification code. Each is a suspend function that runs its call through executeHttp and
 * returns the ApiResponse, so callers must invoke it from a coroutine.
 */
package teenager

import app.common.network.BaseRepository
import app.network.ServiceLocator
import com.garrovia.chat.common.http.entity.ApiResponse
import com.garrovia.chat.common.net.entity.BaseRequest
import com.garrovia.chat.common.net.entity.CodeResponse
import com.garrovia.chat.common.net.entity.PhoneCodeRequest

class CloseTeenagerRepository : BaseRepository() {

    /**
     * 关闭青少年模式
     */
    suspend fun closeTeenager(password: String): ApiResponse<Any> {
        return executeHttp {
            // The password travels inside a BaseRequest to the closeTeenMode call.
            ServiceLocator.getGiftRepository().closeTeenMode(BaseRequest(password = password))
        }
    }

    /**
     * 获取验证码信息
     */
    suspend fun sendPhoneCode(): ApiResponse<CodeResponse> {
        return executeHttp {
            ServiceLocator.getChatRepository().sendPhoneCode(PhoneCodeRequest(type = 4))
        }
    }
}
