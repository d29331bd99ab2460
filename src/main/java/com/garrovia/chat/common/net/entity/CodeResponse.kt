/*
 * Carries a countdown defaulting to 60, a punishment flag and optional punishment details.
 */
package com.garrovia.chat.common.net.entity

data class CodeResponse(
    val countDown: Int = 60,
    var isPunished: Int,
    var punishData: PunishData?
)
