package com.garrovia.chat.common.net.entity

/**
 * IM 签名（UserApi.getImSig），callers read only sign.
 */
data class ImSigBean(
    val sign: String? = null
)
