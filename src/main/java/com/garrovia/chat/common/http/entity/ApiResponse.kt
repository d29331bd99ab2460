/*
 * Base response with optional data, code and msg, where success means the code equals
 * HTTP_SUCCESS's code.
 */
package com.garrovia.chat.common.http.entity

open class ApiResponse<T>(
    open val data: T? = null,
    open val code: Int? = null,
    open val msg: String? = null
) {
    val isSuccess: Boolean
        get() = code == HttpError.HTTP_SUCCESS.code
}
