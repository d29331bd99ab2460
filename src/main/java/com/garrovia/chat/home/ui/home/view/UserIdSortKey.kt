/*
 * Sort key that orders recent conversations by their userId value.
 */
package com.garrovia.chat.home.ui.home.view

import com.garrovia.chat.common.net.entity.ImRecentConversation

object UserIdSortKey : Function1<ImRecentConversation, Comparable<*>?> {
    override fun invoke(sortIt: ImRecentConversation): Comparable<*>? = sortIt.userId
}
