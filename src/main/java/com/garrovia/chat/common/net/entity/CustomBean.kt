/*
 * Mutable payload holder in which every property is a var with a default, so an instance built
 * with no arguments already has -1 for type, subtype and styleType, 0 or false for the flags,
 * empty strings for the text fields, and null only for routers and colorNickname.
 */
package com.garrovia.chat.common.net.entity

class CustomBean {
    // 类型
    var type = -1

    // 子类型
    var subtype = -1

    // 标题
    var title = ""

    // 内容
    var content = ""

    // 路由
    var router: String? = ""

    // 图片
    var image  = ""

    // 跳转类型
    var routeType = 0

    // 房间id
    var roomId = ""

    // 操作者id
    var operatorId = ""

    var buttonText: String? = ""

    // 送礼物相关
    var svga: String? = ""
    /**
     * count, diamond and svgaLevel start at 1 rather than 0, and they are nullable, so a null
     * value has to be handled wherever they are read.
     */
    var count: Int? = 1
    var diamond: Int? = 1
    var giftId: String? = ""
    var showSessionText: String? = ""


    // IM消息标识
    var showMessage: Int = 0

    // 类型
    var styleType = -1

    // 音频
    var audio: String? = ""
    var audioLength: String? = ""

    // 通话类型
    var hangupType = 0
    // 时长
    var duration: Long = 0

    /**
     * This starts as null rather than an empty list, so readers must check for null before
     * iterating.
     */
    var routers: List<SystemNotificationBean>? = null

    // 金币不足提醒
    var needRecharge: Boolean = false

    //心动
    var callContent: String = ""
    var degree: String = ""
    var degreeTip: String = ""
    var degreeIcon: String = ""
    var degreeImInput: String = ""
    var degreeLevel: String = ""
    var userId: String = ""

    // 昵称变色
    var colorNickname: List<String>? = null

    // 礼物维护金币数量
    var goldTips: Int? = 0

    // 动画等级
    var svgaLevel: Int? = 1

    // 送礼物动画、公屏位置
    var prettyNumber: String? = ""
    var bottomName: String? = ""
}
