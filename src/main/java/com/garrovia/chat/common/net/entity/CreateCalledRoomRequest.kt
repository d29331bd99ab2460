/*
 * Called-room request; roomId may be null and pageSource stays reassignable.
 */
package com.garrovia.chat.common.net.entity

data class CreateCalledRoomRequest(
    val type: String,
    val targetUid: String,
    val roomId: String?,
    var pageSource: String?
)
