/*
 * Builds VIP purchase requests and sends them through ServiceLocator repositories inside
 * executeHttp blocks. createVipOrder goes to the VIP repository and returns payment info, while
 * diamond-and-gold purchases and the VIP query go to the chat repository.
 */
package app.topup

import app.common.network.BaseRepository
import app.network.ServiceLocator
import com.garrovia.chat.common.http.entity.ApiResponse
import com.garrovia.chat.common.net.entity.BuyVipResponse
import com.garrovia.chat.common.net.entity.CreateVipOrderRequest
import com.garrovia.chat.common.net.entity.DiamondGoldVipOrderRequest
import com.garrovia.chat.common.net.entity.PayInfoBean

class VipChargeRepository : BaseRepository() {

    suspend fun createVipOrder(
        goodsId: Int,
        payMethod: Int,
    ): ApiResponse<PayInfoBean> {
        return executeHttp {
                val request = CreateVipOrderRequest(
                    goodsId = goodsId,
                    payMethod = payMethod,
                )
                ServiceLocator.getVipRepository().createVipOrder(request)
            }
    }

    /**
     * goodsId and type are passed through without checks, and the result type is Any, so the
     * caller is promised no typed payload.
     */
    suspend fun diamondAndGoldBuyVip(goodsId: Int, type: Int): ApiResponse<Any> {
        return executeHttp {
                val request = DiamondGoldVipOrderRequest(
                    goodsId = goodsId,
                    type = type)
                ServiceLocator.getChatRepository().diamondAndGoldBuyVip(request)
            }
    }

    /**
     * No request object is built here; the chat repository call takes no arguments.
     */
    suspend fun getVip(): ApiResponse<BuyVipResponse> {
        return executeHttp {
                ServiceLocator.getChatRepository().getVip()
            }
    }

}
