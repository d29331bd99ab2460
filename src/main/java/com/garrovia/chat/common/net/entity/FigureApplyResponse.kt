package com.garrovia.chat.common.net.entity

/**
 * 形象申请信息，callers read only status.
 */
data class FigureApplyResponse(
    val status: Int = 0
)
