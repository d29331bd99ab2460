/*
 * Pairs two non-null strings, info and title, in one value.
 */
package com.garrovia.chat.common.net.entity

data class BaseInfo(
    val info: String,
    val title: String,
)
