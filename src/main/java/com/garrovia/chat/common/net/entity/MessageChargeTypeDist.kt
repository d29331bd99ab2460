/*
 * Pairs an integer key with its string value, with no logic or checks.
 */
package com.garrovia.chat.common.net.entity

data class MessageChargeTypeDist(
    val key: Int,
    val value: String
)
