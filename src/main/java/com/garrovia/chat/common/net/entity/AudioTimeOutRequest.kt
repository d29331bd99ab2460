/*
 * Carries a single nullable room id for an audio timeout request.
 */
package com.garrovia.chat.common.net.entity

data class AudioTimeOutRequest(
  val roomId: String?
)
