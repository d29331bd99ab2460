/*
 * Holds a user's uid, nickname, avatar, frame and selection flag; every field has a default, and
 * only uid is read-only.
 */
package com.garrovia.chat.common.net.entity

data class UserBean(
    val uid: String = "",
    var nickname: String = "nickname",
    var avatar: String = "",
    var frame: String = "",
    var isPicked: Boolean = true // 默认选中
)
