/*
 * Holds a price option's id and name, plus an integer allowChoose flag.
 */
package com.garrovia.chat.common.net.entity

data class MessagePriceDist(
    val id: Int,
    val name: String,
    val allowChoose: Int
)
