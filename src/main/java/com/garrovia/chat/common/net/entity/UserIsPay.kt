/*
 * Pairs a user id with a Boolean flag named isPay.
 */
package com.garrovia.chat.common.net.entity

data class UserIsPay(
    val userId: String,
    val isPay: Boolean
)
