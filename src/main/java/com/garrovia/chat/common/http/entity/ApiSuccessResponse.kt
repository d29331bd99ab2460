/*
 * Wraps a payload with HTTP_SUCCESS's code, which makes isSuccess true.
 */
package com.garrovia.chat.common.http.entity

data class ApiSuccessResponse<T>(val response: T) : ApiResponse<T>(
    response, HttpError.HTTP_SUCCESS.code
)
