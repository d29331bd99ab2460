/*
 * Opens a comment dialog for the feed item at a position, replacing any earlier dialog, and routes
 * the submitted text to ReportSubmitHandler for that same position.
 */
package com.garrovia.chat.feed.fragment

import com.garrovia.chat.common.net.entity.FeedNewBean
import dialog.CommentDialog
import app.feed.list.LifeFeedAdapter

internal class ReportDialogHandler(
    private val fragment: LifeListFragment,
    private val feedAdapter: LifeFeedAdapter,
) : Function1<Int, Unit> {
    override fun invoke(position: Int) {
        val activity = fragment.activity ?: return
        // Dismissing first means the fragment holds only the newest dialog.
        fragment.commentDialog?.dismiss()
        val item = feedAdapter.items[position] as FeedNewBean
        fragment.commentDialog =
            CommentDialog.create(
                activity,
                item.feed?.isShowTips == 1,
                ReportSubmitHandler(fragment, position),
            )
        fragment.commentDialog?.show()
    }
}
