/*
 * Pairs a media URL with an integer isVideo marker.
 */
package com.garrovia.chat.common.net.entity

data class UserPic(val isVideo: Int, val url: String)
