/*
 * Wraps one non-null avatar string as a single read-only request value.
 */
package com.garrovia.chat.common.net.entity

data class AvatarRequest(
  val avatar: String,
)
