package com.garrovia.chat.im

import android.view.View
import app.user.Router
import com.common.AppDriver
import com.garrovia.chat.im.view.P2PMessageActivity
import com.tencent.imsdk.v2.LocalImServer
import com.tencent.imsdk.v2.V2TIMManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.Assert.assertTrue
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ChatTest {
    @get:org.junit.Rule val end = AppDriver.EndOfTest()

    /** [other] sends me a message; I open our conversation from the messages tab. Returns the screen it opens. */
    private fun chatFromList(other: String, name: String, me: String): android.app.Activity {
        val start = AppDriver.launch()
        AppDriver.waitUntil("the IM login") { V2TIMManager.getInstance().loginUser == me }
        LocalImServer.setProfile(other, name, "")
        LocalImServer.deliver(other, me, V2TIMManager.getMessageManager().createTextMessage("你好呀"))
        Router.openHomeTab(3)
        val homeController = AppDriver.follow(start)
        val home = homeController.get()
        AppDriver.waitUntil("the conversation row") { AppDriver.findText(home.window.decorView, name) != null }
        var row: View = AppDriver.findText(home.window.decorView, name)!!
        while ((row.parent as View).javaClass.simpleName != "RecyclerView") row = row.parent as View
        AppDriver.touch(row)
        return AppDriver.follow(homeController).get()
    }

    /** M2: a conversation of the messages tab opens the 1:1 chat with that user. */
    @Test
    fun m2ConversationOpensTheChat() {
        LocalImServer.reset()
        val other = AppDriver.otherUser("13900000051", "聊天的小鹿", 2)
        val chat = chatFromList(other, "聊天的小鹿", AppDriver.loginAs("13900000052"))
        assertEquals(P2PMessageActivity::class.java, chat.javaClass)

        assertEquals(other, chat.intent.getParcelableExtra<com.garrovia.chat.common.net.entity.ImBean>("INFO_KEY")?.userId)
    }

    /** M1: the chat's "more" menu pins our IM conversation, then puts the peer on my blacklist at the server. */
    @Test
    fun m1MoreMenuPinsAndBlocks() {
        LocalImServer.reset()
        val other = AppDriver.otherUser("13900000057", "置顶的小鹿", 2)
        val me = AppDriver.loginAs("13900000058")
        val chat = chatFromList(other, "置顶的小鹿", me) as P2PMessageActivity
        AppDriver.waitUntil("the chat info") { app.user.UserManager.instance.getImChat()?.uid == other }
        AppDriver.touch(chat.binding.titleBar.ivRightMoreBar!!)
        AppDriver.touch(AppDriver.dialog()!!.findViewById(com.yunzhimemg.xyca.R.id.third_info))
        var pinned = false
        AppDriver.waitUntil("the pinned conversation") {
            V2TIMManager.getConversationManager().getConversation("c2c_$other", object : com.tencent.imsdk.v2.V2TIMValueCallback<com.tencent.imsdk.v2.V2TIMConversation> {
                override fun onSuccess(t: com.tencent.imsdk.v2.V2TIMConversation) { pinned = t.isPinned }
                override fun onError(code: Int, desc: String?) {}
            })
            pinned
        }
        AppDriver.touch(chat.binding.titleBar.ivRightMoreBar!!)
        AppDriver.touch(AppDriver.dialog()!!.findViewById(com.yunzhimemg.xyca.R.id.first_info))
        AppDriver.waitUntil("the peer on my blacklist") { AppDriver.server.state.accountsByUid[me]!!.blacklist.containsKey(other) }
    }

    /**
     * M3: text typed in the chat's edit box and sent with its 发送 is sent through the IM: it shows in the chat as sent,
     * on my side (the right) below the peer's earlier message on hers (the left), and reaches the peer.
     */
    @Test
    fun m3SendText() {
        LocalImServer.reset()
        val other = AppDriver.otherUser("13900000053", "收信的小鹿", 2)
        val me = AppDriver.loginAs("13900000054")
        val start = AppDriver.launch()
        AppDriver.waitUntil("the IM login") { V2TIMManager.getInstance().loginUser == me }
        LocalImServer.deliver(other, me, V2TIMManager.getMessageManager().createTextMessage("你好呀"))
        app.user.ImManager.openP2pChat(other)
        val chat = AppDriver.follow(start).get() as P2PMessageActivity
        val input = chat.findViewById<android.widget.EditText>(com.yunzhimemg.xyca.R.id.input_edit)
        AppDriver.touch(input)
        assertTrue(input.hasFocus())
        input.setText("  今天天气真好  ")
        AppDriver.touch(chat.findViewById(com.yunzhimemg.xyca.R.id.label_count))
        AppDriver.waitUntil("the sent row") { AppDriver.findText(chat.window.decorView, "今天天气真好")?.id == com.yunzhimemg.xyca.R.id.tv_message }
        // on the screen, mine at the right of the screen's middle, hers at the left of it
        val middle = chat.window.decorView.width / 2
        for ((text, mine) in listOf("你好呀" to false, "今天天气真好" to true)) {
            AppDriver.waitUntil(text) { AppDriver.findText(chat.window.decorView, text) != null }
            val shown = AppDriver.findText(chat.window.decorView, text)!!
            assertTrue(text, AppDriver.onScreen(shown))
            val at = IntArray(2).also { shown.getLocationOnScreen(it) }
            assertTrue("$text at ${at[0]}..${at[0] + shown.width}", if (mine) at[0] > middle else at[0] + shown.width < middle)
        }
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

    /** M2: a message the peer sends while the chat is open shows in it. */
    @Test
    fun m2PeerMessageShowsInOpenChat() {
        LocalImServer.reset()
        val other = AppDriver.otherUser("13900000055", "来信的小鹿", 2)
        val me = AppDriver.loginAs("13900000056")
        val start = AppDriver.launch()
        AppDriver.waitUntil("the IM login") { V2TIMManager.getInstance().loginUser == me }
        app.user.ImManager.openP2pChat(other)
        val chat = AppDriver.follow(start).get() as P2PMessageActivity
        LocalImServer.deliver(other, me, V2TIMManager.getMessageManager().createTextMessage("在吗"))
        AppDriver.waitUntil("the peer's message") { AppDriver.findText(chat.window.decorView, "在吗") != null }
    }
}
