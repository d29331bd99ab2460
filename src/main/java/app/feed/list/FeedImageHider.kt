/*
 * When invoked, posts false on the FEED_SHOW_IMAGE event bus.
 */
package app.feed.list

import com.jeremyliao.liveeventbus.LiveEventBus

object FeedImageHider : () -> Unit {
    override fun invoke() {
        LiveEventBus.get<Boolean>("FEED_SHOW_IMAGE").post(false)
    }
}
