/*
 * A tag name with a type code: 1 video, 2 voice.
 */
package com.garrovia.chat.common.net.entity

data class TagBean(
    val name: String,
    val type: Int
){
    companion object {
        const val VOICE_TYPE = 2
        const val VIDEO_TYPE = 1
    }
}
