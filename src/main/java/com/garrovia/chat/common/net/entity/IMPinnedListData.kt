/*
 * The default list is synchronized, so single calls lock on it; iterating it still needs manual
 * locking.
 */
package com.garrovia.chat.common.net.entity

import java.util.Collections

data class IMPinnedListData(val list: MutableList<ImRecentConversation> = Collections.synchronizedList(mutableListOf()))
