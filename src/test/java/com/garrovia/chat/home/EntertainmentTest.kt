package com.garrovia.chat.home

import android.view.View
import com.common.AppDriver
import com.garrovia.chat.home.ui.home.view.HomeActivity
import com.yunzhimemg.xyca.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EntertainmentTest {
    private lateinit var other: String

    /** The other user goes again: the other tests' lists expect their own users on top. */
    @After
    fun removeTheOtherUser() {
        AppDriver.server.state.accountsByUid.remove(other)?.let { AppDriver.server.state.accountsByPhone.remove(it.phone) }
    }

    /**
     * E1: the entertainment tab shows the server's call-type tabs, and the voice tab lists the other
     * woman; E2: her avatar opens the friend call sheet with her voice price from her info.
     */
    @Test
    fun e1ListAndE2FriendCallSheet() {
        other = AppDriver.otherUser("13900000221", "娱乐的小鹿", 2)
        AppDriver.loginAs("13900000222")
        val home = AppDriver.launch().get() as HomeActivity
        AppDriver.tap(home.binding.tabBar.getChildAt(2))
        assertEquals(2, home.selectedTab)
        AppDriver.waitUntil("the tabs and her card") {
            AppDriver.findText(home.window.decorView, "视频") != null && AppDriver.findText(home.window.decorView, "娱乐的小鹿") != null
        }
        var card: View = AppDriver.findText(home.window.decorView, "娱乐的小鹿")!!
        while ((card.parent as View).javaClass.simpleName != "RecyclerView") card = card.parent as View
        AppDriver.tap(card.findViewById(R.id.iv_avatar))
        AppDriver.waitUntil("the call sheet's price") {
            AppDriver.dialog()?.window?.decorView?.findViewById<android.widget.TextView>(R.id.media_card_title)?.text?.toString() == "60钻石/分钟"
        }
    }
}
