package com.garrovia.chat.common.net.entity

enum class TTCallSourceType(val type: String) {
    /**
     * Shows which screen or popup started a call; each constant's type string equals its own name.
     */
    makeFriendView("makeFriendView"),       // 1、交友页面
    messageView("messageView"),             // 2、消息页面
    callListView("callListView"),           // 3、通话记录
    profileView("profileView"),             // 4、个人详情页
    fateRecommendPop("fateRecommendPop"),   // 5、缘分推荐
    fastMatchPop("fastMatchPop")            // 6、快速交友匹配弹框

}
