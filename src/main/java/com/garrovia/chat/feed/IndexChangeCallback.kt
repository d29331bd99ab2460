/*
 * Writes the given index into the view model's selectedIndex.
 */
package com.garrovia.chat.feed

internal class IndexChangeCallback(
    private val activity: FeedDetailActivity,
) : Function1<Int, Unit> {
    override fun invoke(it: Int) {
        activity.viewModel.selectedIndex.value = it
    }
}
