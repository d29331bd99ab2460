/*
 * Holds one user entry with profile fields and follow state.
 */
package com.garrovia.chat.common.net.entity

/**
 * Only isFollowed is mutable, so it can change after construction.
 */
data class SmallScripListBean(
    val uid: String,
    val nickname: String,
    val avatar: String,
    val age: Int,
    val sex: Int,
    var isFollowed: Int,
)
