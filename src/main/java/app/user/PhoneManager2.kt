/*
 * Wraps two chat-service calls, logout and sending a phone code, in BaseRepository's executeHttp,
 * looking up the chat repository from ServiceLocator on each call.
 */
package app.user

import app.common.network.BaseRepository
import app.network.ServiceLocator
import app.util.WatchManUtil
import com.garrovia.chat.common.http.entity.ApiResponse
import com.garrovia.chat.common.net.entity.CodeResponse
import com.garrovia.chat.common.net.entity.PhoneCodeRequest

class PhoneManager2 : BaseRepository() {

    suspend fun logout(): ApiResponse<Any>? {
        return executeHttp {
            ServiceLocator.getChatRepository().logout()
        }
    }

    suspend fun sendCode(type: Int, phone: String): ApiResponse<CodeResponse> {
        return executeHttp {
            // The token is fetched inside the executeHttp block, so each send gets a fresh one and
            // sends it with type and phone.
            val token = WatchManUtil.fetchToken()
            val request = PhoneCodeRequest(type, phone, token)
            ServiceLocator.getChatRepository().sendCode(request)
        }
    }

}
