/*
 * Carries a server reply's data, code and msg, and isSuccess still checks the code.
 */
package com.garrovia.chat.common.http.entity

data class ApiFailedResponse<T>(
    override val data: T?, override val code: Int?, override val msg: String?
) : ApiResponse<T>(data, code, msg)
