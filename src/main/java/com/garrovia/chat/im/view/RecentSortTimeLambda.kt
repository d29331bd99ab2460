/*
 * Sort key selector that gives a recent conversation's timestamp, for use in compareBy-style
 * comparators.
 */
package com.garrovia.chat.im.view

import com.garrovia.chat.common.net.entity.ImRecentConversation

object RecentSortTimeLambda : (ImRecentConversation) -> Comparable<*>? {
    override fun invoke(sortIt: ImRecentConversation): Comparable<*>? = sortIt.timestamp
}
