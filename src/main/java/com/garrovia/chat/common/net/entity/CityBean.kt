/*
 * Pairs a non-null integer id with a non-null name.
 */
package com.garrovia.chat.common.net.entity

data class CityBean(
    val id: Int,
    val name: String
)
