/*
 * All three fields, including num, are required non-null strings.
 */
package com.garrovia.chat.common.net.entity

data class SendProductRequest(
    val id: String,
    val toUserId: String,
    val num: String,
)
