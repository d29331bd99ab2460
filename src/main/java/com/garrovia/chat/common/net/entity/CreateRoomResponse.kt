/*
 * Room-creation result; when built without them, roomId and streamId default to empty strings,
 * needRecharge to false.
 */
package com.garrovia.chat.common.net.entity

data class CreateRoomResponse(
    val roomId: String? = "",
    val streamId: String? = "",
    val callPrice: String?,//通话资费
    val videoCardPrice: String?,//视频卡价格
    val tipList: List<String>,
    val targetNickname: String,
    val needRecharge: Boolean = false,
    val callContent: String = ""
)
