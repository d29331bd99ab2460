/*
 * Deletes the current feed through the view model, whatever position is reported.
 */
package com.garrovia.chat.feed

internal class PositionCallback(
    private val activity: FeedDetailActivity,
) : Function1<Int, Unit> {
    override fun invoke(position: Int) {
        activity.viewModel.deleteFeed()
    }
}
