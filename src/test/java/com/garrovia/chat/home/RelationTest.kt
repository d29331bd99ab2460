package com.garrovia.chat.home

import com.common.AppDriver
import com.garrovia.chat.home.ui.home.view.HomeActivity
import com.garrovia.chat.home.ui.relation.view.RelationActivity
import com.tencent.imsdk.v2.LocalImServer
import com.tencent.imsdk.v2.V2TIMManager
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The contact route group: friends / following / fans (M12). */
@RunWith(RobolectricTestRunner::class)
class RelationTest {
    @get:org.junit.Rule val end = AppDriver.EndOfTest()

    /** M12: a user who follows me shows in my fans list, opened from the mine tab's fans entry. */
    @Test
    fun m12FansListShowsMyFollower() {
        LocalImServer.reset()
        val fan = AppDriver.otherUser("13900000051", "关注我的小鹿", 2)
        val me = AppDriver.loginAs("13900000052")
        AppDriver.post("/user/follow", """{"userId":"$me","action":true}""", AppDriver.server.state.accountsByUid[fan]!!.token)
        val front = AppDriver.launch()
        AppDriver.waitUntil("the IM login") { V2TIMManager.getInstance().loginUser == me }
        val home = front.get() as HomeActivity
        AppDriver.touch(AppDriver.mineTab(home).binding.twoLineOne)
        val relation = AppDriver.follow(front).get() as RelationActivity
        AppDriver.waitUntil("the fan's nickname") { AppDriver.findText(relation.window.decorView, "关注我的小鹿") != null }
        // The row: 回关 a button at its end, level with the name beside the avatar; touching it follows the fan back.
        val back = AppDriver.findText(relation.window.decorView, "回关")!!
        val name = AppDriver.findText(relation.window.decorView, "关注我的小鹿")!!
        val b = IntArray(2).also { back.getLocationOnScreen(it) }
        val n = IntArray(2).also { name.getLocationOnScreen(it) }
        assertTrue("回关 at the row's end beside the name", name.width > 0 && b[0] > n[0] + name.width && b[1] < n[1] + name.height + 40)
        AppDriver.touch(back)
        AppDriver.waitUntil("the follow-back") { AppDriver.server.state.accountsByUid[me]!!.follows.contains(fan) }
    }
}
