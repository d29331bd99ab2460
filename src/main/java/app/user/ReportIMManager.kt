/*
 * Holds a lazily created singleton that tracks IM messages for reporting, with flags for reporting
 * and bulk adding. Small callable classes update those flags before running a callback.
 * MessageListCallback turns the SDK's list callback into a coroutine resume.
 */
package app.user

import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMValueCallback
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class ReportIMManager private constructor() {
    private val msgMap = HashMap<String, V2TIMMessage>()
    val imLimit = 100
    var isReporting = false
    var addingAll = false

    companion object {
        val manager by lazy(ManagerFactory)
    }

    private object ManagerFactory : () -> ReportIMManager {
        override fun invoke(): ReportIMManager {
            return ReportIMManager()
        }
    }

    private class AddAllMessagesAction(private val values: ReportIMManager, val callAction: () -> Unit) :
        suspend (CoroutineScope) -> Unit {

        override suspend fun invoke(scope: CoroutineScope) {
            values.addingAll = false
            callAction()
        }
    }

    private class AddMessageAction(private val values: ReportIMManager, val callAction: () -> Unit) :
        suspend (CoroutineScope) -> Unit {

        override suspend fun invoke(scope: CoroutineScope) {
            // With imLimit 100, storing the 100th message sets isReporting before the callback
            // runs.
            if (values.msgMap.size >= values.imLimit) {
                values.isReporting = true
            }
            callAction()
        }
    }

    private class MessageListCallback constructor(val continuation: Continuation<List<V2TIMMessage>>) :
        V2TIMValueCallback<List<V2TIMMessage>> {
        override fun onSuccess(data: List<V2TIMMessage>?) {
            // A null or empty list resumes with emptyList(), so the suspended caller always gets a
            // non-null list.
            if (data.isNullOrEmpty().not()) {
                continuation.resume(data!!)
            } else {
                continuation.resume(emptyList())
            }
        }

        override fun onError(code: Int, desc: String?) {
            // Errors resume the coroutine by throwing a RuntimeException that carries the SDK
            // description.
            continuation.resumeWithException(RuntimeException(desc))
        }

    }
}
