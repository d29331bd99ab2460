package com.garrovia.chat.common.net.entity

/**
 * Four flags, one for each of video, relation, friend and fans.
 */
data class ChatUnReadResponse(
    val video: Boolean,
    val relation: Boolean,
    val friend: Boolean,
    val fans: Boolean
)
