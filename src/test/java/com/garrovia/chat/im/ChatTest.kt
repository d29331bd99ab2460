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

    /** M3: text typed in the chat is sent through the IM: it shows in the chat as sent and reaches the peer. */
    @Test
    fun m3SendText() {
        LocalImServer.reset()
        val other = AppDriver.otherUser("13900000053", "收信的小鹿", 2)
        AppDriver.loginAs("13900000054")
        val start = AppDriver.launch()
        app.user.ImManager.openP2pChat(other)
        val chat = AppDriver.follow(start).get() as P2PMessageActivity
        val input = chat.findViewById<android.widget.EditText>(com.yunzhimemg.xyca.R.id.input_edit)
        input.setText("  今天天气真好  ")
        AppDriver.tap(chat.findViewById(com.yunzhimemg.xyca.R.id.label_count))
        AppDriver.waitUntil("the sent row") { AppDriver.findText(chat.window.decorView, "今天天气真好")?.id == com.yunzhimemg.xyca.R.id.tv_message }
        assertEquals("", input.text.toString())
        val peer = V2TIMManager.getConversationManager()
        var last: com.tencent.imsdk.v2.V2TIMMessage? = null
        peer.getConversation("c2c_$other", object : com.tencent.imsdk.v2.V2TIMValueCallback<com.tencent.imsdk.v2.V2TIMConversation> {
            override fun onSuccess(t: com.tencent.imsdk.v2.V2TIMConversation) { last = t.lastMessage }
            override fun onError(code: Int, desc: String?) {}
        })
        AppDriver.waitUntil("the stored message") { last != null }
        assertEquals("今天天气真好", last!!.textElem.text)
        assertEquals(com.tencent.imsdk.v2.V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC, last!!.status)
    }

    /** U4 from the chat: the title bar's more menu, its block row (the first): the peer is on my blacklist at the server. */
    @Test
    fun u4BlockFromTheChatMenu() {
        LocalImServer.reset()
        val other = AppDriver.otherUser("13900000056", "被拉黑的小鹿", 2)
        val me = AppDriver.loginAs("13900000057")
        val start = AppDriver.launch()
        AppDriver.waitUntil("the IM login") { V2TIMManager.getInstance().loginUser == me }
        app.user.ImManager.openP2pChat(other)
        val chat = AppDriver.follow(start).get() as P2PMessageActivity
        AppDriver.waitUntil("the chat info") { app.user.UserManager.instance.getImChat()?.uid == other }
        AppDriver.tap(chat.binding.titleBar.ivRightMoreBar!!)
        AppDriver.tap(AppDriver.dialog()!!.findViewById(com.yunzhimemg.xyca.R.id.first_info))
        AppDriver.waitUntil("the block at the server") { AppDriver.server.state.accountsByUid[me]!!.blacklist.containsKey(other) }
    }
}
