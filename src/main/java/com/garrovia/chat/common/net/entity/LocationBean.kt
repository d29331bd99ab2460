/*
 * Immutable pairing of a province and a city, each with ID and name.
 */
package com.garrovia.chat.common.net.entity

data class LocationBean(
    val provinceId: Int,
    val provinceName: String,
    val cityId: Int,
    val cityName: String
)
