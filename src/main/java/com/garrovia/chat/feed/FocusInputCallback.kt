/*
 * Selects the given index in the view model and moves focus to the text input.
 */
package com.garrovia.chat.feed

internal class FocusInputCallback(
    private val activity: FeedDetailActivity,
) : Function1<Int, Unit> {
    override fun invoke(it: Int) {
        activity.viewModel.selectedIndex.value = it
        activity.binding.etText.requestFocus()
    }
}
