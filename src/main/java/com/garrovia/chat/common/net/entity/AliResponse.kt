/*
 * Ali response with status code, message, request code, token and carrier name.
 */
package com.garrovia.chat.common.net.entity

data class AliResponse(
    val code: String,
    val msg: String,
    val requestCode: Int,
    val token: String,
    /**
     * 运营商名称
     */
    val vendorName: String
)
