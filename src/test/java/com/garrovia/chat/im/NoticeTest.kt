package com.garrovia.chat.im

import android.view.View
import app.chat.recent.SystemNoticeAdapter
import app.user.Router
import com.common.AppDriver
import com.garrovia.chat.home.ui.home.view.AddTopicActivity
import com.garrovia.chat.home.ui.home.view.SystemNotificationActivity
import com.tencent.imsdk.v2.LocalImServer
import com.tencent.imsdk.v2.V2TIMManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** System notifications (M9). */
@RunWith(RobolectricTestRunner::class)
class NoticeTest {
    @get:org.junit.Rule val end = AppDriver.EndOfTest()

    /** M9: the system conversation of the messages tab opens the notification list; a card opens its router. */
    @Test
    fun m9SystemNotificationOpensItsRouter() {
        LocalImServer.reset()
        val me = AppDriver.loginAs("13900000194")
        val start = AppDriver.launch()
        AppDriver.waitUntil("the IM login") { V2TIMManager.getInstance().loginUser == me }
        LocalImServer.setProfile("1001", "官方小助手", "")
        val card = """{"type":1,"title":"常用语上线了","content":"快去添加你的常用语吧","buttonText":"去添加","styleType":2,"router":"tata://add/commonWords"}"""
        LocalImServer.deliver("1001", me, V2TIMManager.getMessageManager().createCustomMessage(card.toByteArray(), "常用语上线了", ""))
        Router.openHomeTab(3)
        val homeController = AppDriver.follow(start)
        val home = homeController.get()
        AppDriver.waitUntil("the system conversation") { AppDriver.findText(home.window.decorView, "官方小助手") != null }
        var row: View = AppDriver.findText(home.window.decorView, "官方小助手")!!
        while ((row.parent as View).javaClass.simpleName != "RecyclerView") row = row.parent as View
        AppDriver.touch(row)
        val noticesController = AppDriver.follow(homeController)
        val notices = noticesController.get() as SystemNotificationActivity
        AppDriver.waitUntil("the card") { AppDriver.findText(notices.window.decorView, "快去添加你的常用语吧") != null }
        val holder = notices.binding.recyclerView.findViewHolderForAdapterPosition(0) as SystemNoticeAdapter.MessageViewHolder
        assertEquals("常用语上线了", holder.binding.countText.text.toString())
        // the title bar 系统通知 above the notice
        assertTrue(AppDriver.above(notices.binding.titleBar, holder.itemView))
        AppDriver.touch(holder.binding.container)
        assertEquals(AddTopicActivity::class.java, AppDriver.follow(noticesController).get().javaClass)
    }
}
