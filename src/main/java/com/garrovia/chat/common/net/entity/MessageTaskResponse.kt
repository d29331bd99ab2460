/*
 * Holds one task's id, title, amount text, integer state and an optional uri.
 */
package com.garrovia.chat.common.net.entity

data class MessageTaskResponse(
    val id: Int,
    val title: String,
    val amount: String,
    val state: Int,
    val uri: String?
)
