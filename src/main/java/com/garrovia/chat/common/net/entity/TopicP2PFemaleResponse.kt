package com.garrovia.chat.common.net.entity

/**
 * 常用语列表（UserApi.getCommonWords）；max is the number of slots allowed.
 */
data class TopicP2PFemaleResponse(
    val max: Int = 0,
    val list: List<TopicP2PFemaleBean>? = null
)
