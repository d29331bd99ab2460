package app.im.vm

import com.garrovia.chat.common.net.entity.ImMessageInfo
import kotlinx.coroutines.CoroutineScope

/**
 * Sends one queued message to [userId] through SendMessageCoroutine: [offset] is the
 * isInnerChatDailyExpression flag carried in the cloud custom data (1 for a daily expression),
 * [degreeIcon] goes into the same data, and [isLocal] asks the send callback to run the one-time
 * security prompt (a batch of images passes it only for the first one).
 */
class QueueMessageSuspend(
    private val message: ImMessageInfo,
    private val userId: String,
    private val offset: Int,
    private val degreeIcon: String,
    private val isSystem: Boolean,
    private val viewModel: MessageViewModel,
    private val isLocal: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        scope.SendMessageCoroutine(message, userId, offset, degreeIcon, !isSystem, viewModel, isLocal)
    }
}
