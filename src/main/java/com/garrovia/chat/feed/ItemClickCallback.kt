/*
 * Starts UserManager's sendHeart flow for the clicked moment, using the activity's window decor
 * view as the host view.
 */
package com.garrovia.chat.feed

import app.feed.list.PlainMomentAdapter
import android.view.ViewGroup
import com.garrovia.chat.common.net.entity.BuyDiamondViewFrontPage
import app.user.UserManager

internal class ItemClickCallback(
    private val activity: FeedDetailActivity,
    private val adapter: PlainMomentAdapter,
) : Function1<Int, Unit> {
    override fun invoke(position: Int) {
        val decorView = activity.window.decorView as ViewGroup
        // This front-page tag is passed through to sendHeart as is.
        val user =
            BuyDiamondViewFrontPage.DYNAMIC_GO.frontPage
        // The position must be a valid index into adapter.items, because both the uid and the id
        // are read from that entry.
        UserManager.instance.sendHeart(
            activity, decorView, adapter.items[position].uid, 1, adapter.items[position].id,
            user,
        )
    }
}
