/*
 * A predicate that matches messages whose msgType is -1000; NewMessageCoroutine passes it to
 * removeAll.
 */
package com.garrovia.chat.im.view

import com.garrovia.chat.common.net.entity.ImMessageInfo

object SystemMessageFilter : (ImMessageInfo) -> Boolean {
    override fun invoke(message: ImMessageInfo): Boolean {
        return message.msgType == -1000
    }
}
