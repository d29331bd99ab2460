/*
 * One page of like-history entries; lastId may be null.
 */
package com.garrovia.chat.common.net.entity

data class LikeHistoryBean(
    val lastId: Int?,
    val list: List<LikeHistoryUser>
)
