/*
 * Mutable holder for message extension fields such as client code, both parties' decorations,
 * gold, degree, avatars, expiry and status flags; nullable fields start with non-null defaults.
 */
package com.garrovia.chat.common.net.entity

/**
 * @description: 云信自定义消息扩展model
 */
class CloudCustomBean {
    var client: Int = 0

    var receiverDecoration: DecorationBean? = null

    var senderDecoration: DecorationBean? = null

    var gold: String? = ""

    var degree: String? = ""

    var degreeIcon: String? = ""

    var redPacket: Int? = 0

    var avatar: String? = ""

    var avatarBlur: String? = ""

    var customerMsgKey: String? = ""

    /**
     * Defaults to -1, unlike the zero defaults of the other numeric fields.
     */
    var expireTime: Long? = -1L

    var heartBeatStatus: Int? = 0

    var timestamp: Long? = 0L

    var autofate: Int? = 0

    var receiverRemark: String? = ""
}
