/*
 * Groups GiftIntro entries under a title and an intro text.
 */
package com.garrovia.chat.common.net.entity

data class GiftBoxIntro(val gifts: List<GiftIntro>, val intro: String, val title: String)
