/*
 * Plain data class of user fields with no parceling; degree and decoration may be null.
 */
package com.garrovia.chat.common.net.entity

data class ImZenraRioResponse(
    val uid: String,
    val avatar: String,
    var nickname: String,
    val degree: Number?,
    val online_time: Long,
    val last_msg_time: Long,
    var isVip: Boolean,
    var isOnline: Int,
    val decoration: DecorationBean?,
    var isTop: Int,
    var sex:Int
)
