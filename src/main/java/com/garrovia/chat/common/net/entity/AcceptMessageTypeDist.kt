package com.garrovia.chat.common.net.entity

/**
 * 接受消息类型
 */
data class AcceptMessageTypeDist(
    /**
     * 接受消息类型
     */
    val key: Int,
    val value: String
)
