/*
 * Ends the pull-to-refresh on the fragment's recommend header once the recommended-user response
 * arrives.
 */
package com.garrovia.chat.feed.fragment

import com.garrovia.chat.common.http.entity.ApiResponse
import com.garrovia.chat.common.net.entity.ListBean
import com.garrovia.chat.common.net.entity.RecommendUserBean

internal class RefreshFinishHandler(
    private val fragment: LifeListFragment,
) : Function1<ApiResponse<ListBean<RecommendUserBean>>, Unit> {
    override fun invoke(resp: ApiResponse<ListBean<RecommendUserBean>>) {
        // The response content is not read, and a missing header or layout makes this a no-op.
        fragment.recommendHeader?.refreshLayout?.finishRefresh()
    }
}
