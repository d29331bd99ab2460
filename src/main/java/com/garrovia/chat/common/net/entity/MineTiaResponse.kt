/*
 * Carries a list of MineTiaBean items, an optional lastId and a vip flag.
 */
package com.garrovia.chat.common.net.entity

data class MineTiaResponse(
    val list: List<MineTiaBean>,
    val lastId: Int? = null,
    val vip: Boolean //true：vip  false : 非vip
)
