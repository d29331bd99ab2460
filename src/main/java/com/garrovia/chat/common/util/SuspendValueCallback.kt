/*
 * Bridges the IM SDK's string callback to a coroutine: success resumes with the value, and an
 * error resumes with a RuntimeException carrying the SDK description.
 */
package com.garrovia.chat.common.util

import com.tencent.imsdk.v2.V2TIMValueCallback
import kotlin.coroutines.Continuation

class SuspendValueCallback(val continuation: Continuation<String>): V2TIMValueCallback<String> {
    override fun onSuccess(v: String) {
        continuation.resumeWith(kotlin.Result.success(v))
    }

    override fun onError(code: Int, desc: String?) {
        continuation.resumeWith(kotlin.Result.failure(kotlin.RuntimeException(desc)))
    }

}
