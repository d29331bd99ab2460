/*
 * Suspend function object that loads a LifeMoment page through getUserFeedList; userId cannot be
 * null, while a null page is forwarded unchanged.
 */
package app.feed.vm

import app.network.ServiceLocator
import com.garrovia.chat.common.net.entity.LifeMoment
import com.garrovia.chat.common.net.entity.PageBean

/** 指定用户的动态列表 API 拉取。 */
class UserFeedListFetch(
    private val userId: String,
    private val page: Int?
) : suspend () -> PageBean<LifeMoment> {
    override suspend fun invoke(): PageBean<LifeMoment> =
        ServiceLocator.getCallRepository().getUserFeedList(userId, page)
}
