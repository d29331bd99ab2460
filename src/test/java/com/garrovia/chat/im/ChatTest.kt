package com.garrovia.chat.im

import android.view.View
import app.user.Router
import com.common.AppDriver
import com.garrovia.chat.im.view.P2PMessageActivity
import com.tencent.imsdk.v2.LocalImServer
import com.tencent.imsdk.v2.V2TIMManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ChatTest {
    /** M2: a conversation of the messages tab opens the 1:1 chat with that user. */
    @Test
    fun m2ConversationOpensTheChat() {
        LocalImServer.reset()
        val other = AppDriver.otherUser("13900000051", "聊天的小鹿", 2)
        val me = AppDriver.loginAs("13900000052")
        val start = AppDriver.launch()
        AppDriver.waitUntil("the IM login") { V2TIMManager.getInstance().loginUser == me }
        LocalImServer.setProfile(other, "聊天的小鹿", "")
        LocalImServer.deliver(other, me, V2TIMManager.getMessageManager().createTextMessage("你好呀"))
        Router.openHomeTab(3)
        val homeController = AppDriver.follow(start)
        val home = homeController.get()
        AppDriver.waitUntil("the conversation row") { AppDriver.findText(home.window.decorView, "聊天的小鹿") != null }
        var row: View = AppDriver.findText(home.window.decorView, "聊天的小鹿")!!
        while ((row.parent as View).javaClass.simpleName != "RecyclerView") row = row.parent as View
        AppDriver.tap(row)
        val chat = AppDriver.follow(homeController).get()
        assertEquals(P2PMessageActivity::class.java, chat.javaClass)

        assertEquals(other, chat.intent.getParcelableExtra<com.garrovia.chat.common.net.entity.ImBean>("INFO_KEY")?.userId)
    }
}
