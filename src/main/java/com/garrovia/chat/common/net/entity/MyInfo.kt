/*
 * Read-only data class holding the user's profile summary: counts kept mostly as strings, several
 * flags as Int codes, and nested banner, sign-in, vip and unread objects.
 */
package com.garrovia.chat.common.net.entity

/**
 * Only hasRechargeFirst is a Boolean, and only feedNum, visitorNum and womanLevel are nullable, so
 * callers must null-check just those.
 */
data class MyInfo(
    val avatarStatus: Int,
    val banner: List<BannerBean>,
    val zenraRioNum: String,
    val feedNum: String?,
    val visitorNum: String?,
    val fansNum: String,
    val figureStatus: Int,
    val followNum: String,
    val friendNum: String,
    val haveNewVersion: Int,
    val isShowUserInfoReward: Int,
    val realStatus: Int,
    val taskText: String,
    val taskTypeName: String,
    val todaySignInRecord: TodaySignInRecord,
    val hasRechargeFirst: Boolean,
    val vip: Vip,
    val unread: Unread,
    val lastVisitorAvatar: String,
    val inviteText: String,
    val needFillInviteCode: Int,
    val womanLevel: String?,
    val inviteShow: Int,
    val hasNewReport: Int
)
