/*
 * Forwards deletion of the feed at an adapter position to the fragment's view model.
 */
package com.garrovia.chat.feed.fragment

internal class RemoveItemHandler(
    private val fragment: LifeListFragment,
) : Function1<Int, Unit> {
    override fun invoke(position: Int) {
        fragment.feedViewModel.deleteFeed(position)
    }
}
