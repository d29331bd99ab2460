package com.garrovia.chat.common.net.entity

/**
 * String codes for the page the view was opened from; UNKNOWN_GO is "0".
 */
enum class BuyDiamondViewFrontPage(val frontPage: String){
    UNKNOWN_GO("0"),
    MINE_ICON_GO("1"),
    HOME_PAGE_GO("2"),
    USER_DETAIL_GO("3"),
    DYNAMIC_GO("4"),
    WALLET_GO("5"),
    SMALL_NOTE_GO("6")
}
