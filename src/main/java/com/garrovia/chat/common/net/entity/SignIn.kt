/*
 * Holds a sign-in count with its texts, picture and check-in flag.
 */
package com.garrovia.chat.common.net.entity

data class SignIn(
    val num: Int,
    val numText: String,
    val text: String,
    val pic: String,
    val isCheckIn: Int,
)
