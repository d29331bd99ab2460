/*
 * One voice price option with an id, a name and an allowChoose integer.
 */
package com.garrovia.chat.common.net.entity

data class VoicePriceDist(val id: Int, val name: String, val allowChoose: Int)
