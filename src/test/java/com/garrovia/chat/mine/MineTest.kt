package com.garrovia.chat.mine

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import app.config.UserStore
import com.common.AppDriver
import com.contrarywind.view.WheelView
import com.garrovia.chat.common.dialog.BuyVipDialog
import com.garrovia.chat.home.ui.home.view.HomeActivity
import com.garrovia.chat.home.ui.home.view.MineFragment
import com.garrovia.chat.mine.ui.permissionset.view.PermissionSetActivity
import com.garrovia.chat.mine.ui.permissionset.view.PrivateSetActivity
import com.garrovia.chat.mine.ui.seeme.view.MineTiaActivity
import com.garrovia.chat.mine.ui.setting.view.SettingActivity
import com.tencent.imsdk.v2.LocalImServer
import com.tencent.imsdk.v2.V2TIMManager
import com.yunzhimemg.xyca.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import standin.Account

/** My page: my prices, who saw me and the privacy switches, from the logged-in start. */
@RunWith(RobolectricTestRunner::class)
class MineTest {
    @get:org.junit.Rule val end = AppDriver.EndOfTest()

    private lateinit var me: Account
    private lateinit var front: ActivityController<out Activity>

    /**
     * Logs in as a user of [sex] (whose profile [visitor] opened first), starts the app and touches
     * [item] of the mine tab (scrolled to); returns the screen it opens.
     */
    private fun openFromMineTab(sex: Int, visitor: Account? = null, item: (MineFragment) -> View): ActivityController<out Activity> {
        LocalImServer.reset()
        val uid = AppDriver.loginAs("13900000061")
        me = AppDriver.server.state.accountsByUid[uid]!!.apply { this.sex = sex; nickname = "我"; birthday = "1999-01-01"; vip = false }
        visitor?.let { AppDriver.get("/user/detail?targetUid=$uid", it.token) }
        front = AppDriver.launch()
        AppDriver.waitUntil("the IM login") { V2TIMManager.getInstance().loginUser == uid }
        val home = front.get() as HomeActivity
        AppDriver.touch(AppDriver.reveal(item(AppDriver.mineTab(home))))
        return AppDriver.follow(front)
    }

    /** Whether [b] is on the screen at the right of [a], in its row. */
    private fun rightOf(b: View, a: View): Boolean {
        val pa = IntArray(2).also(a::getLocationOnScreen)
        val pb = IntArray(2).also(b::getLocationOnScreen)
        return AppDriver.onScreen(b) && pb[0] >= pa[0] + a.width && pb[1] < pa[1] + a.height && pa[1] < pb[1] + b.height
    }

    private fun shows(v: View, type: Class<*>): Boolean =
        type.isInstance(v) || (v is ViewGroup && (0 until v.childCount).any { shows(v.getChildAt(it), type) })

    /** ME6: a woman picks another message price: the server keeps it. */
    @Test
    fun me6ChangedPriceReachesTheServer() {
        val page = openFromMineTab(2) { it.binding.itemView11 }.get() as PermissionSetActivity
        AppDriver.waitUntil("the prices") { page.binding.firstItem.content == "免费" }
        assertTrue("语音通话 at the left of its switch", rightOf(page.binding.firstSwitch, page.binding.firstText))
        AppDriver.touch(page.binding.firstItem)
        val dialog = AppDriver.dialog()!!
        dialog.findViewById<WheelView>(R.id.wvMid).currentItem = 2
        AppDriver.touch(dialog.findViewById(R.id.tvSure))
        AppDriver.waitUntil("the price at the server") { me.messageSetting["messageChargePrice"] == 3 }
        AppDriver.waitUntil("the new price shown") { page.binding.firstItem.content == "20钻石/条" }
    }

    /**
     * ME1, ME3: my page's 访客 counts the visitors the server keeps; a visitor is listed (in the refresh layout: not its
     * empty-content text) under the page's title; a man who is not VIP sees the buy-VIP banner and touching the visitor
     * opens nothing; the banner's button opens the purchase.
     */
    @Test
    fun me3VisitorListedButGatedForNonVipMen() {
        val visitor = AppDriver.server.state.accountsByUid[AppDriver.otherUser("13900000062", "来访的小鹿", 2)]!!
        val see = openFromMineTab(1, visitor) { mine ->
            AppDriver.waitUntil("the visitor count") { mine.binding.twoLineFour.text.toString() == "${me.visitors.size}\n访客" }
            mine.binding.twoLineFour
        }.get() as MineTiaActivity
        AppDriver.waitUntil("the visitor's row") { see.binding.recyclerView.childCount == 1 }
        assertNull(AppDriver.refreshLayoutEmptyText(see))
        assertTrue(AppDriver.onScreen(AppDriver.findText(see.window.decorView, "谁看过我")!!))
        AppDriver.waitUntil("the buy-VIP banner") { AppDriver.onScreen(see.binding.emptyText) }
        val row = see.binding.recyclerView.getChildAt(0)
        assertTrue("a visitor row ${row.height} px high", row.height <= 100 * row.resources.displayMetrics.density)
        AppDriver.touch(row)
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
        AppDriver.touch(see.binding.emptyText)
        AppDriver.waitUntil("the buy-VIP dialog") { AppDriver.dialog()?.let { shows(it.window!!.decorView, BuyVipDialog::class.java) } == true }
    }

    /** ME5: the mine tab's task row shows its word; touching it opens the task centre's H5 page. */
    @Test
    fun me5TaskRowOpensTheTaskCentre() {
        val page = openFromMineTab(1) { mine ->
            AppDriver.waitUntil("the task row's word") { AppDriver.findText(mine.binding.itemView6, "任务中心") != null }
            mine.binding.itemView6
        }.get()
        assertEquals(UserStore.getTaskUrl(), page.intent.getStringExtra("INFO_KEY"))
    }

    /** ST8: a privacy switch by a non-VIP: the server refuses with 30100 and the buy-VIP dialog opens; nothing is kept or paid. */
    @Test
    fun st8PrivacySwitchNeedsVip() {
        val settings = openFromMineTab(1) { it.binding.itemView12 }.get() as SettingActivity
        AppDriver.touch(settings.binding.twelfthItem)
        val page = AppDriver.follow(front).get() as PrivateSetActivity
        assertTrue("隐藏位置 at the left of its switch", rightOf(page.binding.firstSwitch, page.binding.firstText))
        page.binding.firstSwitch.isPressed = true
        AppDriver.touch(page.binding.firstSwitch)
        page.binding.firstSwitch.isPressed = false
        AppDriver.waitUntil("the buy-VIP dialog") { AppDriver.dialog()?.let { shows(it.window!!.decorView, BuyVipDialog::class.java) } == true }
        assertFalse(me.messageSetting.containsKey("isHideLocation"))
        assertFalse(me.vip)
    }

    /** X3: the mine tab's customer service opens the support chat's screen (the Meiqia stand-in's). */
    @Test
    fun x3CustomerServiceOpensTheSupportScreen() {
        val page = openFromMineTab(1) { it.binding.itemView10 }.get()
        assertEquals(com.meiqia.meiqiasdk.activity.MQConversationActivity::class.java, page.javaClass)
        AppDriver.findText(page.window.decorView, com.meiqia.meiqiasdk.activity.MQConversationActivity.NOTICE)!!
    }
}
