/*
 * Wraps the chat service calls used to bind and unbind accounts. One fetches an Alipay auth
 * signature, one binds a third-party account, and two unbind Alipay or a bank card. Each suspend
 * method looks up the chat repository from ServiceLocator when it is called and runs that request
 * as the block passed to executeHttp, returning its ApiResponse.
 */
package app.bind

import app.common.network.BaseRepository
import app.network.ServiceLocator
import com.garrovia.chat.common.http.entity.ApiResponse
import com.garrovia.chat.common.net.entity.AliUnBindRequest
import com.garrovia.chat.common.net.entity.AlipayAuthSign
import com.garrovia.chat.common.net.entity.BankUnBindRequest
import com.garrovia.chat.common.net.entity.MyDetailBean
import com.garrovia.chat.common.net.entity.ThirdLoginRequest

class BindAccountRepository : BaseRepository() {

    suspend fun alipayLoginAuthSign(): ApiResponse<AlipayAuthSign> {
        return executeHttp {
            ServiceLocator.getChatRepository().alipayLoginAuthSign()
        }
    }

    /**
     * code, type and userId go into the same ThirdLoginRequest used by thirdLogin, so callers may
     * omit userId and use the default.
     */
    suspend fun thirdBind(code: String, type: Int, userId: String = ""): ApiResponse<MyDetailBean> {
        return executeHttp {
            ServiceLocator.getChatRepository()
                .thirdLogin(ThirdLoginRequest(code, type, userId))
        }
    }

    /**
     * 解绑支付宝
     */
    suspend fun unbindAli(): ApiResponse<Any> {
        return executeHttp {
            // The request is built with the constant 5, not a caller argument.
            ServiceLocator.getChatRepository()
                .aliUnBind(AliUnBindRequest(5))
        }
    }

    /**
     * 解绑银行卡
     */
    suspend fun unbindBank(id: Int): ApiResponse<Any> {
        return executeHttp {
            // The caller's id is forwarded unchanged in the request.
            ServiceLocator.getChatRepository()
                .bankUnBind(BankUnBindRequest(id))
        }
    }


}
