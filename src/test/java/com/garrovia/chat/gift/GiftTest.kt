package com.garrovia.chat.gift

import android.view.View
import android.view.ViewGroup
import app.user.ImManager
import com.common.AppDriver
import com.garrovia.chat.common.dialog.BuyDiamondListDialog
import com.garrovia.chat.home.ui.home.view.HomeActivity
import com.tencent.imsdk.v2.LocalImServer
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.yunzhimemg.xyca.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Hearts and gifts sent from the app's screens against the server's balances. */
@RunWith(RobolectricTestRunner::class)
class GiftTest {
    @get:org.junit.Rule val end = AppDriver.EndOfTest()

    private lateinit var other: String
    private lateinit var me: String

    /** The receiver goes again: the other tests' lists expect their own users on top. */
    @After
    fun removeTheReceiver() {
        AppDriver.removeUser(other)
    }

    /**
     * G2: the chat's gift button opens the gift panel, its balance, gifts and 赠送 on the screen; sending its
     * first gift (心动, 20) moves the balances, reaches the peer and plays its animation over the chat. Its 背包 page shows the gifts I hold (玫瑰, 3)
     * and its 赠送. Once the panel is closed the chat shows the gift with her message before it and her message after it.
     */
    @Test
    fun g2SendGiftFromTheChat() {
        val panel = openGiftPanel("13900000211", "13900000212", 100) {
            AppDriver.server.state.accountsByUid[me]!!.bag[2] = 3
            LocalImServer.deliver(other, me, V2TIMManager.getMessageManager().createTextMessage("在吗"))
        }
        for (shown in listOf(panel.findViewById(R.id.first_text), AppDriver.findText(panel, "心动"), panel.findViewById<View>(R.id.tab_action_text))) {
            assertTrue(AppDriver.onScreen(shown!!))
        }
        AppDriver.touch(panel.findViewById(R.id.tab_action_text))
        AppDriver.waitUntil("the new balance in the panel") { panel.findViewById<android.widget.TextView>(R.id.first_text).text.toString() == "80" }
        assertEquals(listOf(80, 20), listOf(AppDriver.server.state.accountsByUid[me]!!.diamonds, AppDriver.server.state.accountsByUid[other]!!.gold))
        assertEquals(5, com.google.gson.JsonParser.parseString(String(lastMessage()!!.customElem.data)).asJsonObject["type"].asInt)
        // the sent gift goes to the gift layer over the chat; the stand-in can't decode its animation, so the
        // layer drops the failed one and hides
        AppDriver.waitUntil("the gift's animation") {
            chat.findViewById<ViewGroup>(android.R.id.content).let { c -> (0 until c.childCount).map(c::getChildAt) }
                .filterIsInstance<com.garrovia.chat.common.view.GiftView>().singleOrNull()
                ?.let { it.binding.leftFrame.childCount == 0 && it.visibility == View.GONE } == true
        }
        AppDriver.touch(AppDriver.findText(panel, "背包")!!)
        AppDriver.waitUntil("the gift held") { AppDriver.findText(panel, "玫瑰")?.let { AppDriver.onScreen(it) } == true }
        val bag = panel.findViewById<View>(R.id.indicatorList)
        for (shown in listOf(AppDriver.findText(bag, "3"), panel.findViewById<View>(R.id.rightButton))) assertTrue(AppDriver.onScreen(shown!!))
        // a touch above the panel closes it (the chat's list takes back its room as it slides away)
        AppDriver.touch(AppDriver.dialog()!!.window!!.decorView)
        org.robolectric.shadows.ShadowLooper.idleMainLooper(300, java.util.concurrent.TimeUnit.MILLISECONDS)
        LocalImServer.deliver(other, me, V2TIMManager.getMessageManager().createTextMessage("谢谢你的礼物"))
        val list = chat.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_panel)
        AppDriver.waitUntil("her message after the gift") { list.adapter!!.itemCount == 4 }
        for (text in listOf("在吗", "送ta[心动]", "谢谢你的礼物")) assertTrue(text, AppDriver.scrollToText(list, text) != null)
    }

    /** G2: 充值 on the panel opens the diamond list; a gift above my diamonds (1998) is refused by the server, and the app closes the panel and opens the diamond list. */
    @Test
    fun g2NotEnoughDiamondsOpensTheDiamondList() {
        val panel = openGiftPanel("13900000213", "13900000214", 5)
        AppDriver.touch(panel.findViewById(R.id.action_text))
        AppDriver.waitUntil("the diamond list") { diamondList(AppDriver.dialog()?.window?.decorView) != null }
        diamondList(AppDriver.dialog()!!.window!!.decorView)!!.o()
        AppDriver.touch(panel.findViewById(R.id.tab_action_text))
        AppDriver.waitUntil("the diamond list") { diamondList(AppDriver.dialog()?.window?.decorView) != null }
        assertEquals(listOf(5, 0), listOf(AppDriver.server.state.accountsByUid[me]!!.diamonds, AppDriver.server.state.accountsByUid[other]!!.gold))
        assertNull(lastMessage())
        // closed, as its user would: the app shows no second diamond list while one is held
        diamondList(AppDriver.dialog()!!.window!!.decorView)!!.o()
    }

    /** G1: greeting a user on the recommend card sends a heart (20 diamonds to their gold); the card turns into "chat". */
    @Test
    fun g1GreetOnTheRecommendCard() {
        LocalImServer.reset()
        other = AppDriver.otherUser("13900000215", "心动的小鹿", 2)
        me = AppDriver.loginAs("13900000216")
        AppDriver.server.state.accountsByUid[me]!!.diamonds = 100
        val start = AppDriver.launch()
        val home = start.get() as HomeActivity
        fun avatar(): android.widget.ImageView {
            AppDriver.waitUntil("the other user's card") { AppDriver.findText(home.window.decorView, "心动的小鹿") != null }
            var card: View = AppDriver.findText(home.window.decorView, "心动的小鹿")!!
            while ((card.parent as View).javaClass.simpleName != "RecyclerView") card = card.parent as View
            return card.findViewById(R.id.user_avatar)
        }
        AppDriver.touch(avatar())
        AppDriver.waitUntil("the heart at the server") { AppDriver.server.state.accountsByUid[other]!!.gold == 20 }
        assertEquals(80, AppDriver.server.state.accountsByUid[me]!!.diamonds)
        // the card shows the greeted mark before it is touched again
        val greeted = home.getDrawable(R.drawable.greeted_icon)!!.constantState
        AppDriver.waitUntil("the greeted card") { avatar().drawable?.constantState == greeted }
        AppDriver.touch(avatar())
        assertEquals(com.garrovia.chat.im.view.P2PMessageActivity::class.java, AppDriver.follow(start).get().javaClass)
    }

    /** G5: the server's fast-heart push (socket 1014) opens the dialog of online women; sending gives each of them a heart. */
    @Test
    fun g5FastHeartFromThePush() {
        val dialog = fastHeartDialog("13900000217", "快速心动的小鹿", "13900000218")
        val picked = dialog.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_list).adapter!!.itemCount
        // 心动 is a button as wide as the grid above it
        assertEquals(dialog.findViewById<View>(R.id.recycler_list).width, dialog.findViewById<View>(R.id.recycler_text).width)
        AppDriver.touch(dialog.findViewById(R.id.recycler_text))
        AppDriver.waitUntil("her heart") { AppDriver.server.state.accountsByUid[other]!!.gold == 20 }
        assertEquals(1000 - 20 * picked, AppDriver.server.state.accountsByUid[me]!!.diamonds)
    }

    /** G5: each woman of the push starts picked (as her UserBean does); one tap on her row unpicks her, and sending gives her no heart. */
    @Test
    fun g5OneTapUnpicks() {
        val dialog = fastHeartDialog("13900000219", "不选的小鹿", "13900000220")
        var row: View = AppDriver.findText(dialog, "不选的小鹿")!!
        while (row.parent !is androidx.recyclerview.widget.RecyclerView) row = row.parent as View
        val check = row.findViewById<android.widget.CheckBox>(R.id.row_check)
        assertTrue(check.isChecked)
        AppDriver.touch(row)
        assertFalse(check.isChecked)
        val picked = dialog.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_list).adapter!!.itemCount - 1
        AppDriver.touch(dialog.findViewById(R.id.recycler_text))
        if (picked == 0) AppDriver.waitUntil("the toast") { AppDriver.toast() == "至少选中一个" }
        else AppDriver.waitUntil("the others' hearts") { AppDriver.server.state.accountsByUid[me]!!.diamonds == 1000 - 20 * picked }
        assertEquals(0, AppDriver.server.state.accountsByUid[other]!!.gold)
    }

    /** Logs [phone] in with 1000 diamonds beside a new woman [otherPhone] named [name]; the server's fast-heart push opens its dialog, which is returned once her row shows. */
    private fun fastHeartDialog(otherPhone: String, name: String, phone: String): View {
        LocalImServer.reset()
        other = AppDriver.otherUser(otherPhone, name, 2)
        me = AppDriver.loginAs(phone)
        AppDriver.server.state.accountsByUid[me]!!.diamonds = 1000
        AppDriver.launch()
        AppDriver.waitUntil("the push socket") { AppDriver.server.push.isConnected(me) }
        standin.GiftEndpoints.pushFastHeart(AppDriver.server, me)
        AppDriver.waitUntil("her row") { AppDriver.dialog()?.let { AppDriver.findText(it.window!!.decorView, name) } != null }
        return AppDriver.dialog()!!.window!!.decorView
    }

    private lateinit var chat: android.app.Activity

    /** Logs [phone] in with [diamonds] (after [before]), opens a chat with a new user [otherPhone] and touches its gift button; returns the panel. */
    private fun openGiftPanel(phone: String, otherPhone: String, diamonds: Int, before: () -> Unit = {}): View {
        LocalImServer.reset()
        other = AppDriver.otherUser(otherPhone, "收礼的小鹿", 2)
        me = AppDriver.loginAs(phone)
        AppDriver.server.state.accountsByUid[me]!!.diamonds = diamonds
        before()
        val start = AppDriver.launch()
        AppDriver.waitUntil("the IM login") { V2TIMManager.getInstance().loginUser == me }
        ImManager.openP2pChat(other)
        chat = AppDriver.follow(start).get()
        AppDriver.touch(chat.findViewById(R.id.image_gift))
        // the chat opens the panel 300 ms after the tap (the input panel closes first)
        org.robolectric.shadows.ShadowLooper.idleMainLooper(300, java.util.concurrent.TimeUnit.MILLISECONDS)
        AppDriver.waitUntil("the gift panel") { AppDriver.dialog()?.window?.decorView?.findViewById<View>(R.id.tab_action_text)?.isShown == true }
        return AppDriver.dialog()!!.window!!.decorView
    }

    /** The last message of my conversation with the other user (the IM stores a sent one on both sides). */
    private fun lastMessage(): V2TIMMessage? {
        var done = false
        var last: V2TIMMessage? = null
        V2TIMManager.getConversationManager().getConversation("c2c_$other", object : V2TIMValueCallback<V2TIMConversation> {
            override fun onSuccess(t: V2TIMConversation) { last = t.lastMessage; done = true }
            override fun onError(code: Int, desc: String?) { done = true }
        })
        AppDriver.waitUntil("the conversation") { done }
        return last
    }

    private fun diamondList(v: View?): BuyDiamondListDialog? =
        v as? BuyDiamondListDialog ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { diamondList(g.getChildAt(it)) } }
}
