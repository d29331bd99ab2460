/*
 * Carries a profile-completion flag and gift strings from a response.
 */
package com.garrovia.chat.common.net.entity

data class FastHeartResponse(
    val isFinishInfo: Int,//0-未完善,1-已完善
    val gift: List<String>
) {
    /**
     * True only when the flag is 1; any other value reads as unfinished.
     */
    val isInfoFinished: Boolean
        get() = isFinishInfo == 1
}
