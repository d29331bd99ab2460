/*
 * Sort key giving whether a conversation has unread messages; false orders before true in
 * ascending sorts.
 */
package com.garrovia.chat.home.ui.home.view

import com.garrovia.chat.common.net.entity.ImRecentConversation

object UnreadFlagSelector : (ImRecentConversation) -> Comparable<*>? {
    override fun invoke(sortIt: ImRecentConversation): Comparable<*>? {
         return sortIt.unreadCount > 0
    }

}
