package com.garrovia.chat.common.net.entity

data class TipsResponse(
        val todaySurplusFreeTimes: Int = 0,
        val subTitle: String = "",
        val writeNum: Int = 0,
        val dailyReceiveMax: Int = 0,
        val paperTapePrice: Int = 2,  // 写纸条的价格
        val paperTapeInfo: TipsBean = TipsBean()
) {
    fun isFreeTimes(): Boolean {
        return todaySurplusFreeTimes > 0
    }

    fun isSend(): Boolean {
        return writeNum > 0
    }
}
