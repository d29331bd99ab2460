/*
 * Sort key that orders recent conversations by their timestamp value, returned unchanged.
 */
package com.garrovia.chat.home.ui.home.view

import com.garrovia.chat.common.net.entity.ImRecentConversation

object TimestampSortKey : Function1<ImRecentConversation, Comparable<*>?> {
    override fun invoke(sortIt: ImRecentConversation): Comparable<*>? = sortIt.timestamp
}
