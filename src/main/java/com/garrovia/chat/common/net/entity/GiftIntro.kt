/*
 * Holds a name, a price and a rate, all kept as strings.
 */
package com.garrovia.chat.common.net.entity

data class GiftIntro(val name: String, val price: String, val rate: String)
