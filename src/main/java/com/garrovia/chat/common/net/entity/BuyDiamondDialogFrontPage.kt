package com.garrovia.chat.common.net.entity

/**
 * Each entry carries a string code "0" to "7"; UNKNOWN_GO is "0".
 */
enum class BuyDiamondDialogFrontPage(val frontPage: String){
    UNKNOWN_GO("0"),
    HOME_VIDEO_GO("1"),
    P2P_CHAT_GO("2"),
    USER_DETAIL_GO("3"),
    AUDIO_CHAR_GO("4"),
    VIDEO_CHAT_GO("5"),
    CALL_RECORDS_GO("6"),
    STRONG_CALL_GO("7")
}
