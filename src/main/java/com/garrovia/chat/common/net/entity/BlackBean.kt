package com.garrovia.chat.common.net.entity

/**
 * Every field defaults to an empty string, so a missing value never becomes null.
 */
data class BlackBean(
    val nickname: String = "",
    val avatar: String = "",
    val time: String = "",
    val uid: String = ""
)
