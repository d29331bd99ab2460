package com.garrovia.chat.common.net.entity

/**
 * Nullable lists default to empty only when the field is absent, so an explicit null can still
 * reach callers.
 */
data class HomeInfoBean(
    val todayIsSignIn: Int,
    val share: String = "",
    val video: String = "",
    val voice: String = "",
    val hyperTape: String = "",
    val userInfoRewardText: String = "",
    val userInfoRewardTitle: String = "",
    val taskDiamond: String = "",
    val taskDiamondRadio: Int = 0,
    val isShowTaskDiamond: Int = 0,
    val version: String?,
    val recommendModule: List<BannerBean>? = listOf(),
    val homeTabTitles: List<TitleTab>? = listOf()
) {
    fun isShowDiamond(): Boolean = isShowTaskDiamond == 1

    fun isShowEdit(): Boolean = userInfoRewardText.isNotBlank() && userInfoRewardTitle.isNotBlank()

    /**
     * Signed in is reported when todayIsSignIn is 1, so any other value counts as not yet signed.
     */
    fun isSign(): Boolean = todayIsSignIn == 1
}
