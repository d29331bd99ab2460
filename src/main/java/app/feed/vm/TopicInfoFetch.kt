/*
 * Suspend function object that fetches the FeedTopic for the topicId fixed at construction.
 */
package app.feed.vm

import app.network.ServiceLocator
import com.garrovia.chat.common.net.entity.FeedTopic

/** 话题详情 API 拉取。 */
class TopicInfoFetch(
    private val topicId: Int
) : suspend () -> FeedTopic {
    override suspend fun invoke(): FeedTopic = ServiceLocator.getCallRepository().getTopicInfo(topicId)
}
