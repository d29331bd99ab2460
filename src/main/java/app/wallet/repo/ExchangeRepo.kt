/*
 * Fetches the exchangeable money products and submits an exchange for one product, each request
 * run inside executeHttp and sent to the repository that ServiceLocator.getVipRepository()
 * returns.
 */
package app.wallet.repo

import app.common.network.BaseRepository
import app.network.ServiceLocator
import com.garrovia.chat.common.http.entity.ApiResponse
import com.garrovia.chat.common.net.entity.BaseRequest
import com.garrovia.chat.common.net.entity.ExchangeResponse

class ExchangeRepo : BaseRepository() {
    suspend fun getExchangeList(): ApiResponse<ExchangeResponse> {
        return executeHttp { ServiceLocator.getVipRepository().getMoneyProducts() }
    }


    suspend fun goldExchange(id: Int): ApiResponse<ExchangeResponse> {
        return executeHttp {
            // The product id is the only field this request sets.
            val request = BaseRequest(
                productId = id
            )
            ServiceLocator.getVipRepository().exchangeV2(request)
        }

    }
}
