/*
 * Groups a province's id and name with its list of CityBean entries.
 */
package com.garrovia.chat.common.net.entity

data class ProvinceBean(
    val cites: List<CityBean>,
    val id: Int,
    val name: String
)
