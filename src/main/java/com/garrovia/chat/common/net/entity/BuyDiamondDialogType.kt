package com.garrovia.chat.common.net.entity

/**
 * String codes for the dialog type; UNKNOWN is "0", GIFT is "4".
 */
enum class BuyDiamondDialogType(val type:String){
    UNKNOWN("0"),
    CHAT("1"),
    AUDIO("2"),
    VIDEO("3"),
    GIFT("4")
}
