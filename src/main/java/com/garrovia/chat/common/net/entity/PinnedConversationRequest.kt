package com.garrovia.chat.common.net.entity

/**
 * @description: 添加或者取消置顶请求对象
 */
data class PinnedConversationRequest(val userList: List<ImRecentConversation> = emptyList())
