/*
 * Coroutine body that fully redraws both the pinned list and the main recycler list, and skips
 * either one whose adapter is null.
 */
package com.garrovia.chat.home.ui.home.view

import kotlinx.coroutines.CoroutineScope

class RefreshRecentAdaptersCoroutine(private val fragment: RecentContactFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.pinnedAdapter?.notifyDataSetChanged()
        fragment.binding.recyclerView.adapter?.notifyDataSetChanged()
    }
}
