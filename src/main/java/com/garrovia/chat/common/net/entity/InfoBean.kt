/*
 * Holds a user's profile fields; diamond and amount are strings, not numbers.
 */
package com.garrovia.chat.common.net.entity

data class InfoBean(
    val userId: String,
    val avatar: String,
    val nickname: String,
    val status: Int,
    val availableDate: String,
    val diamond: String,
    val amount: String
)
