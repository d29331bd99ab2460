/*
 * Holds one user's online entry; isOnline defaults to 1, distance to empty, timestamp to zero.
 */
package com.garrovia.chat.common.net.entity

data class UserOnlineBean(
    val userId: String,
    var isOnline: Int = 1,

    val distance: String? = "",
    var timestamp: Long = 0,
    var decoration: DecorationBean? = null,
    val isNewUser: Int = 0,
    var remark: String? = null
)
