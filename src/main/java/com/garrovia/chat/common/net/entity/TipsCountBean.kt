/*
 * Holds today's remaining free times, the daily maximum, a subtitle, the price and writeNum, and
 * derives two yes-or-no flags from them.
 */
package com.garrovia.chat.common.net.entity

data class TipsCountBean(
        val todaySurplusFreeTimes: Int = 0,
        val dailyReceiveMax: Int = 0,
        val subTitle: String = "",
        val paperTapePrice: Int = 0,
        val writeNum: Int = 0//只有大于0才是已经投过的了
) {
    /**
     * True for one or more remaining free times; zero or a negative count gives false.
     */
    val isFreeTimes: Boolean get() {
        return todaySurplusFreeTimes > 0
    }

    val isSend: Boolean get() {
        return writeNum > 0
    }
}
