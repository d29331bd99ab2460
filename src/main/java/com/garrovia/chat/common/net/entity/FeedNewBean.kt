package com.garrovia.chat.common.net.entity

/**
 * One row of /feed/listNew. type is a LifeFeedType value and says which of feed, love, hot or
 * bannerList is filled.
 */
data class FeedNewBean(
    val type: Int = 0,
    val feed: LifeMoment? = null,
    val love: FeedLove? = null,
    val hot: FeedHot? = null,
    val bannerList: List<BannerBean>? = null
)
