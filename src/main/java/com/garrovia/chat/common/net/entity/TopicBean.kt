package com.garrovia.chat.common.net.entity

/**
 * One quick-topic chip in the chat screen: the common-word id and the text shown.
 */
data class TopicBean(
    val id: Int = 0,
    val content: String = ""
)
