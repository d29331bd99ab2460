/*
 * Runs after a feed is deleted: it shows a toast, posts the feed id on the FEED_DELETE bus
 * channel, then closes the detail screen.
 */
package com.garrovia.chat.feed

import com.jeremyliao.liveeventbus.LiveEventBus
import com.garrovia.chat.common.util.AppToast

internal class DeleteSuccessCallback(
    private val activity: FeedDetailActivity,
) : Function1<Any?, Unit> {
    override fun invoke(it: Any?) {
        AppToast.show("删除成功")
        LiveEventBus.get<Int>("FEED_DELETE").post(activity.viewModel.feedId)
        activity.finish()
    }
}
