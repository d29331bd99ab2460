/*
 * Sort key selector that gives whether a conversation has any unread message. In ascending order
 * false sorts before true.
 */
package com.garrovia.chat.im.view

import com.garrovia.chat.common.net.entity.ImRecentConversation

object RecentSortUnreadLambda : (ImRecentConversation) -> Comparable<*>? {
    override fun invoke(sortIt: ImRecentConversation): Comparable<*>? = sortIt.unreadCount > 0
}
