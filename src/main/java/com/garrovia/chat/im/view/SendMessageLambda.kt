/*
 * Converts typed text into a text message and queues it through the chat view model for the peer
 * stored in imBean.
 */
package com.garrovia.chat.im.view

import im.ImMessageConverter

class SendMessageLambda(val fragment: MessageFragment) : (String) -> Unit {
    fun sendMessage(sendMsg: String) {
        val messageInfoByText = ImMessageConverter.createTextMessage(sendMsg)
        // The !! throws if imBean or its userId is null, and degreeIcon falls back to "" when no
        // chat response is stored.
        fragment.chatViewModel
            .queueMessage(
                fragment.imBean?.userId!!,
                messageInfoByText,
                1,
                degreeIcon = fragment.imChatResponse?.degreeIcon ?: "",
            )
    }

    override fun invoke(sendMsg: String) = sendMessage(sendMsg)
}
