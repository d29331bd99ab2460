/*
 * Sends a product request through the chat repository from ServiceLocator, wrapped by executeHttp
 * so that the suspend call yields an ApiResponse.
 */
package app.topup

import app.common.network.BaseRepository
import app.network.ServiceLocator
import com.garrovia.chat.common.http.entity.ApiResponse
import com.garrovia.chat.common.net.entity.SendProductRequest

class StoreSendRepository : BaseRepository() {

    //发送产品请求
    suspend fun sendProduct(sendProductRequest: SendProductRequest): ApiResponse<Any> = executeHttp {
        ServiceLocator.getChatRepository().sendProduct(sendProductRequest)
    }
}
