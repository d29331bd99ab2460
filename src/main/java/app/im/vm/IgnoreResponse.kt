package app.im.vm

import com.garrovia.chat.common.http.entity.ApiResponse

/**
 * Used where a request's result needs no handling; success and failure alike are discarded.
 */
object IgnoreResponse : (ApiResponse<Any>) -> Unit {
    override fun invoke(response: ApiResponse<Any>) {
        // The response is intentionally ignored.
    }
}
