/*
 * Response wrapper pairing an integer code with optional match data.
 */
package com.garrovia.chat.common.net.entity

data class SocketIoBean<T>(
    val code: Int,
    val data: MatchSocketBean?
)
