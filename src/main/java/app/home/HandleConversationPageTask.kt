package app.home

import com.tencent.imsdk.v2.V2TIMConversation
import kotlinx.coroutines.CoroutineScope

/**
 * Processes one page of the full conversation list fetched by loadConversations.
 */
class HandleConversationPageTask(
    private val viewModel: RecentContactViewModel,
    private val conversations: List<V2TIMConversation>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.handleConversations(conversations, true)
    }
}
