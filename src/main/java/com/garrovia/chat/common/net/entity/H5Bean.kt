/*
 * Models an action message from a web page, with content fields, optional raw JSON data and flags
 * derived for call matching.
 */
package com.garrovia.chat.common.net.entity

import com.google.gson.JsonObject

data class H5Bean(
        val action: Int,   //动作类型：0-举报 1-图片 2-链接 4-通话匹配
        val code: String,
        val imageBase64: String,
        val imageUrl: String,
        val route: String,
        val subtitle: String,
        val title: String,
        val url: String,
        val copy: String,
        val couponId: String,
        val isImmersive: Boolean?,
        val switch: Int,  //是否匹配中：0-否 1-是
        val goodsId: Int,
        val payMethod: Int,
        val renewVip: Boolean,
        val data: JsonObject? = null,
) {

    /**
     * Action 4 means call matching, a code that has no constant in the companion.
     */
    val isMatchCall get() = action == 4

    /**
     * Only a switch of 1 reads as matching in progress.
     */
    val isMatching get() = switch == 1

    /**
     * Named codes for the action values 0, 1 and 2.
     */
    companion object {
        const val REPORT = 0
        const val IMAGE = 1
        const val URL = 2
    }
}
