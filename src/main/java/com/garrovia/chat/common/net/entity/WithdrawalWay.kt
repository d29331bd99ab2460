/*
 * Pairs a nullable integer type with a nullable url string.
 */
package com.garrovia.chat.common.net.entity

data class WithdrawalWay(
    val type: Int?,
    val url: String?
)
