/*
 * Suspend function object that passes the fixed num to getRecommendUserList and returns the
 * resulting ListBean of RecommendUserBean on every invocation.
 */
package app.feed.vm

import app.network.ServiceLocator
import com.garrovia.chat.common.net.entity.ListBean
import com.garrovia.chat.common.net.entity.RecommendUserBean

/** 推荐用户 API 拉取。 */
class RecommendUserFetch(
    private val num: Int
) : suspend () -> ListBean<RecommendUserBean> {
    override suspend fun invoke(): ListBean<RecommendUserBean> {
        return ServiceLocator.getCallRepository().getRecommendUserList(num)
    }
}
