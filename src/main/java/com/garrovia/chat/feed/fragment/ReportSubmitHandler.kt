/*
 * Keeps the position captured when the dialog opened and sends the submitted text as a comment on
 * that feed.
 */
package com.garrovia.chat.feed.fragment

internal class ReportSubmitHandler(
    private val fragment: LifeListFragment,
    private val position: Int,
) : Function1<String, Unit> {
    override fun invoke(text: String) {
        fragment.feedViewModel.commentFeed(position, text)
    }
}
