/*
 * Sends a chosen topic as common words to the current peer, passing the topic id as a string.
 */
package com.garrovia.chat.im.view

import com.garrovia.chat.common.net.entity.TopicP2PFemaleBean

class TopicGreetingLambda(val fragment: MessageFragment) : (TopicP2PFemaleBean) -> Unit {
    fun sendTopicMessage(bean: TopicP2PFemaleBean) {
        fragment.imBean?.apply {
            // Nothing is sent when imBean or its userId is null.
            userId?.let {
                fragment.chatViewModel
                    .sendCommonWords(it, bean.id.toString())
            }
        }
    }

    override fun invoke(bean: TopicP2PFemaleBean) = sendTopicMessage(bean)
}
