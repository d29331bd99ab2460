/*
 * Wraps a single non-null HomeEntertainmentUser in a read-only info property.
 */
package com.garrovia.chat.common.net.entity

data class EntertainInfo(
    val info: HomeEntertainmentUser
)
