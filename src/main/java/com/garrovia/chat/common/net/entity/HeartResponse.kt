/*
 * Wraps a single non-null gift string read from a response.
 */
package com.garrovia.chat.common.net.entity

data class HeartResponse(val gift: String)
