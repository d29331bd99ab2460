/*
 * Calling-room request; source and fastMatchLogId may be null, pageSource stays reassignable.
 */
package com.garrovia.chat.common.net.entity

data class CreateCallingRoomRequest(
    val type: String,
    val targetUid: String,
    val source: Int?,
    val fastMatchLogId: Int?,
    var pageSource: String?
)
