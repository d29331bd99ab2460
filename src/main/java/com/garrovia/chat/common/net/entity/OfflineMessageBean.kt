/*
 * Mutable message record in which every property has a default, so it can be built with no
 * arguments.
 */
package com.garrovia.chat.common.net.entity

data class OfflineMessageBean(
    var version: Int = 1,
    var chatType: Int? = 1,
    var action: Int = REDIRECT_ACTION_CHAT, // 1：进入聊天页面，2：拨打主叫
    var sender: String? = "", // 发送者 id
    var nickname: String? = "",
    var faceUrl: String? = "",
    var content: String? = "",
    var router: String? = "", // 跳转地址
    var sendTime: Long? = 0L
) {
    /**
     * The action property defaults to 1 (chat); 2 means call.
     */
    companion object {
        // 跳转聊天页面
        const val REDIRECT_ACTION_CHAT = 1;

        // 拨打主叫
        const val REDIRECT_ACTION_CALL = 2;
    }
}
