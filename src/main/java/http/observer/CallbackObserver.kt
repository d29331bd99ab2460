/*
 * Forwards each callback from BaseResponseObserver to the matching lambda in the given
 * StateObserver; a callback whose lambda was never set is skipped by the safe call.
 */
package http.observer

import com.garrovia.chat.common.http.entity.ApiResponse

class CallbackObserver<T>(val listener: StateObserver<T>) : BaseResponseObserver<T>() {
    override fun onResponse(api: ApiResponse<T>) {
        listener.onResponse?.invoke(api)
    }

    override fun onError(e: Throwable) {
        listener.onError?.invoke(e)
    }

    override fun onFailed(errorCode: Int?, errorMsg: String?) {
        listener.onFailed?.invoke(errorCode, errorMsg)
    }

    override fun onSuccess(data: T) {
        listener.onSuccess?.invoke(data)
    }
}
