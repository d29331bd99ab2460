/*
 * Handles a failed moment load: only the feed-not-found code swaps in a dedicated empty layout;
 * any other code, including null, changes nothing here.
 */
package com.garrovia.chat.feed

import android.view.View
import com.garrovia.chat.common.http.entity.HttpError
import feed.detail.AppResources

internal class MomentErrorCallback(
    private val activity: FeedDetailActivity,
) : Function2<Int?, String?, Unit> {
    override fun invoke(code: Int?, msg: String?) {
        if (code == HttpError.FEED_NOT_FOUND.code) {
            activity.binding.stateLayout.inflateEmptyView(AppResources.LayoutIds.feedNotFound)
            // The empty view is made visible after inflation; if it is null, nothing is shown.
            activity.binding.stateLayout.emptyView?.setVisibility(View.VISIBLE)
        }
    }
}
