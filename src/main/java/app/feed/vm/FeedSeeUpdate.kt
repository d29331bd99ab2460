/*
 * Suspend function object that sends the stored feed-seen request to the repository and returns
 * its nullable Any? result unchanged.
 */
package app.feed.vm

import app.network.ServiceLocator
import com.garrovia.chat.common.net.entity.BaseRequest

/** 动态查看状态更新 API。 */
class FeedSeeUpdate(
    private val param: BaseRequest
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        return ServiceLocator.getCallRepository().updateFeedSee(param)
    }
}
