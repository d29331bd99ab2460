/*
 * Flat value holder that gathers the fields one socket payload may carry.
 */
package com.garrovia.chat.common.net.entity

/**
 * Every field except hasVideoCard and homeSite is nullable, so readers must handle absent values;
 * degreeImInput, newCplevelId and degreeTargetAvatar are var and can change after construction.
 */
data class SocketDataBean(
    val msg: String?,
    val content: String?,
    val explain: String?,
    val icon: String?,
    val id: Int?,
    val tip: String?,
    val title: String?,
    val validityText: String?,
    val degree: String?,
    val degreeTip: String?,
    val degreeIcon: String?,
    var degreeImInput: String?,
    var newCplevelId: String?,
    var degreeTargetAvatar: String?,
    val targetUserId: String?,
    val taskId: Int?,
    val amount: String?,
    val unit: String?,
    val hasVideoCard: Boolean,
    val uid: String?,
    val clientId: String?,
    val noOpenTitle: String?,
    val homeSite: Int,
)
