/*
 * Holds an exchange result: amount and diamond as strings, plus a product list.
 */
package com.garrovia.chat.common.net.entity

data class ExchangeResponse (
    val amount: String,
    val diamond: String,
    val products: List<GoodsBean>
)
