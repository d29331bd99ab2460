/*
 * Holds one user's profile fields, including a VIP flag; profile and decoration may be null.
 */
package com.garrovia.chat.common.net.entity

data class MineTiaBean(val userId: String, val avatar: String, val nickname: String,
                        val age: String, val sex: Int, val profile: String?, val times: Int,
                        val updateTime: String, val isVip: Boolean, val decoration: DecorationBean?)
