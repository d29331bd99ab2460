/*
 * Holds one user's profile fields; isFollowed, isVip and sign can change after creation, and
 * decoration may be null.
 */
package com.garrovia.chat.common.net.entity

data class FriendsFollowFansBean(
    val uid: String,
    val nickname: String,
    val avatar: String,
    val age: Int,
    val sex: Int,
    var isFollowed: Int,
    var isVip: Boolean,
    var sign: String,
    val decoration: DecorationBean?
)
