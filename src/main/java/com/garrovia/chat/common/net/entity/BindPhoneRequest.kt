package com.garrovia.chat.common.net.entity

/**
 * Holds the phone number and its code for binding.
 */
data class BindPhoneRequest(
    val phone: String,
    val code: String
)
