/*
 * Describes one user entry for display; the first nine fields are read-only, while the last five
 * can be changed after creation.
 */
package com.garrovia.chat.common.net.entity

data class HomeEntertainmentUser(
    val avatar: String,
    val isOnline: Int,
    val isRealName: Boolean,
    val isRealPerson: Int,
    val nickname: String,
    val price: String,
    val profile: String,
    val type: Int,
    val userId: String,
    var videoCardDesc: String?,
    var faceScore: Int,
    var bgVideo: String?,
    var enableCall: Int,
    var decoration: DecorationBean?
)
