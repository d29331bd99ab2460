/*
 * Holds the withdrawal page data in one value: the withdrawable amount as text, per-platform
 * binding tips, the platform and product lists, and integer flags for ID-card verification and
 * multi-card support.
 */
package com.garrovia.chat.common.net.entity

/**
 * bankCardMax is the only var, so it can be changed after parsing; every other field is fixed at
 * construction.
 */
data class TellerDrawPage(
        /**可提现金额*/
        val amount: String,
        /**绑定支付宝提示语*/
        val bindAlipayTip: String,
        /**绑卡提示*/
        val bindBankCardTip: String,
        /**绑定微信提示语*/
        val bindWeixinTip: String,
        val faq: String,
        /**是否需要身份认证*/
        val idcardVerify: Int,
        val mobileHasBind: Int,
        /**各平台配置信息*/
        val platforms: List<Platform>,
        /**游戏包月产品列表*/
        val products: List<Product>,
        /**是否需要审核*/
        val needAudit:Boolean,
        /**弹窗内容*/
        val dialogContent: String,
        /**最大绑卡数量*/
        var bankCardMax: Int,
        /**是否多卡支持：0-不支持; 1-支持向上对齐*/
        val bankCardIsMultiple:Int
)
