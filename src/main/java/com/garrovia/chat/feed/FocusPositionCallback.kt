/*
 * Clears the view model's selection and focuses the text input, whatever the position is.
 */
package com.garrovia.chat.feed

internal class FocusPositionCallback(
    private val activity: FeedDetailActivity,
) : Function1<Int, Unit> {
    override fun invoke(position: Int) {
        activity.viewModel.resetSelection()
        activity.binding.etText.requestFocus()
    }
}
