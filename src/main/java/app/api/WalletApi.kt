/*
 * Declares the Retrofit suspend endpoints for wallet features: real-name info, balance, recharge
 * and VIP orders, currency exchange, asset logs, backpack coupons and withdrawals. Order creation
 * and order query share PayInfoBean, and the withdraw page and withdraw apply share
 * TellerDrawPage, so each flow reads one response model. Parameters go either as a free-form query
 * map or as a request body. Paths begin with a slash, so Retrofit resolves them from the host root
 * of the base URL.
 */
package app.api

import com.garrovia.chat.common.net.entity.AssetLog
import com.garrovia.chat.common.net.entity.BalanceBean
import com.garrovia.chat.common.net.entity.BankcardResp
import com.garrovia.chat.common.net.entity.BaseRequest
import com.garrovia.chat.common.net.entity.CheckCouponResponse
import com.garrovia.chat.common.net.entity.CouponResponse
import com.garrovia.chat.common.net.entity.CreateVipOrderRequest
import com.garrovia.chat.common.net.entity.DrawApply
import com.garrovia.chat.common.net.entity.ExchangeResponse
import com.garrovia.chat.common.net.entity.GoodsResponse
import com.garrovia.chat.common.net.entity.PageBean
import com.garrovia.chat.common.net.entity.PayInfoBean
import com.garrovia.chat.common.net.entity.TellerDrawPage
import com.garrovia.chat.common.net.entity.TrueName
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

interface WalletApi {

    @GET("/user/getHideRealInfo")
    suspend fun getHideRealInfo(): TrueName

    @GET("/money/balance")
    suspend fun getBalance(): BalanceBean

    /**
     * 充值商品列表
     */
    @GET("/recharge/productlist")
    suspend fun getRechargeProducts(
        @QueryMap map: Map<String, @JvmSuppressWildcards Any>
    ): GoodsResponse

    @GET("/money/productlist")
    suspend fun getMoneyProducts(): ExchangeResponse

    @POST("/money/exchange")
    suspend fun exchange(@Body request: BaseRequest): GoodsResponse

    @POST("/v2/recharge/order")
    suspend fun createRechargeOrder(@Body request: BaseRequest): PayInfoBean

    /**
     * 创建 VIP 充值订单
     */
    @POST("/v2/vip/createOrder")
    suspend fun createVipOrder(@Body body: CreateVipOrderRequest): PayInfoBean

    @GET("/recharge/orderQuery")
    suspend fun queryRechargeOrder(
        @QueryMap map: Map<String, @JvmSuppressWildcards Any>
    ): PayInfoBean

    @GET("/money/assetLogList")
    suspend fun getAssetLogs(
        @QueryMap map: Map<String, Int>
    ): PageBean<AssetLog>

    @GET("/backpack/list")
    suspend fun getBackpackList(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): CouponResponse
    @GET("/backpack/checkValid")
    suspend fun checkValidCoupon(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): CheckCouponResponse

    @POST("/money/exchangeV2")
    suspend fun exchangeV2(@Body body: BaseRequest): ExchangeResponse
    @GET("/money/withdrawPage")
    suspend fun getWithdrawPage(): TellerDrawPage

    @POST("/money/withdrawApply")
    suspend fun applyWithdraw(@Body drawApply: DrawApply): TellerDrawPage

    @POST("/user/verifyWithdrawBankcard")
    suspend fun verifyWithdrawBankcard(
        @Body body: Map<String, String>
    ): BankcardResp
}
