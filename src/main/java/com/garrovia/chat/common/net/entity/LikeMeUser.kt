/*
 * One liking user's fields, all read-only except isFlop, which can be changed after creation.
 */
package com.garrovia.chat.common.net.entity

data class LikeMeUser(
    val vagueAvatar: String,
    val avatar: String,
    val id: Int,
    val isNew: Int,
    val isPair: Int,
    val nickname: String,
    val nowArea: String,
    val userId: String,
    val userTag: String,
    var isFlop: Int,
    val info: String
)
