/*
 * Wraps a list of online-state entries; the list itself may be null.
 */
package com.garrovia.chat.common.net.entity

data class UserOnlineListResponse(
    val list: List<UserOnlineBean>?
)
