/*
 * Wraps a single praise count as its own data class.
 */
package com.garrovia.chat.common.net.entity

data class PraiseNum(
    val praiseNum: Int
)
