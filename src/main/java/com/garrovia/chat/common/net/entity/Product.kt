package com.garrovia.chat.common.net.entity

/**
 * tag defaults to an empty string, so a missing tag never yields null.
 */
data class Product(
    val amount: Int, //价格
    val canWithdraw: Int, //赠送可提现金额
    val goldCoin: Int, //赠送金币
    val id: String, // 商品id
    val tag: String = "" //标签
)
