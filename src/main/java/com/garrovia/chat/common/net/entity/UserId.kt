/*
 * Wraps a single user id string as its own data object.
 */
package com.garrovia.chat.common.net.entity

data class UserId(val userId: String)
