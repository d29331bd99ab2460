/*
 * Carries income data for one message; the key and income may be null.
 */
package com.garrovia.chat.common.net.entity

data class MessageIncomeBean(
    val customerMsgKey: String?,
    val income: String?,
    val incomeState: Int,
    val useCard: Int
)
