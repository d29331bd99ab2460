/*
 * Alipay app payment result, nested under the alipay_trade_app_pay_response key.
 */
package com.garrovia.chat.common.net.entity

data class AlipayResultBean(
    val alipay_trade_app_pay_response: AlipayTradeAppPayResponse
) {
    /**
     * As an inner class, each instance holds its outer result object.
     */
    inner class AlipayTradeAppPayResponse(
        val code: String,
        val msg: String,
        val sub_code: String,
        val sub_msg: String?
    )
}
