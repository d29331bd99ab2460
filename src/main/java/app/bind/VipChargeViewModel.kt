/*
 * Exposes VIP purchase calls to the UI. Each action runs a repository call through
 * launchWithCallback and posts the result to a SingleEventLiveData, so observers see each result
 * once. Orders go to payInfo, diamond/gold purchases go to diamondBuyResult, and getVip goes to
 * buyVipResult. The chosen pay method is kept as plain state.
 */
package app.bind

import app.topup.VipChargeRepository
import com.garrovia.chat.common.base.BaseViewModel
import com.garrovia.chat.common.net.entity.BuyVipResponse
import com.garrovia.chat.common.net.entity.PayInfoBean
import unnamed.SingleEventLiveData

class VipChargeViewModel : BaseViewModel() {
    var page = 1

    val vipService by lazy { VipChargeRepository() }

    val payInfo = SingleEventLiveData<PayInfoBean>()
    fun createVipOrder(vipType:Int,payType:Int) {
        launchWithCallback(
            { vipService.createVipOrder(vipType,payType) },
            { payInfo.setValue(it) }
        )
    }

    val buyVipResult = SingleEventLiveData<BuyVipResponse>()
    fun diamondAndGoldBuyVip( diamondType: Int, payType: Int) {
        launchWithCallback(
            { vipService.diamondAndGoldBuyVip(diamondType, payType) },
            { diamondBuyResult.setValue(it) }
        )
    }
    val diamondBuyResult = SingleEventLiveData<Any>()

    /** The pay method a web page chose for its VIP order (1 WeChat, 2 Alipay), read back at the pay step. */
    private var payMethod = 0
    fun selectPayMethod(method: Int) { payMethod = method }
    fun currentPayMethod() = payMethod
    /**
     * Passes goodsId as the vipType argument of createVipOrder, so the result arrives in payInfo,
     * the same object payInfoState returns.
     */
    fun requestPayInfo(goodsId: Int, payType: Int) = createVipOrder(goodsId, payType)
    fun payInfoState() = payInfo
    fun getVip() {
        launchWithCallback(
            { vipService.getVip() },
            { buyVipResult.setValue(it) })
    }
}
