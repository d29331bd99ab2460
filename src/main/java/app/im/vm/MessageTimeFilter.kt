/*
 * A predicate over ImMessageInfo that returns true when a message is older than the view model's
 * deleteMsgSecond, or when its id appears in excludedUserIds.
 */
package app.im.vm

import com.garrovia.chat.common.net.entity.ImMessageInfo

class MessageTimeFilter(
    private val currentTime: Long,
    private val viewModel: MessageViewModel,
    private val excludedUserIds: List<String>
) : (ImMessageInfo) -> Boolean {
    /**
     * The age check is strict and assumes currentTime, msgTime and deleteMsgSecond share one unit:
     * with 100, 40 and 60 the message does not match.
     */
    override fun invoke(message: ImMessageInfo): Boolean =
        currentTime - message.msgTime > viewModel.deleteMsgSecond ||
            excludedUserIds.contains(message.id)
}
