/*
 * Suspend function object that fetches a page of FeedLove entries, passing the nullable lastId
 * from construction unchanged to getLoveList.
 */
package app.feed.vm

import app.network.ServiceLocator
import com.garrovia.chat.common.net.entity.FeedLove
import com.garrovia.chat.common.net.entity.PageFeedLoveBean

/** Love 列表 API 拉取。 */
class LoveListFetch(
    private val lastId: Int?
) : suspend () -> PageFeedLoveBean<FeedLove> {
    override suspend fun invoke(): PageFeedLoveBean<FeedLove> {
        return ServiceLocator.getCallRepository().getLoveList(lastId)
    }
}
