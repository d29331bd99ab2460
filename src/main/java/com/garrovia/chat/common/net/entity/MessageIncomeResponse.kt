/*
 * Wraps a list of MessageIncomeBean entries; the list itself is never null.
 */
package com.garrovia.chat.common.net.entity

data class MessageIncomeResponse(
    val list: List<MessageIncomeBean>
)
