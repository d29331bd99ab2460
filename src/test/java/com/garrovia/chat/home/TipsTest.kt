package com.garrovia.chat.home

import android.view.View
import android.widget.EditText
import com.common.AppDriver
import com.garrovia.chat.home.ui.tips.EditTipsActivity
import com.garrovia.chat.home.ui.tips.TipsActivity
import com.tencent.imsdk.v2.LocalImServer
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMValueCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Paper notes (小纸条): reading and replying to one (H9), writing one (H10); the note list (M14). */
@RunWith(RobolectricTestRunner::class)
class TipsTest {
    @get:org.junit.Rule val end = AppDriver.EndOfTest()

    /** H9: another user's note shows as a card on the home list; it opens the note, and a text reply reaches its author as my message. */
    @Test
    fun h9ReadAndReplyToANote() {
        LocalImServer.reset()
        val other = AppDriver.otherUser("13900000241", "写纸条的小鹿", 2)
        AppDriver.server.state.accountsByUid[other]!!.avatar = AppDriver.server.state.objects.defaultAvatars[0]
        AppDriver.post("/paperTape/createPaperTape", """{"content":"今天天气真好，想找人聊聊"}""", AppDriver.server.state.accountsByUid[other]!!.token!!)
        val tips = openNoteCard("13900000242", "今天天气真好，想找人聊聊")
        AppDriver.touch(tips.binding.replyLayout)
        val input = AppDriver.dialog()!!
        val field = input.findViewById<EditText>(com.yunzhimemg.xyca.R.id.chat_input_panel_et)
        AppDriver.touch(field)
        field.setText("我也喜欢晴天")
        // the reply field and 发送 in one row, the field the wider
        val send = input.findViewById<View>(com.yunzhimemg.xyca.R.id.tvSend)
        org.robolectric.shadows.ShadowLooper.idleMainLooper()
        assertTrue(AppDriver.beside(field, send) && field.width > send.width)
        AppDriver.touch(send)
        AppDriver.waitUntil("the toast") { AppDriver.toast() == "发送成功" }
        var messages: List<V2TIMMessage>? = null
        V2TIMManager.getMessageManager().getC2CHistoryMessageList(other, 10, null, object : V2TIMValueCallback<MutableList<V2TIMMessage>> {
            override fun onSuccess(t: MutableList<V2TIMMessage>) { messages = t }
            override fun onError(code: Int, desc: String?) {}
        })
        AppDriver.waitUntil("the reply in the conversation") { messages != null }
        assertEquals("我也喜欢晴天", messages!!.single().textElem.text)
        // the author goes again: the other tests' home lists show no note card
        AppDriver.removeUser(other)
    }

    /** Logs in as [phone], starts the app and opens another user's note [text] from its card on the home list. */
    private fun openNoteCard(phone: String, text: String): TipsActivity {
        val me = AppDriver.loginAs(phone)
        val home = AppDriver.launch()
        AppDriver.waitUntil("the IM login") { V2TIMManager.getInstance().loginUser == me }
        AppDriver.waitUntil("the note card") { AppDriver.findText(home.get().window.decorView, text) != null }
        // the note's words on the screen (the card keeps the writer's avatar at its size)
        assertTrue(AppDriver.onScreen(AppDriver.findText(home.get().window.decorView, text)!!))
        var card: View = AppDriver.findText(home.get().window.decorView, text)!!
        while ((card.parent as View).javaClass.simpleName != "RecyclerView") card = card.parent as View
        AppDriver.touch(card)
        val tips = AppDriver.follow(home).get() as TipsActivity
        AppDriver.waitUntil("the note") { tips.binding.nameText.text.toString() == text }
        return tips
    }

    /** R3: the note screen's menu, "举报": the note is reported at the server, against its author. */
    @Test
    fun r3ReportANote() {
        LocalImServer.reset()
        val other = AppDriver.otherUser("13900000245", "乱写纸条的小鹿", 2)
        // a writer with an avatar: the card keeps it at its size (see openNoteCard)
        AppDriver.server.state.accountsByUid[other]!!.avatar = AppDriver.server.state.objects.defaultAvatars[0]
        val id = AppDriver.post("/paperTape/createPaperTape", """{"content":"加我领红包，稳赚不赔"}""", AppDriver.server.state.accountsByUid[other]!!.token!!).get("paperTapeId").asInt
        val tips = openNoteCard("13900000246", "加我领红包，稳赚不赔")
        AppDriver.touch(tips.binding.menuIv)
        AppDriver.touch(AppDriver.findText(AppDriver.dialog()!!.window!!.decorView, "举报")!!)
        AppDriver.waitUntil("the toast") { AppDriver.toast() == tips.getString(com.yunzhimemg.xyca.R.string.reportSuccess) }
        val report = AppDriver.server.state.reports.last()
        assertEquals(listOf(other, "3", id.toString()), listOf(report["targetUid"], report["type"], report["itemId"]))
        // the author goes again: the other tests' home lists show no note card
        AppDriver.removeUser(other)
    }

    /** H10: the note screen's "write" opens the editor; under 5 characters is refused with the app's toast, 5 or more send the note. */
    @Test
    fun h10WriteANote() {
        LocalImServer.reset()
        val me = AppDriver.loginAs("13900000243")
        val home = AppDriver.launch()
        AppDriver.waitUntil("the IM login") { V2TIMManager.getInstance().loginUser == me }
        app.route.Navigator.navigate("/tips/tips")
        val tipsController = AppDriver.follow(home)
        val tips = tipsController.get() as TipsActivity
        AppDriver.waitUntil("the counts") { tips.viewModel.tipsCountResult.value != null }
        AppDriver.touch(tips.binding.editTv)
        val edit = AppDriver.follow(tipsController).get() as EditTipsActivity
        AppDriver.touch(edit.binding.contentEdit)
        edit.binding.contentEdit.setText("你好呀")
        AppDriver.touch(edit.binding.sendTv)
        assertEquals("请至少输入5个字", AppDriver.toast())
        edit.binding.contentEdit.setText("周末有人一起爬山吗")
        AppDriver.touch(edit.binding.sendTv)
        AppDriver.waitUntil("the toast") { AppDriver.toast() == "送出成功" }
        assertEquals(2, AppDriver.get("/paperTape/getFreePaperTapeNum", AppDriver.server.state.accountsByUid[me]!!.token!!).get("writeNum").asInt)
        // my note goes with me: the other tests see no note of mine
        AppDriver.removeUser(me)
    }

    /** M14: the note list's route opens its screen; the code loads no page into it, so the list stays empty. */
    @Test
    fun m14NoteListOpens() {
        LocalImServer.reset()
        val me = AppDriver.loginAs("13900000244")
        val home = AppDriver.launch()
        AppDriver.waitUntil("the IM login") { V2TIMManager.getInstance().loginUser == me }
        app.route.Navigator.navigate("/scrip/list")
        val list = AppDriver.follow(home).get() as com.garrovia.chat.home.ui.home.view.SmallScripListActivity
        assertEquals(0, list.binding.recyclerView.adapter!!.itemCount)
        // its title bar (返回), which the other pages of its layout hide
        assertTrue(AppDriver.onScreen(list.binding.titleBar))
        // the list lies inside its refresh layout, which shows no text of its own
        org.junit.Assert.assertNull(AppDriver.refreshLayoutEmptyText(list))
    }
}
