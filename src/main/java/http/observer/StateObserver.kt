/*
 * Stores up to four optional handlers that CallbackObserver invokes. Setters share slots:
 * onSuccess, onLoaded and setOnSuccess write onSuccess; onFailed, onError and setOnFailed write
 * onFailed; so per slot only the last handler set runs, and an unset slot is ignored.
 */
package http.observer

import com.garrovia.chat.common.http.entity.ApiResponse

class StateObserver<T> {
    internal var onSuccess: ((T) -> Unit)? = null
    internal var onError: ((Throwable) -> Unit)? = null
    internal var onResponse: ((ApiResponse<T>) -> Unit)? = null
    internal var onFailed: ((Int?, String?) -> Unit)? = null

    /**
     * A receiver lambda fits the plain function type, so the response is passed as its argument.
     */
    fun setOnResponse(action: ApiResponse<T>.() -> Unit) {
        onResponse = action
    }

    fun setOnError(action: Throwable.() -> Unit) {
        onError = action
    }

    fun setOnFailed(action: (errorCode: Int?, errorMsg: String?) -> Unit) {
        onFailed = action
    }

    fun setOnSuccess(action: T.() -> Unit) {
        onSuccess = action
    }

    // the same handlers as calls (observeState): onError there is a failed answer with its code
    fun onSuccess(action: (T) -> Unit) = setOnSuccess(action)

    fun onFailed(action: (errorCode: Int?, errorMsg: String?) -> Unit) = setOnFailed(action)

    fun onError(action: (errorCode: Int?, errorMsg: String?) -> Unit) = setOnFailed(action)

    fun onLoaded(action: (T) -> Unit) = setOnSuccess(action)

    fun onResponse(action: (ApiResponse<T>) -> Unit) = setOnResponse(action)

    /** The request threw (no answer). */
    fun onFailure(action: (Throwable) -> Unit) = setOnError(action)
}
