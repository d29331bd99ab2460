package com.garrovia.chat.im

import android.view.View
import android.widget.EditText
import app.user.Router
import com.common.AppDriver
import com.garrovia.chat.im.view.P2PMessageActivity
import com.tencent.imsdk.v2.LocalImServer
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.yunzhimemg.xyca.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ChatTest {
    /** M2: a conversation of the messages tab opens the chat, and a text typed there is sent to the peer. */
    @Test
    fun m2SendTextFromTheConversationList() {
        LocalImServer.reset()
        val other = AppDriver.otherUser("13900000051", "聊天的小鹿", 2)
        val me = AppDriver.loginAs("13900000052")
        val start = AppDriver.launch()
        AppDriver.waitUntil("the IM login") { V2TIMManager.getInstance().loginUser == me }
        LocalImServer.setProfile(other, "聊天的小鹿", "")
        LocalImServer.deliver(other, me, V2TIMManager.getMessageManager().createTextMessage("你好呀"))
        Router.openHomeTab(3)
        val home = AppDriver.follow(start).get()
        AppDriver.waitUntil("the conversation row") { AppDriver.findText(home.window.decorView, "聊天的小鹿") != null }
        var row: View = AppDriver.findText(home.window.decorView, "聊天的小鹿")!!
        while ((row.parent as View).javaClass.simpleName != "RecyclerView") row = row.parent as View
        AppDriver.tap(row)
        val chat = AppDriver.follow(home).get()
        assertEquals(P2PMessageActivity::class.java, chat.javaClass)

        chat.findViewById<EditText>(R.id.input_edit).setText("在吗")
        AppDriver.tap(chat.findViewById(R.id.label_count))
        var sent: List<String> = emptyList()
        AppDriver.waitUntil("the sent message") {
            V2TIMManager.getMessageManager().getC2CHistoryMessageList(other, 20, null, object : V2TIMValueCallback<List<V2TIMMessage>> {
                override fun onSuccess(list: List<V2TIMMessage>) {
                    sent = list.filter { it.isSelf }.mapNotNull { it.textElem?.text }
                }

                override fun onError(code: Int, desc: String?) {}
            })
            "在吗" in sent
        }
    }
}
