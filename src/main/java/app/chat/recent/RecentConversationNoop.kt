/*
 * Callback for recent conversations that ignores its argument and does nothing.
 */
package app.chat.recent

import com.garrovia.chat.common.net.entity.ImRecentConversation

object RecentConversationNoop : (ImRecentConversation) -> Unit {
  override fun invoke(it: ImRecentConversation) {
  }
}
