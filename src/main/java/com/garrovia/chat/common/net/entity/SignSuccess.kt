/*
 * Immutable value holder for one sign result; equality and copying come from the data class.
 */
package com.garrovia.chat.common.net.entity

/**
 * Only title may be omitted, and isNeedRealVerify is an Int flag.
 */
data class SignSuccess(
    val bottomTitle: String,
    val icon: String,
    val isNeedRealVerify: Int,
    val subTitle: String,
    val title: String = "",
)
