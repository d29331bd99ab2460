/*
 * Wraps the single Alibaba Cloud token returned by a request.
 */
package com.garrovia.chat.common.net.entity

data class AliToken(
    /**
     * 阿里云token
     */
    val token: String
)
