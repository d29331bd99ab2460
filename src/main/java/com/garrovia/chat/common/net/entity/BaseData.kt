/*
 * Holds one list of UserBean entries, which is null when omitted.
 */
package com.garrovia.chat.common.net.entity

data class BaseData(
    // recommend 推荐用户
    val recommend: List<UserBean>? = null,
)
