/*
 * Describes a hot feed topic with title, content, images and review text.
 */
package com.garrovia.chat.common.net.entity

/**
 * Only hotCount, a String, and haveAddHot can be changed in place.
 */
data class FeedHot(
    val hotContent: String,
    var hotCount: String,
    val hotId: Int,
    val hotImages: List<Pic>,
    val hotTitle: String,
    val reviewContent: String,
    var haveAddHot: Int
)
