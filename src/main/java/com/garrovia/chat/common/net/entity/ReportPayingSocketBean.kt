package com.garrovia.chat.common.net.entity

import com.squareup.moshi.JsonClass

/**
 * 是否在收费状态中
 */
@JsonClass(generateAdapter = true)
data class ReportPayingSocketBean(
    val userId: String,
    val status: Int,
    val expireTime: Int
)
