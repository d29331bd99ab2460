/*
 * A suspend block that inserts a batch of messages at the front of the fragment's list. It then
 * calls dispatchChange on the adapter with code 0 and the size of dataSnapshot.
 */
package com.garrovia.chat.im.view

import com.garrovia.chat.common.net.entity.ImMessageInfo
import kotlinx.coroutines.CoroutineScope

class PrependMessagesCoroutine(
    private val fragment: MessageFragment,
    private val messages: List<ImMessageInfo>,
    private val dataSnapshot: List<ImMessageInfo>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.messageList.addAll(0, messages)
        fragment.adapter?.dispatchChange(
            0,
            dataSnapshot.size,
        )
    }
}
