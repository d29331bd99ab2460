/*
 * Turns a page of SDK messages into ImMessageInfo items for the history view. It drops entries the
 * local filter matches, reverses the order and publishes the result to historyMessages on the main
 * thread. Any exception is printed and swallowed, and historyMessages is then left unchanged.
 */
package app.im.vm

import com.garrovia.chat.common.net.entity.ImMessageInfo
import com.tencent.imsdk.v2.V2TIMMessage
import im.ImMessageConverter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ConvertC2CMessages(
    private val messageList: List<V2TIMMessage>?,
    private val viewModel: MessageViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            if (messageList != null) {
                viewModel.isMsgNotifyEnabled = false
                // pageIndex takes the raw count before filtering, so 20 fetched messages with 3
                // removed still set it to 20.
                viewModel.pageIndex = messageList.size
            }

            // A null customBean fails every comparison, so such messages are kept.
            fun isHistoryMessage(it: ImMessageInfo): Boolean {
                val customBean = it.customBean
                return (customBean?.type == 3 && customBean.subtype == 1) ||
                        (customBean?.type == 6 && customBean.subtype == 1) ||
                        customBean?.type == 1 ||
                        customBean?.type == 13
            }

            val list = (ImMessageConverter.convert(messageList) as MutableList<ImMessageInfo>)
                .apply {
                    removeAll(::isHistoryMessage)
                    reverse()
                }
            withContext(Dispatchers.Main) {
                viewModel.historyMessages.value = list
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
