/*
 * A suspend block that updates the message fragment after a new message arrives. It picks one of
 * three adapter updates, then marks the chat read and shows any gift animation the message
 * carries. changeIndex and needCountdown are read when the block runs, not when it is built, so
 * their values at that moment decide the branch.
 */
package com.garrovia.chat.im.view

import android.view.ViewGroup
import app.constant.HiTimeConfig
import app.util.GiftAnimationHelper
import com.garrovia.chat.common.net.entity.ImMessageInfo
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope

class NewMessageCoroutine(
    private val hasUnreadMessage: Boolean,
    private val fragment: MessageFragment,
    private val changeIndex: AtomicReference<Int?>,
    private val needCountdown: AtomicReference<Boolean?>,
    private val message: ImMessageInfo,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (hasUnreadMessage) {
            // On this path and the needCountdown path, changeIndex must hold a value, because !!
            // throws on null.
            fragment.adapter?.dispatchChange(6, changeIndex.get()!!)
            fragment.refreshAdapter()
        } else if (needCountdown.get() == true) {
            fragment.adapter?.dispatchChange(6, changeIndex.get()!!)
        } else {
            // This branch is reached only when there is no unread message and needCountdown is
            // false or null.
            fragment.adapter?.dispatchChange(2, 1)
            if (HiTimeConfig.enabled && message.isSelf) {
                // Every message whose msgType is -1000 is removed before the countdown stops.
                fragment.messageList.removeAll(SystemMessageFilter)

                fragment.stopCountdown()
                fragment.adapter?.dispatchChange(4, 1)
            }
        }

        // This step is skipped when imBean or its userId is null.
        fragment.imBean?.userId?.let { userId ->
            fragment.chatViewModel.markMessagesRead(userId)
        }

        // A type 5 payload with a non-empty svga string goes to showGift along with its level. A
        // type 8 payload with an image is drawn over the activity's content view instead.
        message.customBean?.takeIf { it.type == 5 }?.let { data ->
            data.svga?.takeIf { it.isNotEmpty() }?.let {
                fragment.showGift(it, data.svgaLevel)
            }
        }

        message.customBean?.takeIf { it.type == 8 }?.image?.let { image ->
            val content = fragment.activity?.findViewById<ViewGroup>(android.R.id.content)
            content?.let {
                GiftAnimationHelper.showGift(it, image, false)
            }
        }
    }
}
