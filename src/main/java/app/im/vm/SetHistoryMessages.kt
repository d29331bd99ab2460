/*
 * Publishes the prepared messages to messageList, first copying the shared countdown into the view
 * model when it is positive.
 */
package app.im.vm

import com.garrovia.chat.common.net.entity.ImMessageInfo
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope

class SetHistoryMessages(
    private val countdown: AtomicReference<Long?>,
    private val viewModel: MessageViewModel,
    private val messages: MutableList<ImMessageInfo>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Null counts as 0, so a null, zero or negative countdown leaves viewModel.countdown
        // unchanged.
        val countdownValue = countdown.get() ?: 0L
        if (countdownValue > 0) {
            viewModel.countdown.value = countdownValue
        }
        viewModel.messageList.value = messages
    }
}
