/*
 * When invoked, hands the captured moment to FeedManager's updateFeedSee, as MomentPoster does.
 */
package app.feed.list

import app.feed.FeedManager
import com.garrovia.chat.common.net.entity.LifeMoment

class MomentSender(private val moment: LifeMoment) : () -> Unit {
    override fun invoke() {
        FeedManager.instance.updateFeedSee(moment)
    }
}
