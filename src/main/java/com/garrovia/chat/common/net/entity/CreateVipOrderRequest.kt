/*
 * VIP order request pairing a goods id with a payment method code.
 */
package com.garrovia.chat.common.net.entity

data class CreateVipOrderRequest(
    val goodsId: Int,
    val payMethod: Int//支付方式
)
