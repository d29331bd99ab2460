/*
 * Builds a request body as a map: "type" is always set, while "phone" and "yidun_token" are added
 * only when non-null.
 */
package com.garrovia.chat.common.net.entity

class PhoneCodeRequest(val type: Int, val phone: String? = null, yidun_token: String? = null) : HashMap<String, Any>() {
    init {
        this["type"] = type
        if (phone != null) {
            this.put("phone", phone)
        }
        if (yidun_token != null) {
            this.put("yidun_token", yidun_token)
        }
    }
}
