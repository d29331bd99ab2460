/*
 * Suspend function object that returns a page of LifeMoment from getMyFeedList, forwarding the
 * nullable id unchanged on every call.
 */
package app.feed.vm

import app.network.ServiceLocator
import com.garrovia.chat.common.net.entity.LifeMoment
import com.garrovia.chat.common.net.entity.PageBean

/** 当前用户动态列表 API 拉取。 */
class MyFeedListFetch(
    private val id: Int?
) : suspend () -> PageBean<LifeMoment> {
    override suspend fun invoke(): PageBean<LifeMoment> {
        return ServiceLocator.getCallRepository().getMyFeedList(id)
    }
}
