package com.garrovia.chat.common.net.entity

/**
 * Posted on "USER_DETAIL_PAGE_FOLLOW_CHANGED"; isFollowed is 1 for followed, 0 for unfollowed.
 */
data class FollowStatusChangeBean(
    val uid: String = "",
    val isFollowed: Int = 0
)
