package com.garrovia.chat.common.net.entity

/**
 * 隐藏后的真实姓名与身份证号（/user/getHideRealInfo）。
 */
data class TrueName(
    val trueName: String = "",
    val idNumber: String = ""
)
