/*
 * Runs the view model's moment action; the reported position is not passed on.
 */
package com.garrovia.chat.feed

internal class PositionActionCallback(
    private val activity: FeedDetailActivity,
) : Function1<Int, Unit> {
    override fun invoke(position: Int) {
        activity.viewModel.handleMomentAction()
    }
}
