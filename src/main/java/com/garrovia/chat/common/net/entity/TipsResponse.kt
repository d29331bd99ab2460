/*
 * Carries the same counters and flags as TipsCountBean, and adds the tip itself in paperTapeInfo,
 * which defaults to an empty TipsBean.
 */
package com.garrovia.chat.common.net.entity

/**
 * Unlike TipsCountBean, paperTapePrice defaults to 2 here rather than 0.
 */
data class TipsResponse(
        val todaySurplusFreeTimes: Int = 0,
        val subTitle: String = "",
        val writeNum: Int = 0,
        val dailyReceiveMax: Int = 0,
        val paperTapePrice: Int = 2,  // 写纸条的价格
        val paperTapeInfo: TipsBean = TipsBean()
) {
    val isFreeTimes: Boolean get() {
        return todaySurplusFreeTimes > 0
    }

    val isSend: Boolean get() {
        return writeNum > 0
    }
}
