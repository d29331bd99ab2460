/*
 * Wraps a typed list of reward entries that may be null.
 */
package com.garrovia.chat.common.net.entity

data class RewardListResponse(
    val type: Int,
    val data: List<RewardBean>?
)
