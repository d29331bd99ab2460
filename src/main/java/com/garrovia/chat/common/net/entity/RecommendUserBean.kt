/*
 * Recommended user's profile, recommendation title and icon type; decoration may be null.
 */
package com.garrovia.chat.common.net.entity

data class RecommendUserBean(
    val age: Int,
    val avatar: String,
    val nickname: String,
    val recommendIconType: Int,
    val recommendTitle: String,
    val sex: Int,
    val userId: String,
    val decoration: DecorationBean?
)
