/*
 * Holds a nickname with an avatar value and a separate full-path avatar value.
 */
package com.garrovia.chat.common.net.entity

data class RandomNickname(
    val avatar: String,
    val fullPathAvatar: String,
    val nickname: String
)
