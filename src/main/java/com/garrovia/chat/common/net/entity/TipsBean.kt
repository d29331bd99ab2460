/*
 * Holds one tip's fields, all defaulted, so that a default instance counts as having no tip.
 */
package com.garrovia.chat.common.net.entity

data class TipsBean(
    val paperTapeId: Int = 0,
    val audioLength: Int = 0,
    val title: String = "",
    val avatar: String = "",
    val extInfo: String = "",
    val audio: String = "",
    val content: String = "",
    val isFree: Int = 0
) {
    /**
     * The tip counts as empty only when paperTapeId is 0, whatever the other fields hold.
     */
    fun isEmpty(): Boolean {
        return paperTapeId == 0
    }
}
