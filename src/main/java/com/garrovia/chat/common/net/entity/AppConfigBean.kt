/*
 * Holds app configuration values in one data class, with nullable list and withdrawal fields that
 * readers must null-check; some fields, such as delete1v1MsgSecond and officialIdList, are var and
 * can be reassigned after construction.
 */
package com.garrovia.chat.common.net.entity

/**
 * Of the Int fields, only femaleFastMatchShow has a Boolean helper, and any value other than 1,
 * such as 0 or 2, gives false.
 */
data class AppConfigBean(
    val androidShowRecreation: Int,
    val switchBuriedPoint: Int,
    val unreadMessagesSeconds: Long,
    val deleteMessagesSeconds: Long,
    var delete1v1MsgSecond: Long,
    var delete1v1FateMsgSecond: Long,
    val amode: Int,
    val consumeRankListSwitch: Int,
    val assetLogTimeType: List<AssetLogTimeType>?,
    val zegoTimeoutDuration: Int,
    val withdrawalWay: WithdrawalWay?,
    var IMIsYiDun: Int,
    val femaleFastMatchShow: Int,
    val unreadFateMessagesSeconds: Long,
    val deleteFateMessagesSeconds: Long,
    val imStatusRefreshTime: Int,
    val imLimitCount: Int,
    var wordMustNeedPic: Int,
    var disableWomanReg: Int,
    var disableManBind: Int,
    var showYoungerDialog: Int,
    var officialIdList: List<String>?,
    var scriptNoLogin: Int
) {
    /**
     * femaleFastMatchShow 为 1 时返回 true
     */
    fun isFemaleFastMatchShow() = femaleFastMatchShow == 1
}
