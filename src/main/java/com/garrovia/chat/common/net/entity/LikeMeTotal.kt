/*
 * Wraps a single total count in its own value.
 */
package com.garrovia.chat.common.net.entity

data class LikeMeTotal(
    val total: Int
)
