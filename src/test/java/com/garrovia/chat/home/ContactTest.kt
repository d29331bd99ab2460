package com.garrovia.chat.home

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.common.AppDriver
import com.garrovia.chat.home.ui.home.view.HomeActivity
import com.tencent.imsdk.v2.LocalImServer
import com.tencent.imsdk.v2.V2TIMManager
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The messages tab's close friends (M10) and call records (M11) sub-tabs, on the start command's screen. */
@RunWith(RobolectricTestRunner::class)
class ContactTest {
    @get:org.junit.Rule val end = AppDriver.EndOfTest()

    private lateinit var me: String

    /** Logs in as me (after [before] sets up the server), touches the messages tab and its sub-tab [title]. */
    private fun openMsgPage(other: String, page: Int, title: String, before: (String) -> Unit): HomeActivity {
        LocalImServer.reset()
        val friend = AppDriver.otherUser("1390000006$page", other, 2)
        me = AppDriver.loginAs("1390000007$page")
        before(friend)
        val front: ActivityController<out Activity> = AppDriver.launch()
        AppDriver.waitUntil("the IM login") { V2TIMManager.getInstance().loginUser == me }
        val home = front.get() as HomeActivity
        AppDriver.touch(home.binding.tabBar.getChildAt(3))
        AppDriver.waitUntil("the tab strip") { AppDriver.findText(home.window.decorView, title)?.let(AppDriver::onScreen) == true }
        AppDriver.touch(AppDriver.findText(home.window.decorView, title)!!)
        return home
    }

    /** M10: a user who follows me back shows on the screen in the close-friends sub-tab; its menu pins them at the server. */
    @Test
    fun m10MutualFollowerShowsInCloseFriends() {
        val home = openMsgPage("互关的小鹿", 1, "密友") { friend ->
            AppDriver.post("/user/follow", """{"userId":"$me","action":true}""", AppDriver.server.state.accountsByUid[friend]!!.token)
            AppDriver.server.state.accountsByUid[me]!!.follows.add(friend)
        }
        AppDriver.waitUntil("the close friend") { AppDriver.findText(home.window.decorView, "互关的小鹿")?.let(AppDriver::onScreen) == true }
        // 去聊天 belongs to the empty state: not shown over a list with rows
        org.junit.Assert.assertNull(AppDriver.findText(home.window.decorView, "去聊天"))
        generateSequence<View>(AppDriver.findText(home.window.decorView, "互关的小鹿")) { it.parent as? View }
            .first { it.parent is RecyclerView }.performLongClick()
        AppDriver.touch(AppDriver.findText(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView, "置顶")!!)
        AppDriver.waitUntil("the pin") { AppDriver.server.state.accountsByUid[me]!!.closeFriendsTop.isNotEmpty() }
    }

    /** M11: a call logged by the calls' server side shows on the screen in the call-records sub-tab. */
    @Test
    fun m11LoggedCallShowsInCallRecords() {
        val home = openMsgPage("通话的小鹿", 2, "通话记录") { friend -> AppDriver.server.state.logCall(friend, me, 1, 65) }
        AppDriver.waitUntil("the call record") { AppDriver.findText(home.window.decorView, "通话的小鹿")?.let(AppDriver::onScreen) == true }
        AppDriver.waitUntil("its tip") { AppDriver.findText(home.window.decorView, "通话时长 01:05")?.let(AppDriver::onScreen) == true }
        // a row: the name and the tip beside the avatar
        val row = app.ui.binding.PortraitItemBinding.bind(AppDriver.row(AppDriver.findText(home.window.decorView, "通话的小鹿")!!))
        org.junit.Assert.assertTrue(AppDriver.beside(row.portraitView, row.nameText) && AppDriver.beside(row.portraitView, row.messageText))
        // the list lies inside its refresh layout, which shows no text of its own; no title bar (返回) over it
        org.junit.Assert.assertNull(AppDriver.refreshLayoutEmptyText(home))
        org.junit.Assert.assertNull(AppDriver.findText(home.window.decorView, "返回"))
    }
}
