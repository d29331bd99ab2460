/*
 * Holds one banner entry: a required image and an optional background video.
 */
package com.garrovia.chat.common.net.entity

data class UserDetailBanner(
    val bgVideo: String?,
    val image: String
)
