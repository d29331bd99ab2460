/*
 * Carries the fields of a common-words edit request, all nullable, so any of them may be left
 * null.
 */
package com.garrovia.chat.common.net.entity

data class EditCommonWordsRequest(
    val text: String?,
    val image: String?,
    val audio: String?,
    val size: Int?,
    val duration: Int?,
    val id: Int?
)
