/*
 * Holds one home menu item: an integer type plus icon, title and subtitle texts, all required.
 */
package com.garrovia.chat.common.net.entity

data class HomeMenuBean(
    val type: Int,
    val icon: String,
    val title: String,
    val subtitle: String
)
