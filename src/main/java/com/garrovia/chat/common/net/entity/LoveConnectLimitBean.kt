/*
 * Title, content and type record, converted to JSON by Moshi through the matching generated
 * adapter.
 */
package com.garrovia.chat.common.net.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoveConnectLimitBean(
    val title: String,
    val content: String,
    val type: Int
)
