/*
 * Carries a new user's profile fields; only inviteCode is mutable and may be skipped at
 * construction.
 */
package com.garrovia.chat.common.net.entity

data class EditForNewUserRequest(
        val nickname: String,
        val avatar: String,
        val sex: String,
        val birthday: String,
        var inviteCode: String = ""
)
