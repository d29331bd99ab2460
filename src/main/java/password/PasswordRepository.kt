/*
 * Sets or changes the login password by putting the new password and its SMS code into one
 * request, which is sent through the chat repository inside executeHttp.
 */
package password

import app.network.ServiceLocator
import com.garrovia.chat.common.http.entity.ApiResponse
import com.garrovia.chat.common.net.entity.BaseRequest
import app.common.network.BaseRepository

class PasswordRepository : BaseRepository() {
    /**
     * 设置、修改登录密码
     */
    suspend fun setPassword(password: String, code: String): ApiResponse<Any> = executeHttp {
        val request = BaseRequest(password = password, smsCode = code)
        ServiceLocator.getChatRepository().setLoginPassword(request)
    }
}
