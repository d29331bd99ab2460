/*
 * Shared callback that accepts any ApiResponse and does nothing with it.
 */
package app.user

import com.garrovia.chat.common.http.entity.ApiResponse

object ApiResponseIgnorer : Function1<ApiResponse<Any?>, Unit> {
    override fun invoke(p1: ApiResponse<Any?>) {}
}
