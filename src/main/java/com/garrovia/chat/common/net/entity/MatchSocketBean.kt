/*
 * Holds one match push and turns its integer codes and strings into call data and display flags.
 */
package com.garrovia.chat.common.net.entity

data class MatchSocketBean(
    val fastMatchLogId: Int,
    val targetUserId: String?,
    val fastMatchType: Int,
    val avatar: String,
    val nickname: String,
    val extInfo: String,
    val subTitle: String,
    val price: String,
    val realVerify: Int,
    val avatarVerify: Int,
    val bgVideo: String?,
    val bgVideoImg: String,
    val cardTitle: String,
) {
    /**
     * Builds the call bean from this match, passing its match log id and fastMatchPop as the call
     * source; the camera is on unless the caller passes false.
     */
    fun getCallBean(isCamera: Boolean = true) = AudioVideoCallBean(
        1,
        targetUserId,
        "",
        avatar,
        nickname,
        isCamera,
        fastMatchLogId,
        TTCallSourceType.fastMatchPop,
        callContent = ""
    )

    /*取消匹配*/
    fun isCancelMatch(): Boolean = fastMatchType == 3

    fun isRealName(): Boolean = realVerify == 1

    fun isRealPortrait(): Boolean = avatarVerify == 1

    /**
     * A null bgVideo gives false; otherwise it is true only when the value begins with "http".
     */
    fun isVideoCover(): Boolean = bgVideo?.startsWith("http") ?: false

    fun isShowCard(): Boolean = cardTitle.isNotBlank()
}
