/*
 * Toggles a conversation's pinned state, and does nothing for a null conversation. It counts the
 * pinned entries in the list, refuses a new pin past the limit with a toast, and otherwise flips
 * isPinned. It then posts the conversation on the P2P_PIN_EVENT bus and asks the view model to
 * store the new state.
 */
package com.garrovia.chat.im.view

import com.jeremyliao.liveeventbus.LiveEventBus
import com.garrovia.chat.common.net.entity.ImRecentConversation
import com.garrovia.chat.common.util.AppToast

internal class PinConversationAction(
    private val conversation: ImRecentConversation?,
    private val list: List<ImRecentConversation>,
    private val activity: P2PMessageActivity,
) : () -> Unit {
    override fun invoke() {
        conversation?.let {
            val activeList = list.filter { item ->
                item.isPinned
            }.toMutableList()
            // Pinning another conversation is refused once more than 30 are pinned; unpinning is always allowed
            if (activeList.size > 30 && !it.isPinned) {
                AppToast.show("置顶列表已达上限")
                return
            }
            // The flag is flipped before posting, so both the bus listeners and the view model
            // receive the new state rather than the old one.
            it.isPinned = !it.isPinned
            LiveEventBus.get<ImRecentConversation>("P2P_PIN_EVENT").post(it)
            activity.viewModel.pinConversation2(it.conversationID, it.isPinned)
        }
    }
}
