/*
 * Returns true for messages whose customBean has type 1 or 13, or type 3 or 6 with subtype 1; a
 * null customBean gives false.
 */
package app.im.vm

import com.garrovia.chat.common.net.entity.ImMessageInfo

object IsHistoryMessageFilter : (ImMessageInfo) -> Boolean {
    override fun invoke(it: ImMessageInfo): Boolean {
        val customBean = it.customBean
        return (customBean?.type == 3 && customBean.subtype == 1) ||
                (customBean?.type == 6 && customBean.subtype == 1) ||
                customBean?.type == 1 ||
                customBean?.type == 13
    }
}
