/*
 * Holds a single nullable integer id naming the common word to delete.
 */
package com.garrovia.chat.common.net.entity

data class DeleteCommonWordRequest(
    val id: Int?
)
