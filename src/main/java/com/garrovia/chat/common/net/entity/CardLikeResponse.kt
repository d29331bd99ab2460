package com.garrovia.chat.common.net.entity

/**
 * Only pair == 1 counts as paired; any other value, including 0, means not paired.
 */
data class CardLikeResponse(val pair: Int,var bean:UserDetailBean? = null){
    val isPair: Boolean
        get() = pair == 1
}
