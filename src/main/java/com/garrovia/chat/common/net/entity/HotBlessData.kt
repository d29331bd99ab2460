/*
 * Holds a hot entry's id and integer status, with its count kept as text.
 */
package com.garrovia.chat.common.net.entity

data class HotBlessData(
    val hotId: Int,
    val status: Int,
    val hotCount: String,
)
