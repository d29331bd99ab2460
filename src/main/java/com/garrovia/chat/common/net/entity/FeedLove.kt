package com.garrovia.chat.common.net.entity

import holder.StatusHolder
import com.ctetin.expandabletextviewlibrary.app.StatusType

/**
 * 心之所向（表白）条目，the love counterpart of FeedHot. bless is 1 once the current user has sent
 * a blessing; isBless reads the same value. status is the local expand/collapse state of the
 * content text (as on LifeMoment) and is not part of the server data.
 */
data class FeedLove(
    val id: Int = 0,
    val loveId: Int = 0,
    val loveTitle: String = "",
    val loveContent: String = "",
    val loveUserAvatar: String = "",
    val loveUserNickname: String = "",
    val loveDecoration: DecorationBean? = null,
    val loveTargetUserAvatar: String = "",
    val loveTargetUserNickname: String = "",
    val loveTargetDecoration: DecorationBean? = null,
    val lovePicList: List<Pic> = emptyList(),
    var loveHotNum: String = "",
    val loveViewNum: String = "",
    var bless: Int = 0
) : StatusHolder {

    val isBless: Int
        get() = bless

    @Transient
    override var status: StatusType? = null
}
