/*
 * Suspend function object that fixes a feed kind and an optional cursor and limit at construction,
 * then fetches one page of FeedNewBean items on each call.
 */
package app.feed.vm

import app.network.ServiceLocator
import com.garrovia.chat.common.net.entity.FeedNewBean
import com.garrovia.chat.common.net.entity.PageBean

/** 动态列表 API 拉取。 */
class ListFeedFetch(
    private val kind: Int,
    private val cursor: Int?,
    private val limit: Int?
) : suspend () -> PageBean<FeedNewBean> {
    override suspend fun invoke(): PageBean<FeedNewBean> {
        return ServiceLocator.getCallRepository().getFeedList(kind, cursor, limit)
    }
}
