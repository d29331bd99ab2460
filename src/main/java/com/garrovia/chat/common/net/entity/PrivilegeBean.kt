/*
 * Describes one privilege entry, with icon, title and description, as listed in PriceBean.
 */
package com.garrovia.chat.common.net.entity

data class PrivilegeBean(
    val icon: String,
    val title: String,
    val desc: String,
)
