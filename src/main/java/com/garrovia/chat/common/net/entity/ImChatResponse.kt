/*
 * Holds one chat response as plain constructor properties; as a data class it gets equals,
 * hashCode, toString, copy and componentN built from every one of them.
 */
package com.garrovia.chat.common.net.entity

/**
 * Properties declared var, such as nickname and remark, can change after construction, and that
 * changes equals and hashCode too, so an instance used as a map key or set member shouldn't be
 * mutated; val properties such as uid stay fixed.
 */
data class ImChatResponse(
    var meBlackTargetUser: Int,

    var targetUserBlackMe: Int,

    var isAllowChat: Int,

    var messageChargePrice: Int,

    var isEnableVideoCall: Int,

    var isEnableVoiceCall: Int,

    var voiceCallPrice: Int,

    var userInfoRewardTitle:String?,

    var userInfoRewardText:String?,

    var subDetailInfo: String?,

    var detailInfo: String?,

    var sign: String?,

    var realVerify: Int,

    var avatarVerify: Int,

    var intimacyDegree: String?,

    var intimacyTip: String?,

    var degreeIcon: String?,

    var degreeImInput: String?,

    var manChatDailyExpression: List<String>?,

    var hasSendChatDailyExpression: Int,

    var commonWords: List<TopicP2PFemaleBean>?,

    public val uid: String,

    public var nickname: String,

    public val avatar: String,

    public val videoCardDesc: String?,

    public val recommendTitle: String?,

    public val recommendIconType: Int,

    public val imIncomeRuleList: List<String>?,

    public val heartBeatStatus: Int,

    public val decoration: DecorationBean?,

    public val myDecoration: DecorationBean?,

    public var remark: String?,



    public var photos: List<String>,

    var isOnline: Int?,

    var freeze: Int?
)
