/*
 * Models one feed comment with its author's details and an optional parent reply.
 */
package com.garrovia.chat.common.net.entity

/**
 * Only parentId, parentNickname and decoration may be null; isShowTips and decoration can be
 * changed after construction.
 */
data class FeedComment(
    val age: Int,
    val avatar: String,
    val content: String,
    val id: Int,
    val idCardState: Int,
    val isSelfComment: Int,
    val nickname: String,
    val parentId: Int?,
    val parentNickname: String?,
    val sex: Int,
    val time: String,
    val uid: String,
    var isShowTips: Int,
    var decoration: DecorationBean?
)
