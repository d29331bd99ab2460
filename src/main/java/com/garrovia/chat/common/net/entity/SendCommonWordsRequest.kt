/*
 * Holds two required strings; yidun_token is optional and defaults to null.
 */
package com.garrovia.chat.common.net.entity

data class SendCommonWordsRequest(
    val toUserId: String,
    val id: String,
    val yidun_token: String? = null,
)
