package com.garrovia.chat.common.net.entity

/**
 * 呼叫接听挂断场景
 */
data class AnswerHangupRequest(
    val roomId: String?,
    val streamId: String?,
    /**
     * 挂断类型
     */
    val type: Int
)
