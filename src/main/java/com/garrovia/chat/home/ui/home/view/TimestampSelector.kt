/*
 * Sort key selector returning a conversation's timestamp, for ordering recent conversations by
 * time.
 */
package com.garrovia.chat.home.ui.home.view

import com.garrovia.chat.common.net.entity.ImRecentConversation

object TimestampSelector : (ImRecentConversation) -> Comparable<*>? {
    override fun invoke(sortIt: ImRecentConversation): Comparable<*>? {
         return sortIt.timestamp
    }

}
