/*
 * Builds the H5 page URLs the app opens, each one the H5 base followed by a hash route and, for
 * some pages, a query. Most are fixed strings kept in private vals behind plain getters. A few,
 * including every page that takes an id, are built on each call instead.
 */
package app.config

/**
 * The cached URLs read AppConfig2.h5Url once, when UserStore is first used. Only the
 * functions that build a URL per call see a later base change.
 */
object UserStore {
    
    private val backpackUrl = AppConfig2.h5Url + "#/nav/backpack"
    fun getBackpackUrl() = backpackUrl

    /**
     * The three %1s, %2s and %3s are width-1 string specifiers, not positional ones, so
     * String.format fills them in argument order: numid, nickname, avatar. The values go into the
     * URL as given, with no encoding here.
     */
    private val kefuUrl = AppConfig2.h5Url + "#/nav/kefu?numid=%1s&nickname=%2s&avatar=%3s"
    fun getKefuUrl() = kefuUrl

    private val levelInstructionUrl = AppConfig2.h5Url + "#/nav/levelInstruction"
    fun getLevelInstructionUrl() = levelInstructionUrl

    private val feedbackUrl = AppConfig2.h5Url + "#/nav/feedback"
    
    fun getFeedbackUrl() = feedbackUrl

    private val fePermissionUrl = AppConfig2.h5Url + "#/nav/fePermission"
    fun getFePermissionUrl() = fePermissionUrl

    private val helpCenterUrl = AppConfig2.h5Url + "#/nav/helpCenter"
    fun getHelpCenterUrl() = helpCenterUrl

    /**
     * The activeName query value is part of the fixed string, so this getter always opens the page
     * with that same value.
     */
    private val currentEquityUrl = AppConfig2.h5Url + "#/nav/currentEquity?activeName=3"
    fun getCurrentEquityUrl() = currentEquityUrl

    private val inviteUrl = AppConfig2.h5Url + "#/nav/invite"
    fun getInviteUrl() = inviteUrl

    private val invitationRulesUrl = AppConfig2.h5Url + "#/nav/invitationRules"

    fun getInvitationRulesUrl() = invitationRulesUrl

    /** H5 page where a user applies for the figure (image) review; the chat screen opens it. */
    private val figureApplyUrl = AppConfig2.h5Url + "#/nav/figureApply"
    fun getFigureApplyUrl() = figureApplyUrl

    /**
     * uid is appended as given, without encoding; an empty uid leaves the query as id= with
     * nothing after it.
     */
    fun getKnighthoodUrl(uid: String): String {
        return AppConfig2.h5Url + "#/nav/knighthood?id=" + uid
    }

    private val mallUrl = AppConfig2.h5Url + "#/nav/mall"
    fun getMallUrl() = mallUrl

    /**
     * This route and those of sdkContentPageUrl and userServicesPageUrl sit at the hash root.
     * privacyPolicyUrl, sdkContentUrl and userServicesUrl sit under #/nav/ instead, so the two
     * URLs in each pair open different routes.
     */
    private val privacyPolicyPageUrl = AppConfig2.h5Url + "#/androidPrivacyPolicy"

    fun getPrivacyPolicyPageUrl(): String {
        return privacyPolicyPageUrl
    }

    private val sdkContentPageUrl = AppConfig2.h5Url + "#/sdkContent"
    fun getSdkContentPageUrl() = sdkContentPageUrl

    private val userServicesPageUrl = AppConfig2.h5Url + "#/userServices"
    fun getUserServicesPageUrl() = userServicesPageUrl

    private val personalChecklistUrl = AppConfig2.h5Url + "#/nav/personalChecklist"
    fun getPersonalChecklistUrl() = personalChecklistUrl

    private val preventScamUrl = AppConfig2.h5Url + "#/nav/preventScam"
    fun getPreventScamUrl() = preventScamUrl

    private val privacyPolicyUrl = AppConfig2.h5Url + "#/nav/androidPrivacyPolicy"
    fun getPrivacyPolicyUrl() = privacyPolicyUrl

    private val intimacyUrl = AppConfig2.h5Url + "#/nav/intimacy"
    fun getIntimacyUrl() = intimacyUrl

    /**
     * 跳转公共页面亲密度
     */
   fun getIntimacyGradeUrl(targetId: String) = AppConfig2.h5Url + "#/nav/intimacyGrade?targetId=${targetId}"

    private val reportRecordUrl = AppConfig2.h5Url + "#/nav/reportRecord"
    fun getReportRecordUrl() = reportRecordUrl

    private val fortuneListUrl = AppConfig2.h5Url + "#/nav/fortuneList"
    fun getFortuneListUrl() = fortuneListUrl

    private val fastMatchUrl = AppConfig2.h5Url + "#/nav/fastMatch"
    fun getFastMatchUrl() = fastMatchUrl

    /**
     * assetLogId is written in decimal by the string template, and the whole URL is rebuilt on
     * each call.
     */
    fun getRecordDetailUrl(assetLogId: Int) = AppConfig2.h5Url + "#/nav/recordDetail?assetLogId=${assetLogId}"

    private val sdkContentUrl = AppConfig2.h5Url + "#/nav/sdkContent"
    fun getSdkContentUrl() = sdkContentUrl

    private val maleSignInUrl = AppConfig2.h5Url + "#nav/maleSignIn"
    fun getMaleSignInUrl() = maleSignInUrl

    private val taskUrl = AppConfig2.h5Url + "#/nav/task"
    fun getTaskUrl() = taskUrl

    private val manifestationUrl = AppConfig2.h5Url + "#/nav/manifestation"
    fun getManifestationUrl() = manifestationUrl

    private val sharingEconomyUrl = AppConfig2.h5Url + "#/nav/sharingEconomy"
    fun getSharingEconomyUrl() = sharingEconomyUrl

    /**
     * Unlike its neighbours this is not a URL but a fixed key string, returned unchanged.
     */
    private val titleColorWhite = "TITLE_COLOR_WHITE"
    fun getTitleColorWhite() = titleColorWhite

    private val rechargeUrl = AppConfig2.h5Url + "#/nav/recharge"
    fun getRechargeUrl() = rechargeUrl

    private val bindAlipayUrl = AppConfig2.h5Url + "#/nav/bindAlipay"
    fun getBindAlipayUrl() = bindAlipayUrl

    private val walletUrl = AppConfig2.h5Url + "#/nav/wallet"
    fun getWalletUrl() = walletUrl

    private val xtyRechargeUrl = AppConfig2.h5Url + "#/nav/XtyRecharge"
    fun getXtyRechargeUrl() = xtyRechargeUrl

    private val certificationUrl = AppConfig2.h5Url + "#/nav/certification"
    fun getCertificationUrl() = certificationUrl

    private val userServicesUrl = AppConfig2.h5Url + "#/nav/userServices"
    fun getUserServicesUrl() = userServicesUrl


    private val vipRechargeUrl = AppConfig2.h5Url + "#/nav/newvipRecharge"
    fun getVipRechargeUrl() = vipRechargeUrl

    private val levelUrl = AppConfig2.h5Url + "#/nav/level"
    
    fun getLevelUrl() = levelUrl

    // the withdraw page's pages: its "more" (withdraw records) and the claim-cash page after an audit
    fun getWithdrawUrl() = AppConfig2.h5Url + "#/nav/withdrawRecord"
    fun getClaimCashUrl() = AppConfig2.h5Url + "#/nav/claimCash"

}
