/*
 * Pairs the content to sign with its signature for Alipay authorization.
 */
package com.garrovia.chat.common.net.entity

data class AlipayAuthSign(
    /**
     * 待签名字符串
     */
    val signContent: String,
    /**
     * 签名
     */
    val sign: String
)
