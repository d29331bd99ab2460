/*
 * Carries one integer id, which is 0 when not given.
 */
package com.garrovia.chat.common.net.entity

data class BankUnBindRequest(
    val id: Int = 0
)
