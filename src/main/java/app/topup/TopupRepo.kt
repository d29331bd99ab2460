/*
 * Wraps the top-up calls of the VIP repository from ServiceLocator: exchanging a product, listing
 * products, reading the balance, creating a recharge order and querying one. Each method sets only
 * the BaseRequest fields its call needs and runs the call inside executeHttp from BaseRepository,
 * which returns the ApiResponse. Some calls take the BaseRequest itself, while the list and order
 * queries first flatten it into a map with JsonParser.
 */
package app.topup

import com.garrovia.chat.common.http.entity.ApiResponse
import com.garrovia.chat.common.net.entity.BalanceBean
import com.garrovia.chat.common.net.entity.BaseRequest
import com.garrovia.chat.common.net.entity.GoodsResponse
import com.garrovia.chat.common.net.entity.PayInfoBean
import com.garrovia.chat.common.net.entity.Platform
import app.common.network.BaseRepository
import app.network.ServiceLocator
import app.util.JsonParser

/**
 * 充值、兑换与订单查询
 */
class TopupRepo : BaseRepository() {


    /**
     * 兑换商品
     * @param id 商品ID
     */
    suspend fun exchange(id: Int): ApiResponse<GoodsResponse> {
        return executeHttp {
            val body = BaseRequest(id = id)
            ServiceLocator.getVipRepository().exchange(body)
        }
    }

    /**
     * 获取商品列表
     * @param site 商品类型
     */
    suspend fun getGoodsList(site: Int = 0): ApiResponse<GoodsResponse> {
        return executeHttp {
            val body = BaseRequest(site = site)
            // The product-list call takes a parameter map, not the request object, so the
            // BaseRequest is converted first.
            val params = JsonParser.toMap(body)
            ServiceLocator.getVipRepository().getRechargeProducts(params)
        }
    }
    /**
     * 获取钱包余额
     */
    suspend fun getBalance(): ApiResponse<BalanceBean> {
        return executeHttp {
            // No request is built here; the balance call takes no parameters.
            ServiceLocator.getVipRepository().getBalance()
        }
    }
    /**
     * 获取充值订单
     * @param id 商品ID
     * @param payType 支付方式，支付宝对应渠道 2，其余为 1
     * @param userCouponId 优惠券ID
     */
    suspend fun getPayInfo(id: Int, payType: String, userCouponId: String): ApiResponse<PayInfoBean> {
        // ALI_PAY gives 2 and WECHAT_PAY gives 1, but any other string also falls through to 1, so
        // an unrecognised payType still creates an order on channel 1.
        val payChannel = if (payType == Platform.ALI_PAY) 2 else if (payType == Platform.WECHAT_PAY) 1 else 1
        return executeHttp {
            // The computed channel goes in the method field, and the coupon id is passed on
            // unchanged.
            val body = BaseRequest(id = id, method = payChannel, userCouponId = userCouponId)
            ServiceLocator.getVipRepository().createRechargeOrder(body)
        }
    }

    /**
     * 查询订单充值状态
     * @param sn 订单号
     */
    suspend fun checkPayState(sn: String): ApiResponse<PayInfoBean> {
        return executeHttp {
            val body = BaseRequest(sn = sn)
            // Only sn is set, so the order is looked up by its order number alone.
            val params = JsonParser.toMap(body)
            ServiceLocator.getVipRepository().queryRechargeOrder(params)
        }
    }

    // 查询订单信息
    suspend fun getHideRealInfo(sn: String): ApiResponse<PayInfoBean> {
        // This performs the same queryRechargeOrder request as checkPayState with the same sn,
        // so both return the same PayInfoBean.
        return executeHttp {
            val body = BaseRequest(sn = sn)
            val params = JsonParser.toMap(body)
            ServiceLocator.getVipRepository().queryRechargeOrder(params)
        }
    }
}
