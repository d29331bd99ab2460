package com.garrovia.chat.common.net.entity

/**
 * vip 配置
 */
data class Vip(val explain: String, //规则说明
               val button: String) //按钮配置
