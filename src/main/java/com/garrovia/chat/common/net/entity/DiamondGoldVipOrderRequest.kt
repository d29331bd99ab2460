/*
 * Pairs a required goods id with an integer type for an order.
 */
package com.garrovia.chat.common.net.entity

data class DiamondGoldVipOrderRequest(
    val goodsId: Int,
    val type: Int
)
