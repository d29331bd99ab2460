/*
 * Prepares one loaded page of chat history and passes it to the main thread. The SDK messages are
 * converted, filtered, and stripped of expired entries by the view model. If the feature is on and
 * the last message is flagged, a countdown entry is also added. The list is then reversed and
 * passed, with the remaining seconds, to SetHistoryMessages on the main dispatcher.
 */
package app.im.vm

import app.constant.HiTimeConfig
import im.ImMessageConverter
import app.util.TimeFormatUtils
import com.garrovia.chat.common.net.entity.ImMessageInfo
import com.tencent.imsdk.v2.V2TIMMessage
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadHistorySuspend(
    private val list: List<V2TIMMessage>?,
    private val viewModel: MessageViewModel,
    private val userID: String?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            if (list != null) {
                // When the SDK returned null, pageSize keeps its earlier value.
                viewModel.pageSize = list.size
            }
            val historyMessages = ImMessageConverter.convert(list) as MutableList<ImMessageInfo>

            // 过滤并添加历史消息
            historyMessages.removeAll(IsHistoryMessageFilter)
            viewModel.cleanExpiredMessages(historyMessages)

            // 计算最后一条消息的剩余倒计时（秒）
            val countdownSeconds = AtomicReference<Long?>(0L)
            if (HiTimeConfig.enabled) {
                val lastMessage = historyMessages.lastOrNull()
                if (lastMessage != null && lastMessage.cloudCustomBean?.autofate == 1) {
                    // For example, msgTime 1000, deleteFateMsgSecond 300 and a current time of
                    // 1200 s leave 100 seconds, which is formatted as 99.
                    val burnAfterReadingSeconds = lastMessage.msgTime + viewModel.deleteFateMsgSecond - System.currentTimeMillis() / 1000L
                    countdownSeconds.set(burnAfterReadingSeconds)
                    if (burnAfterReadingSeconds > 0) {
                        val formatDuration = TimeFormatUtils.formatDuration((burnAfterReadingSeconds - 1).toInt())
                        val timestamp = System.currentTimeMillis() / 1000
                        val message = ImMessageInfo().apply {
                            msgTime = timestamp
                            msgType = -1000
                            userId = userID
                            extra = formatDuration
                        }
                        // The entry goes to index 0, so after the reversal below it sits at the
                        // end of the list.
                        historyMessages.add(0, message)
                    }
                }
            }

            // 反转消息顺序
            historyMessages.reverse()

            // 切换到主线程更新UI
            withContext(Dispatchers.Main, SetHistoryMessages(countdownSeconds, viewModel, historyMessages))
        } catch (e: Exception) {
            // On any exception the main-thread update is skipped.
            e.printStackTrace()
        }
    }
}
