/*
 * Wraps four login-related network calls, each as a suspend function run through the inherited
 * executeHttp. Every method follows the same order: fetch a fresh WatchMan token, build a request
 * body around it, look up an API from ServiceLocator, and return that API's response as the
 * block's result. The login calls go to the relation repository, while code sending goes to the
 * chat repository.
 */
package app.login

import app.common.network.BaseRepository
import app.network.ServiceLocator
import app.util.WatchManUtil
import com.garrovia.chat.common.net.entity.BaseRequest
import com.garrovia.chat.common.net.entity.PhoneCodeRequest
import com.garrovia.chat.common.net.entity.ThirdLoginRequest

class LoginRepository : BaseRepository(){
    /**
     * 密码登录
     */
    suspend fun loginByPassword(account : String, passwordMd5 : String) = executeHttp{
        // The token is fetched inside the block, so each call sends its own. Here it travels in
        // the token field, not in yidun_token.
        val watchManToken = WatchManUtil.fetchToken()
        val body = BaseRequest(
            account = account,
            password = passwordMd5,
            token = watchManToken
        )
        val api = ServiceLocator.getRelationRepository()
        val responese = api.login(body)
        responese
    }


    /**
     *  快捷登录
     */
    suspend fun loginByFast(token : String,carrier : String) = executeHttp{
        // Unlike password login, the caller's token fills the token field and the WatchMan token
        // goes in yidun_token.
        val watchManToken = WatchManUtil.fetchToken()
        val body = BaseRequest(
            yidun_token = watchManToken,
            token = token,
            carrier = carrier
        )
        val api = ServiceLocator.getRelationRepository()
        val responese = api.onekeyLogin(body)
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
        val api = ServiceLocator.getChatRepository()
        val responese = api.sendCode(body)
        responese
    }

    /**
     * 第三方登录
     */

    suspend fun thirdLogin(type : Int, code : String, userId : String = "") = executeHttp{

        val watchManToken = WatchManUtil.fetchToken()
        val body = ThirdLoginRequest(
            code = code,
            type = type,
            yidun_token = watchManToken,
            userId = userId
        )
        val api = ServiceLocator.getRelationRepository()
        val responese = api.thirdLogin(body)
        responese
    }
}
