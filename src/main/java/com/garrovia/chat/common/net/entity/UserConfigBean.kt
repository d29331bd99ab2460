/*
 * Holds the option lists and tip texts that configure the user profile choices. It also has two
 * helpers that convert annual income between display names and numeric ids.
 */
package com.garrovia.chat.common.net.entity

/**
 * description ：用户个人数据配置表
 */
data class UserConfigBean(
    /**
     * 收入水平数据
     */
    val assetsOption: MutableList<String>,
    /**
     * 收入水平选择数据
     */
    val assetsOptionSelect: MutableList<String>,
    /**
     * 语音播报模式提示
     */
    val audioGuideTipOption: List<String>,
    /**
     * 背景展示数据
     */
    val backgroundOption: MutableList<String>,
    /**
     * 交友目的数据
     */
    val datingPurposeOption: MutableList<String>,
    /**
     * 身高选择数组
     */
    val heightOption: MutableList<String>,
    /**
     * 职业数据
     */
    val hotCareerOption: MutableList<String>,
    /**
     * 我的级别说明提示
     */
    val myLifeTip: String,
    /**
     * 反馈联系我们数据提示
     */
    val feedbackContactUs: String,
    /**
     * 我的级别详情
     */
    val myLiftExample: MyLiftExample,
    /**
     * 举报原因
     */
    val reportReasonOption: List<String>,
    /**
     * 体重选择数据
     */
    val weightOption: MutableList<String>,
    /**
     * 年收入水平数据
     */
    val annualIncomeOption: MutableList<OptionBean>
) {
    /**
     * Keeps the order of annualIncomeOption, so an index picked in this list points to the same
     * entry there.
     */
    fun getIncomeNameList(): List<String> {
        return annualIncomeOption.map { it.name }
    }

    /**
     * Returns the id of the first option whose name matches exactly, so a duplicate name yields
     * the earlier id. A name with no match gives 0.
     */
    fun getIncomeId(incomeName: String): Int {
        return annualIncomeOption.find{ it.name == incomeName }?.id ?: 0
    }
}
