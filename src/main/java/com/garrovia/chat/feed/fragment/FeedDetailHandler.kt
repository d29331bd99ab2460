/*
 * Handles a tap on a feed item at an adapter position by sending one heart to that feed's author
 * through UserManager, using the activity's content view as the root.
 */
package com.garrovia.chat.feed.fragment

import android.view.ViewGroup
import com.garrovia.chat.common.net.entity.BuyDiamondViewFrontPage
import com.garrovia.chat.common.net.entity.FeedNewBean
import app.feed.list.LifeFeedAdapter
import app.user.UserManager

internal class FeedDetailHandler(
    private val fragment: LifeListFragment,
    private val feedAdapter: LifeFeedAdapter,
) : Function1<Int, Unit> {
    override fun invoke(position: Int) {
        // Does nothing once the fragment is detached from its activity.
        val activity = fragment.activity ?: return
        val root = activity.findViewById<ViewGroup>(android.R.id.content)
        val item = feedAdapter.items[position] as FeedNewBean
        val feed = item.feed ?: return
        UserManager.instance.sendHeart(
            activity,
            root,
            feed.uid,
            1,
            feed.id,
            BuyDiamondViewFrontPage.DYNAMIC_GO.frontPage,
        )
    }
}
