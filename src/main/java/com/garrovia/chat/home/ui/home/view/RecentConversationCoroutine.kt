/*
 * Coroutine body that updates the fragment's empty state, redraws the pinned list if it has an
 * adapter, then refreshes the online status of visible items.
 */
package com.garrovia.chat.home.ui.home.view

import kotlinx.coroutines.CoroutineScope

class RecentConversationCoroutine(private val fragment: RecentContactFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.updateEmptyStateOf()
        fragment.pinnedAdapter?.notifyDataSetChanged()
        fragment.refreshVisibleOnlineStatus()
    }
}
