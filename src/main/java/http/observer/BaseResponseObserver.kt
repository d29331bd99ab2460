/*
 * Turns each ApiResponse collected from a flow into callbacks: the value's subtype picks
 * onSuccess, onFailed or onError, and onResponse then runs with a plain ApiResponse rebuilt from
 * its data, code and msg.
 */
package http.observer

import com.garrovia.chat.common.http.entity.ApiErrorResponse
import com.garrovia.chat.common.http.entity.ApiFailedResponse
import com.garrovia.chat.common.http.entity.ApiResponse
import com.garrovia.chat.common.http.entity.ApiSuccessResponse
import kotlinx.coroutines.flow.FlowCollector

abstract class BaseResponseObserver<T> : FlowCollector<ApiResponse<T>> {
    override suspend fun emit(value: ApiResponse<T>) {
        dispatch(value)
    }

    abstract fun onResponse(api: ApiResponse<T>)

    abstract fun onError(error: Throwable)

    abstract fun onFailed(errorCode: Int?, errorMsg: String?)

    abstract fun onSuccess(data: T)

    private suspend inline fun dispatch(response: ApiResponse<T>) {
        when (response) {
            is ApiSuccessResponse -> onSuccess(response.response)
            is ApiFailedResponse -> onFailed(response.code, response.msg)
            is ApiErrorResponse -> onError(response.throwable)
        }
        // Runs after the subtype branch, even when no branch matched; the rebuilt object keeps
        // data, code and msg but not the subtype.
        onResponse(ApiResponse(response.data, response.code, response.msg))
    }
}
