/*
 * Login data built from a code and a type; yidun_token and userId default to empty strings.
 */
package com.garrovia.chat.common.net.entity

data class ThirdLoginRequest(
    val code: String,
    val type: Int,
    val yidun_token: String? = "",
    val userId: String = "",
)
