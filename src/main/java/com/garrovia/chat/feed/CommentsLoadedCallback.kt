/*
 * Reacts to a loaded comment list on the feed detail screen by redrawing the comment part of the
 * top item and the whole comment list.
 */
package com.garrovia.chat.feed

import com.garrovia.chat.common.http.entity.ApiResponse
import com.garrovia.chat.common.net.entity.FeedComment
import com.garrovia.chat.common.net.entity.FeedRefresh

internal class CommentsLoadedCallback(
    private val activity: FeedDetailActivity,
) : Function1<ApiResponse<List<FeedComment>>, Unit> {
    override fun invoke(it: ApiResponse<List<FeedComment>>) {
        // The FeedRefresh.Comment payload lets the top adapter's bind update only that part of
        // item 0.
        activity.topAdapter.notifyItemChanged(0, FeedRefresh.Comment)
        activity.commentAdapter.notifyDataSetChanged()
    }
}
