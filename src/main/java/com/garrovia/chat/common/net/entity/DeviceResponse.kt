/*
 * Holds one device token, which is an empty string if none is supplied.
 */
package com.garrovia.chat.common.net.entity

data class DeviceResponse(
    val deviceToken: String = ""
)
