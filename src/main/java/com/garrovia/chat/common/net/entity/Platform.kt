/*
 * Platform record whose companion exposes two shared code strings, WECHAT_PAY and ALI_PAY.
 */
package com.garrovia.chat.common.net.entity

data class Platform(val name: String, val type: String, val id: Int, val platformName: String) {
    companion object {
        //微信支付
        val WECHAT_PAY = "wxpay"
        //支付宝
        val ALI_PAY = "alipay"
    }
}
