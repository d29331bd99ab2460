/*
 * Suspend function object that fetches one PraiseLog page; page and pageSize are fixed at
 * construction, so each further page needs a new instance.
 */
package app.feed.vm

import app.network.ServiceLocator
import com.garrovia.chat.common.net.entity.PageBean
import com.garrovia.chat.common.net.entity.PraiseLog

/** 点赞记录列表 API 拉取。 */
class PraiseLogFetch(
    private val page: Int?,
    private val pageSize: Int?
) : suspend () -> PageBean<PraiseLog> {
    override suspend fun invoke(): PageBean<PraiseLog> {
        return ServiceLocator.getCallRepository().getPraiseLog(page, pageSize)
    }
}
