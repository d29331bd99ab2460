/*
 * Wraps a thrown exception, leaving code null so isSuccess is false.
 */
package com.garrovia.chat.common.http.entity

data class ApiErrorResponse<T>(val throwable: Throwable) : ApiResponse<T>()
