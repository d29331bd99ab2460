package app.home

import com.garrovia.chat.common.net.entity.ImRecentConversation
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.CoroutineScope

/**
 * Runs on Main after a batch of conversations was merged: publishes the fate list, tells listeners
 * when the number of conversations grew, and pages on while the full list is not finished.
 */
class ReprocessConversationsTask(
    private val globalList: Boolean,
    private val viewModel: RecentContactViewModel,
    private val list: List<ImRecentConversation>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.unreadConversations.value = ArrayList(viewModel.fateConversations)
        val count = viewModel.conversationList.size
        // Changes from the listener that add a conversation count as a new message.
        if (!globalList && list.isNotEmpty() && count > viewModel.syncStatus) {
            LiveEventBus.get<Boolean>("NEW_MSG_EVENT").post(true)
        }
        viewModel.syncStatus = count
        if (globalList && !viewModel.finished) {
            viewModel.loadConversations()
        }
    }
}
