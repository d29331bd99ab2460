package com.garrovia.chat.home

import android.view.View
import app.h5.H5JsBridge
import app.user.CommonConfigManager
import com.common.AppDriver
import com.garrovia.chat.common.dialog.BuyDiamondListDialog
import com.garrovia.chat.common.activity.web.WebTranslucentActivity
import com.garrovia.chat.home.ui.home.view.EntertainmentFragment
import com.garrovia.chat.home.ui.home.view.HomeActivity
import com.yunzhimemg.xyca.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class EntertainmentTest {
    @get:org.junit.Rule val end = AppDriver.EndOfTest()

    private lateinit var other: String

    /** The other user goes again: the other tests' lists expect their own users on top. */
    @After
    fun removeTheOtherUser() {
        AppDriver.removeUser(other)
    }

    /**
     * E1: the entertainment tab shows the server's call-type tabs, and the voice tab lists the other
     * woman; E2: her avatar opens the friend call sheet with her voice price from her info, and its
     * call entry places the call.
     */
    @Test
    fun e1ListAndE2FriendCallSheet() {
        other = AppDriver.otherUser("13900000221", "娱乐的小鹿", 2)
        // her picture fills her card's cover, which keeps its square instead of growing to the picture
        AppDriver.server.state.accountsByUid[other]!!.avatar = AppDriver.server.state.objects.defaultAvatars[0]
        AppDriver.loginAs("13900000222")
        val home = AppDriver.launch().get() as HomeActivity
        AppDriver.touch(home.binding.tabBar.getChildAt(2))
        assertEquals(2, home.selectedTab)
        AppDriver.waitUntil("the tabs and her card") {
            AppDriver.findText(home.window.decorView, "视频") != null && AppDriver.findText(home.window.decorView, "娱乐的小鹿") != null
        }
        // the list lies inside its refresh layout, which shows no text of its own; no title bar (返回) over it
        org.junit.Assert.assertNull(AppDriver.refreshLayoutEmptyText(home))
        org.junit.Assert.assertNull(AppDriver.findText(home.window.decorView, "返回"))
        var card: View = AppDriver.findText(home.window.decorView, "娱乐的小鹿")!!
        while ((card.parent as View).javaClass.simpleName != "RecyclerView") card = card.parent as View
        // the list fills the page under the tab strip: her card's call button (iv_avatar) lies on the screen under her
        // square cover, where a finger opens her call sheet
        val cover = card.findViewById<android.widget.ImageView>(R.id.player_card_cover)
        AppDriver.waitUntil("her picture") { cover.drawable != null && !cover.isLayoutRequested }
        assertTrue(cover.width > 0 && cover.height == cover.width && AppDriver.onScreen(card.findViewById(R.id.iv_avatar)))
        AppDriver.touch(card.findViewById(R.id.iv_avatar))
        AppDriver.waitUntil("the call sheet's price") {
            AppDriver.dialog()?.window?.decorView?.findViewById<android.widget.TextView>(R.id.media_card_title)?.text?.toString() == "60钻石/分钟"
        }
        // the sheet's call entry shows its word and has a size: touched, it places the call, which
        // the server refuses for my 0 diamonds, so the diamond list opens
        BuyDiamondListDialog.instance = null // a list another test left open
        AppDriver.touch(AppDriver.findText(AppDriver.dialog()!!.window!!.decorView, "立即通话")!!)
        AppDriver.waitUntil("the diamond list") { BuyDiamondListDialog.instance?.get()?.isShown == true }
        BuyDiamondListDialog.instance?.get()?.o()
    }

    /**
     * C7: with female fast match switched on, a woman's entertainment tab shows "速配"; it opens the
     * fast match page, whose start call (bridge action 4) turns the label to "速配中...".
     */
    @Test
    fun c7FemaleFastMatchOpensTheMatchPage() {
        AppDriver.server.state.appConfig["femaleFastMatchShow"] = 1
        try {
            other = AppDriver.loginAs("13900000223")
            AppDriver.server.state.accountsByUid[other]!!.sex = 2
            var front = AppDriver.launch()
            // an earlier test's app may hold the config from before the switch
            CommonConfigManager.loadAppConfig(isRefresh = true) {}
            AppDriver.waitUntil("the new config") { CommonConfigManager.getCachedAppConfig()?.isFemaleFastMatchShow() == true }
            val home = front.get() as HomeActivity
            AppDriver.touch(home.binding.tabBar.getChildAt(2))
            val tab = home.supportFragmentManager.findFragmentByTag("home_tab_2") as EntertainmentFragment
            AppDriver.waitUntil("the match button") { tab.binding.matchTv.isShown }
            assertEquals("速配", tab.binding.matchTv.text.toString())
            AppDriver.touch(tab.binding.matchTv)
            front = AppDriver.follow(front)
            val web = (front.get() as WebTranslucentActivity).binding.webView.view as android.webkit.WebView
            val url = shadowOf(web).lastLoadedUrl
            assertTrue(url, url.startsWith(AppDriver.server.baseUrl() + "#/nav/fastMatch"))
            // no JS runs here: the page's button is read from the page the server serves, and its call made as the page would
            val call = Regex("""dealMessage\('([^']*)'\)">开始速配<""").find(java.net.URL(url.substringBefore('#')).readText())!!.groupValues[1]
            (shadowOf(web).getJavascriptInterface("tataAndroid") as H5JsBridge).dealMessage(call.replace("&quot;", "\""))
            AppDriver.waitUntil("the matching label") { tab.binding.matchTv.text.toString() == "速配中..." }
        } finally {
            AppDriver.server.state.appConfig["femaleFastMatchShow"] = 0
        }
    }
}
