/*
 * Wraps a suspending request block so callers receive an ApiResponse instead of an exception. A
 * returned value becomes a success. An ApiException becomes a failed response carrying its code,
 * message and any payload. Any other exception becomes an error response. Both failure paths first
 * pass the error to shared handlers, gated by the flags.
 */
package app.common.network

import com.garrovia.chat.common.http.entity.ApiErrorResponse
import com.garrovia.chat.common.http.entity.ApiFailedResponse
import com.garrovia.chat.common.http.entity.ApiResponse
import com.garrovia.chat.common.http.entity.ApiSuccessResponse
import com.garrovia.chat.common.http.entity.handlingApiExceptions
import com.garrovia.chat.common.http.entity.handlingExceptions
import kotlin.coroutines.cancellation.CancellationException

open class BaseRepository {
    suspend fun <T> executeHttp(
        deal1998: Boolean = true,
        showErrorMsg: Boolean = true,
        block: suspend () -> T?
    ): ApiResponse<T> {
        return try {
            @Suppress("UNCHECKED_CAST")
            ApiSuccessResponse(block() as T)
        } catch (e: Exception) {
            // Rethrown so coroutine cancellation still propagates rather than being reported as an
            // HTTP error.
            if (e is CancellationException) throw e
            if (e is ApiException) {
                handlingApiExceptions(deal1998, showErrorMsg, e.code, e.errorMessage)
                if (e.data != null) {
                    @Suppress("UNCHECKED_CAST")
                    ApiFailedResponse(e.data as T?, e.code, e.errorMessage)
                } else {
                    ApiFailedResponse<T>(null, e.code, e.errorMessage)
                }
            } else {
                handleHttpError(showErrorMsg, e)
            }
        }
    }

    fun <T> handleHttpError(showErrorMsg: Boolean = true, e: Throwable): ApiErrorResponse<T> {
        if (showErrorMsg) { handlingExceptions(e) }
        return ApiErrorResponse(e)
   }
}
