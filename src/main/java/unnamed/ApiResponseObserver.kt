/*
 * Routes each ApiResponse to one callback chosen by its subtype, then passes the same response to
 * onResponse, so a subclass implements four hooks.
 */
package unnamed

import androidx.lifecycle.Observer
import com.garrovia.chat.common.http.entity.ApiErrorResponse
import com.garrovia.chat.common.http.entity.ApiFailedResponse
import com.garrovia.chat.common.http.entity.ApiResponse
import com.garrovia.chat.common.http.entity.ApiSuccessResponse

abstract class ApiResponseObserver<T> : Observer<ApiResponse<T>> {
    override fun onChanged(apiResponse: ApiResponse<T>) {
        // onResponse runs after the subtype callback, so code in it sees state already changed by
        // onSuccess, onFailed or onError.
        when (apiResponse) {
            // 成功响应
            is ApiSuccessResponse -> onSuccess(apiResponse.response as T)
            // 异常响应
            is ApiFailedResponse -> onFailed(apiResponse.code, apiResponse.msg)
            // 错误响应
            is ApiErrorResponse -> onError(apiResponse.throwable)
        }
        // 所有响应
        onResponse(apiResponse)
    }

    abstract fun onResponse(apiResponse: ApiResponse<T>)
    abstract fun onError(throwable: Throwable)
    /**
     * Code and message are passed straight from ApiFailedResponse, so either may be null.
     */
    abstract fun onFailed(errorCode: Int?, errorMsg: String?)
    abstract fun onSuccess(data: T)
}
