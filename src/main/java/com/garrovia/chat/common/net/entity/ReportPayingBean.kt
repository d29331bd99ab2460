package com.garrovia.chat.common.net.entity

/**
 * @property targetUids 目标uid
 */
data class ReportPayingBean(
    val targetUids: Set<String>,
    val status: Int
)
