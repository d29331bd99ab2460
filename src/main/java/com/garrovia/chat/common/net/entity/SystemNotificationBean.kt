/*
 * Moshi notification model: text and router strings, both default empty.
 */
package com.garrovia.chat.common.net.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SystemNotificationBean {
    var text: String? = ""

    //1文本 2 文本内容 非文本跳转路由
    var router: String? = ""
}
