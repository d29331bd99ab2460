/*
 * Immutable record of a love ID, a status code and a hot number string.
 */
package com.garrovia.chat.common.net.entity

data class LoveBlessData(
    val loveId: Int,
    val status: Int,
    val loveHotNum: String
)
