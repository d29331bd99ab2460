/*
 * Names an account record and platform; the token and numeric account id are optional.
 */
package com.garrovia.chat.common.net.entity

data class DrawApply(
    val id: String,//账号信息ID
    val platform: String,//平台名称
    var yidun_token: String? =null,
    val accountId:Int? = null
)
