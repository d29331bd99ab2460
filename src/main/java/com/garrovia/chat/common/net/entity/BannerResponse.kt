package com.garrovia.chat.common.net.entity

/**
 * banner
 */
data class BannerResponse(
        val list: List<BannerBean>,
)
