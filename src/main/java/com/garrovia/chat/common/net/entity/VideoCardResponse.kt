/*
 * Wraps the list of video card entries from one response.
 */
package com.garrovia.chat.common.net.entity

data class VideoCardResponse(val list: List<VideoCardBean>)
