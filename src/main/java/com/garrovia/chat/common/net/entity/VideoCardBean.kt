package com.garrovia.chat.common.net.entity

/**
 * 视频名片
 */
data class VideoCardBean(val title: String, val desc: String,
                         val available: Boolean, //true:可用 false:不可用
                         val status: String)
