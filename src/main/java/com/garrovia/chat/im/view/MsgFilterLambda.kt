/*
 * Predicate that matches messages whose msgID is in msgIds or whose msgType is -1000.
 */
package com.garrovia.chat.im.view

import com.garrovia.chat.common.net.entity.ImMessageInfo

class MsgFilterLambda(val msgIds: List<String>) : (ImMessageInfo) -> Boolean {

    override fun invoke(it: ImMessageInfo): Boolean =
        it.timMessage?.msgID in msgIds || it.msgType == -1000

}
