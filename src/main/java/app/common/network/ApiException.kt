/*
 * Carries an API failure's payload, code and message as an IOException.
 */
package app.common.network

import java.io.IOException

class ApiException(val data: Any?, val code: Int?, val errorMessage: String?) : IOException(
    errorMessage
)
