/*
 * Holds one recharge setting, nativePay, which defaults to 1 when omitted.
 */
package com.garrovia.chat.common.net.entity

data class RechargeType(
    var nativePay: Int = 1
)
