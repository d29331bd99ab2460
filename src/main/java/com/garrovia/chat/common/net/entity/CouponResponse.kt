/*
 * Carries a non-null list of CouponBean entries for coupon responses.
 */
package com.garrovia.chat.common.net.entity

data class CouponResponse(
    val list: List<CouponBean>
)
