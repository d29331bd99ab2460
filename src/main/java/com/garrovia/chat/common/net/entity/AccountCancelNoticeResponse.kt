/*
 * Response holding the account cancellation notice as a single text string.
 */
package com.garrovia.chat.common.net.entity

data class AccountCancelNoticeResponse(
    val text: String
)
