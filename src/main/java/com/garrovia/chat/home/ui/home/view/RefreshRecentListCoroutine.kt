/*
 * Coroutine body that updates the fragment's empty state, then redraws the pinned list, and skips
 * it when that adapter is null.
 */
package com.garrovia.chat.home.ui.home.view

import kotlinx.coroutines.CoroutineScope

class RefreshRecentListCoroutine(private val fragment: RecentContactFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.updateEmptyStateOf()
        fragment.pinnedAdapter?.notifyDataSetChanged()
    }
}
