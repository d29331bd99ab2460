package com.garrovia.chat.common.net.entity

/**
 * 封装返回socket
 *
 */
data class SocketIoResponse(
    val code: Int,
    val data: SocketDataBean? = null
)
