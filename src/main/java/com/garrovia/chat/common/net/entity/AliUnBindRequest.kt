/*
 * Body for unbinding a third-party login, with type defaulting to 5.
 */
package com.garrovia.chat.common.net.entity

data class AliUnBindRequest(
    /**
     * 第三方登录类型，默认 5（阿里）
     */
    val type: Int = 5
)
