/*
 * Collects chat messages for a report in one shared instance, keyed by message id, and uploads a
 * chosen list as a sorted file. Messages come in one at a time through add, or in bulk through
 * addAll, which pages through a user's C2C history. Both paths filter through checkMsg on the IO
 * dispatcher and then run the caller's callback on the main thread. The reporting and addingAll
 * flags are shared between these paths: addAll sets both, reaching imLimit sets reporting, and
 * remove or clear reset reporting. imLimit starts at 1000 and is replaced once app config loads.
 */
package app.user

import androidx.fragment.app.FragmentActivity
import app.log.AppLogger.logError
import com.garrovia.chat.common.util.IMHistoryUtil
import com.garrovia.chat.common.util.IMHistoryUtil.ReportMsg
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMMessageListGetOption
import com.tencent.imsdk.v2.V2TIMValueCallback
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArraySet
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ReportIMManager private constructor() {

    // 是否正在上报
    @Volatile
    var reporting = false

    // 是否正在清理
    @Volatile
    private var clearing = false

    // 是否正在全量添加
    @Volatile
    var addingAll = false

    // 最大上报数量
    var imLimit = 1000

    // IM消息
    private val msgMap = ConcurrentHashMap<String, ReportMsg>()

    // 待清理IM消息
    private var pendingIds = CopyOnWriteArraySet<String>()

    companion object {
        // The getter is renamed for the JVM because the property's default getter would be named
        // getInstance and clash with the explicit function below; lazy's default mode is
        // synchronized.
        @get:JvmName("lazyInstance") val instance by lazy(ManagerFactory)
        fun getInstance() = instance
    }

    /**
     * Named factory passed to lazy, so the singleton is built once on first access of instance.
     */
    private object ManagerFactory : () -> ReportIMManager {
        override fun invoke(): ReportIMManager {
            return ReportIMManager()
        }
    }

    /**
     * Runs on the main dispatcher through withContext, so addingAll is already false when the
     * callback runs; reporting is left as it is.
     */
    private class AddAllMessagesAction(private val values: ReportIMManager, val callAction: () -> Unit) :
        suspend (CoroutineScope) -> Unit {

        override suspend fun invoke(scope: CoroutineScope) {
            values.addingAll = false
            callAction()
        }
    }

    private class AddMessageAction(private val values: ReportIMManager, val callAction: () -> Unit) :
        suspend (CoroutineScope) -> Unit {

        /**
         * Reaching imLimit stored messages sets reporting before the callback runs.
         */
        override suspend fun invoke(scope: CoroutineScope) {
            // With imLimit 1000, storing the 1000th distinct message sets reporting to true.
            if (values.msgMap.size >= values.imLimit) {
                values.reporting = true
            }
            callAction()
        }
    }

    /**
     * Bridges the SDK callback into a suspended coroutine: a null or empty page resumes with an
     * empty list, and an error resumes with a RuntimeException carrying desc, which callers catch
     * with runCatching.
     */
    private class MessageListCallback constructor(val continuation: Continuation<List<V2TIMMessage>>) :
        V2TIMValueCallback<List<V2TIMMessage>> {
        override fun onSuccess(data: List<V2TIMMessage>?) {
            if (data.isNullOrEmpty().not()) {
                continuation.resume(data!!)
            } else {
                continuation.resume(emptyList())
            }
        }

        override fun onError(code: Int, desc: String?) {
            continuation.resumeWithException(RuntimeException(desc))
        }

    }

    private val scope = MainScope()

    init {
        // The config loads asynchronously, so any message counted before this callback runs is
        // checked against the default of 1000.
        CommonConfigManager.loadAppConfig(scope) {
            imLimit = it.imLimitCount
        }
    }

    // 新增IM(发送或者接收)
    fun add(newMsg: V2TIMMessage?, callback: () -> Unit) {
        logError("report_IM", "add ${newMsg?.msgID}")
        // Everything runs inside runCatching, so if checkMsg throws, the failure is swallowed and
        // the callback is not run.
        scope.launch(Dispatchers.IO) {
            runCatching {
                val msg = checkMsg(newMsg)
                if (msg != null) {
                    // Map entries are keyed by message id, so adding the same id again overwrites
                    // it and the size counts distinct messages.
                    msgMap[msg.msgId] = msg
                }
                withContext(Dispatchers.Main, AddMessageAction(this@ReportIMManager, callback))
                logError("report_IM", "add over ${msgMap.size}")
            }
        }
    }

    // 新增历史所有IM
    fun addAll(uid: String, callback: () -> Unit) {
        logError("report_IM", "add all userId:$uid")
        // The flags are set before the launch, so callers see them at once, and the history loop
        // keeps paging only while reporting stays true.
        reporting = true
        addingAll = true
        scope.launch(Dispatchers.IO) {
            // A fetch failure is only logged; the callback still runs below and keeps any messages
            // stored before the failure.
            runCatching { getC2CHistoryMessageList(uid) }
                .onFailure { logError("report_IM", "add all failed ${it.message}") }
            runCatching {
                withContext(Dispatchers.Main, AddAllMessagesAction(this@ReportIMManager, callback))
                logError("report_IM", "add all over ${msgMap.size}")
            }
        }
    }

    // 判断IM是否可以新增
    private suspend fun checkMsg(newMsg: V2TIMMessage?): ReportMsg? {
        if (newMsg == null) return null
        val msg = IMHistoryUtil.mapMessage(newMsg)
        // Only successfully sent messages can be kept. showMessage 1 drops incoming messages, 2
        // drops own messages and 3 drops both. The listed type and subtype pairs are always
        // dropped.
        if (newMsg.status == V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC) {
            val customBean = msg.customBean
            if (!newMsg.isSelf && customBean?.showMessage == 1) {
                return null
            }
            if (newMsg.isSelf &&
                customBean?.showMessage == 2
            ) {
                return null
            }
            if (customBean?.showMessage == 3) {
                return null
            }
            if (customBean?.type == 1 ||
                customBean?.type == 2 ||
                (customBean?.type == 3 && customBean?.subtype == 1) ||
                (customBean?.type == 6 && customBean?.subtype == 1) ||
                customBean?.type == 10
            ) {
                return null
            }
            return msg
        }
        return null
    }

    /**
     * Leaves pendingIds and clearing untouched.
     */
    fun clear() {
        reporting = false
        addingAll = false
        msgMap.clear()
    }

    // 获取IM历史列表
    private suspend fun getC2CHistoryMessageList(uid: String) {
        // Holds every fetched message, filtered or not. Its last element anchors the next page,
        // and its size feeds the threefold cap.
        val list = mutableListOf<V2TIMMessage>()
        val size = 100
        while (true) {
            val history =
                getHistoryMessageList2(uid, size, list.lastOrNull())
            list.addAll(history)
            for (v2Msg in history) {
                // Pages of 100 continue until reporting is cleared (for example by remove),
                // imLimit messages are stored, a page comes back short (end of history), or the
                // fetched total reaches three times imLimit.
                if (reporting && msgMap.size < imLimit) {
                    val msg = checkMsg(v2Msg)
                    if (msg != null) {
                        msgMap[v2Msg.msgID] = msg
                    }
                }
            }
            if (!reporting) {
                break
            }
            if (msgMap.size >= imLimit) {
                break
            }
            if (history.size != size) {
                break
            }
            // With imLimit 1000, fetching stops after 3000 messages even if fewer than 1000 passed
            // the filter.
            if (list.size >= imLimit * 3) { // 3倍限制时停止继续获取
                break
            }
        }
    }

    // 获取IM历史列表2
    private suspend fun getHistoryMessageList2(
        userId: String,
        size: Int,
        lastMessage: V2TIMMessage?
    ): List<V2TIMMessage> {
        return suspendCoroutine { continuation ->
            val option = V2TIMMessageListGetOption()
            option.count = size
            option.setUserID(userId)
            option.lastMsg = lastMessage
            option.getType = 3
            V2TIMManager.getMessageManager().getHistoryMessageList(
                option,
                MessageListCallback(continuation)
            )
        }
    }

    // 是否有有效对话
    suspend fun hasHistory(uid: String): Boolean {
        // Checks only one page of up to 100 messages with no anchor and does not apply checkMsg.
        // Any error counts as no history.
        val messages = runCatching {
            getHistoryMessageList2(uid, 100, null)
        }.getOrElse {
            return false
        }
        for (message in messages) {
            if (message.status == V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC) {
                return true
            }
        }
        return false
    }

    // 删除IM(丢弃)
    fun remove(msgId: String) {
        logError("report_IM", "remove $msgId")
        msgMap.remove(msgId)
        // Clearing reporting also stops a running addAll loop at its next check.
        reporting = false
    }

    // 删除待清理的IM
    fun removePending() {
        if (pendingIds.isNotEmpty()) {
            logError("report_IM", "remove pending ${pendingIds.size}")
            // Each pending id is removed from the map before the set is emptied and clearing is
            // reset.
            for (msgId in pendingIds) {
                msgMap.remove(msgId)
            }
            pendingIds.clear()
        }
        clearing = false
        logError("report_IM", "remove pending over")
    }

    // 上传IM
    suspend fun uploadHistory(activity: FragmentActivity, msgList: List<ReportMsg>): String? {
        // An empty list returns null without writing or uploading a file.
        if (msgList.isEmpty()) {
            return null
        }
        // 按时间排序, 时间相同时按序号排序
        val list = msgList
            .sortedWith { a, b ->
                if (a?.timestamp == b?.timestamp) {
                    // For example, two messages with timestamp 5 and seq 7 and 2 are ordered with
                    // seq 2 first.
                    a?.seq?.compareTo(b?.seq ?: 0L) ?: 0
                } else {
                    a?.timestamp?.compareTo(b?.timestamp ?: 0L) ?: 0
                }
            }
        val file = IMHistoryUtil.writeReportFile(list, false)
        return OssUploader.uploadFileAwait(activity, "im_history", file, false)
    }

    fun getMsgList(): List<ReportMsg> {
        // Returns a copy whose order follows the map, not time, which is why uploadHistory sorts.
        return msgMap.values.toList()
    }

    fun isMsgMapEmpty(): Boolean {
        return msgMap.isEmpty()
    }

    fun isOverLimit(): Boolean {
        // Strictly greater: at exactly imLimit messages this returns false, even though
        // AddMessageAction has already set reporting.
        return msgMap.size > imLimit
    }

    fun containsMsg(msgId: String): Boolean {
        return msgMap.containsKey(msgId)
    }
}
