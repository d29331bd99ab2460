/*
 * Both requests go through executeHttp to the VIP repository, and each result goes to its own
 * single-event LiveData for the picker to observe. The two calls share no state and may run in any
 * order.
 */
package viewmodels

import app.common.network.BaseRepository
import app.network.ServiceLocator
import com.garrovia.chat.common.base.BaseViewModel
import com.garrovia.chat.common.net.entity.CheckCouponResponse
import com.garrovia.chat.common.net.entity.CouponResponse
import unnamed.SingleEventLiveData

/**
 * The coupon picker's view model: my coupons (the backpack) and whether a picked one may still be
 * used.
 */
class CouponViewModel : BaseViewModel() {

    val couponListState = SingleEventLiveData<CouponResponse>()

    val checkCouponState = SingleEventLiveData<CheckCouponResponse>()

    /**
     * An empty anonymous subclass, created on first use, only to reach executeHttp.
     */
    private val repository by lazy { object : BaseRepository() {} }

    fun loadCoupons() {
        launch({ repository.executeHttp { ServiceLocator.getVipRepository().getBackpackList(emptyMap()) } }, couponListState)
    }

    fun checkCoupon(id: String) {
        launch({ repository.executeHttp { ServiceLocator.getVipRepository().checkValidCoupon(mapOf("id" to id)) } }, checkCouponState)
    }
}
