/*
 * Provides phone-number login and verification-code sending. Each runs through executeHttp after
 * fetching a WatchMan token and wrapping it with the caller's inputs in a request body.
 */
package app.login

import app.common.network.BaseRepository
import app.network.ServiceLocator
import app.util.WatchManUtil
import com.garrovia.chat.common.net.entity.BaseRequest
import com.garrovia.chat.common.net.entity.PhoneCodeRequest

class PhoneLoginRepo : BaseRepository(){
    /**
     * 短信登录
     */
    suspend fun loginByPhone(phone : String, code : String) = executeHttp{
        // The WatchMan token goes in the token field here, whereas sendCode below puts it in
        // yidun_token.
        val watchManToken = WatchManUtil.fetchToken()
        val body = BaseRequest(
            phone = phone,
            code = code,
            token = watchManToken
        )
        val api = ServiceLocator.getRelationRepository()
        val responese = api.phoneLogin(body)
        responese
    }

    /**
     * 获取验证码
     */
    suspend fun sendCode(phone : String) = executeHttp {
        val watchManToken = WatchManUtil.fetchToken()
        val body = PhoneCodeRequest(
            type = 1,
            phone = phone,
            yidun_token = watchManToken
        )
        // Code sending uses the chat repository, while phone login uses the relation repository.
        val api = ServiceLocator.getChatRepository()
        val responese = api.sendCode(body)
        responese
    }
}
