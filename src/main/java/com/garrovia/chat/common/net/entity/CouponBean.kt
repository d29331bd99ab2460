/*
 * Coupon data; convertDate fills expire from expireTime, which isExpired then checks.
 */
package com.garrovia.chat.common.net.entity

import app.util.TimeUtils

data class CouponBean(
    val diamondText: String?,
    val expireTime: String?,
    var expire: Long?,//到期时间戳，由 expireTime 转换
    val explain: String?,
    val icon: String?,
    val id: Int?,
    val tip: String?,
    val title: String?,
    val useCondition: String?//使用条件
) {

    fun convertDate() {
        expire = TimeUtils.parseDateTime(expireTime ?: "")
    }

    fun isExpired(): Boolean {
        // Null expire counts as 0, so expired; under 1000 ms left also counts as expired.
        return (expire ?: 0L) - System.currentTimeMillis() < 1000
    }
}
