package com.garrovia.chat.common.net.entity

/**
 * Result of Alipay AuthTask.authV2. rawResult holds resultStatus, result and memo; result is the
 * "key=value&key=value" string that carries auth_code. resultStatus "9000" means success.
 * removeBrackets strips the quotes around a value. Missing values read as "".
 */
class AlipayAuthResult(rawResult: Map<String, String>?, removeBrackets: Boolean) {

    var resultStatus: String = ""
        private set

    var authCode: String = ""
        private set

    init {
        resultStatus = rawResult?.get("resultStatus") ?: ""
        rawResult?.get("result")?.split("&")?.forEach { pair ->
            if (pair.startsWith("auth_code=")) {
                authCode = strip(pair.removePrefix("auth_code="), removeBrackets)
            }
        }
    }

    private fun strip(value: String, removeBrackets: Boolean): String {
        if (!removeBrackets) return value
        return value.removePrefix("\"").removeSuffix("\"")
    }
}
