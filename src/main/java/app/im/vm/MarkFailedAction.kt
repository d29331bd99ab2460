/*
 * Sets both msgType and status of the given message to 531, then asks the adapter to refresh
 * through dispatchChange when an adapter exists.
 */
package app.im.vm

import chat.message.adapter.MessageAdapterWithHeader
import com.garrovia.chat.common.net.entity.ImMessageInfo

class MarkFailedAction(
    private val info: ImMessageInfo,
    private val messageAdapter: MessageAdapterWithHeader?
) : () -> Unit {
    override fun invoke() {
        // 531 marks the message as failed
        info.msgType = 531
        info.status = 531
        messageAdapter?.dispatchChange(4, 0)
    }
}
