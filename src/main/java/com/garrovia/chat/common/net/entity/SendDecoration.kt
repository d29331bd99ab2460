/*
 * Holds two nullable strings, and both must still be passed explicitly.
 */
package com.garrovia.chat.common.net.entity

data class SendDecoration(
    val rightBubble: String?,
    val avatarFrame: String?,
)
