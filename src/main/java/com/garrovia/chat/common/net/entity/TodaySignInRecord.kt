package com.garrovia.chat.common.net.entity

/**
 * 今日签到记录（/v2/checkin/info，也嵌在 MyInfo 中）。todaySignIn 与 homeDialog 为 1 时表示
 * 已签到、需弹窗。
 */
data class TodaySignInRecord(
    val todaySignIn: Int = 0,
    val homeDialog: Int = 0,
    val signDays: String = "",
    val activityDesc: String = "",
    val signInList: List<SignIn> = emptyList()
)
