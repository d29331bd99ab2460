/*
 * Carries the product list response, including balances, an optional coupon, the pay platforms and
 * the default pay option.
 */
package com.garrovia.chat.common.net.entity

data class GoodsResponse(
    val amount: String,
    val diamond: String,
    val products: List<GoodsBean>,
    val userCouponInfo: CouponBean?,
    val isHaveCoupon: Int,
    val platforms: List<Platform>,
    val defaultPay: String
) {
    /**
     * Only exactly 1 counts as having a coupon.
     */
    fun isHaveCoupon() = isHaveCoupon == 1
}
