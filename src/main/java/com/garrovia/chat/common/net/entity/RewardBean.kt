/*
 * Holds the display data for one reward entry and turns it into a call request for that user.
 */
package com.garrovia.chat.common.net.entity

data class RewardBean(
    val tip: String,
    val title: String,
    val icon: String,
    val diamondText: String,
    val avatar: String,
    val userId: String,
    val amountText: String,
    val amountTextDesc: String,
    val button: String,
    val nickname: String,
    val subTitle: String,
    val extInfo: String,
    val realVerify: Int,
    val avatarVerify: Int
){
    fun getCallBean(isCamera:Boolean = true) = AudioVideoCallBean(1, userId = userId, "", faceUrl = avatar, nickname = nickname, isCamera = isCamera, pageSource = TTCallSourceType.fateRecommendPop, callContent = "")

    /**
     * Only the value 1 counts as verified, so 0 and 2 both give false.
     */
    fun avatarVerify() = (avatarVerify == 1)
    fun realVerify() = (realVerify == 1)
}
