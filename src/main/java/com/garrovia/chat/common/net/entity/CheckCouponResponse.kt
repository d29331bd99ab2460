/*
 * Carries an integer validity code; isValidFlag is true only when it equals 1.
 */
package com.garrovia.chat.common.net.entity

data class CheckCouponResponse(
    val isValid: Int,
    ) {
    val isValidFlag: Boolean
        get() = isValid == 1
}
