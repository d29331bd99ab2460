package com.garrovia.chat.common.net.entity

/**
 * 未读数
 */
data class Unread(val visitor: Int) //新访客数
