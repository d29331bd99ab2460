/*
 * Sort key on whether unreadCount is positive, so ascending order puts conversations with no
 * unread messages first.
 */
package com.garrovia.chat.home.ui.home.view

import com.garrovia.chat.common.net.entity.ImRecentConversation

object UnreadSortKey : Function1<ImRecentConversation, Comparable<*>?> {
    override fun invoke(sortIt: ImRecentConversation): Comparable<*>? = sortIt.unreadCount > 0
}
