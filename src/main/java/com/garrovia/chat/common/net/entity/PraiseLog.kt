/*
 * One praise entry: the user's profile fields, time, content, feed reference and read flag.
 */
package com.garrovia.chat.common.net.entity

/**
 * feedFirstPic and decoration are nullable; recommendTitle and recommendIconType default to null.
 */
data class PraiseLog(
    val age: Int,
    val avatar: String,
    val feedFirstPic: String?,
    val id: Int,
    val nickname: String,
    val sex: Int,
    val time: String,
    val uid: String,
    val content: String,
    val isRead: Int,
    var idCardState: Int,
    var isVideo: Int,
    var feedId: String,
    var isVip: Boolean,
    val recommendTitle: String? = null, //推荐标签
    val recommendIconType: Int? = null, //推荐图标
    val heartBeatStatus: Int,
    var decoration: DecorationBean?
)
