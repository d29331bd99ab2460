package com.garrovia.chat.wallet

import android.view.View
import app.h5.H5JsBridge
import com.common.AppDriver
import com.garrovia.chat.common.activity.web.WebTranslucentActivity
import com.garrovia.chat.home.ui.home.view.HomeActivity
import com.garrovia.chat.home.ui.storeshare.view.StoreShareActivity
import com.tencent.imsdk.v2.LocalImServer
import com.tencent.imsdk.v2.V2TIMManager
import com.yunzhimemg.xyca.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Giving a store item to a friend, from the H5 mall's transfer call (bridge action 10). */
@RunWith(RobolectricTestRunner::class)
class StoreShareTest {
    @get:org.junit.Rule val end = AppDriver.EndOfTest()

    /**
     * W10: the mall hands my item (3 owned) to the bridge; the share page opens on the recent chats (none: it
     * says so); on its friends tab I pick a friend; 取消 closes the send dialog; picked again, the count starts
     * at 1, + and − step it, MAX sets it to 3 (+ then stops); sending moves the 3 to the friend and closes the page.
     */
    @Test
    fun w10GiveAStoreItemToAFriend() {
        val friend = AppDriver.otherUser("13900000957", "收礼的小鹿", 2)
        LocalImServer.reset()
        val me = AppDriver.loginAs("13900000958")
        val state = AppDriver.server.state
        state.accountsByUid[me]!!.apply { follows.add(friend); storeItems["1"] = 3 }
        state.accountsByUid[friend]!!.follows.add(me)
        var front = AppDriver.launch()
        AppDriver.waitUntil("the IM login") { V2TIMManager.getInstance().loginUser == me }
        // the in-app web page (the mine tab's task entry); the mall's item list as the page reads it
        val home = front.get() as HomeActivity
        AppDriver.touch(AppDriver.reveal(AppDriver.mineTab(home).binding.itemView6))
        front = AppDriver.follow(front)
        val web = (front.get() as WebTranslucentActivity).binding.webView.view as android.webkit.WebView
        val item = AppDriver.get("/store/myList", state.accountsByUid[me]!!.token).getAsJsonArray("list")[0]
        (shadowOf(web).getJavascriptInterface("tataAndroid") as H5JsBridge).dealMessage("""{"action":10,"data":$item}""")
        front = AppDriver.follow(front)
        val share = front.get() as StoreShareActivity
        AppDriver.waitUntil("the empty recent chats") { AppDriver.findText(share.window.decorView, "暂无数据") != null }
        AppDriver.touch(AppDriver.findText(share.window.decorView, "好友")!!)
        AppDriver.waitUntil("the friend's row") { AppDriver.findText(share.window.decorView, "收礼的小鹿") != null }
        // a friend's row offers no 关注 (only the recommended users' rows do, when their code shows it)
        assertNull(AppDriver.findText(AppDriver.row(AppDriver.findText(share.window.decorView, "收礼的小鹿")!!), "关注"))
        fun sendDialog(): android.app.Dialog {
            AppDriver.touch(AppDriver.row(AppDriver.findText(share.window.decorView, "收礼的小鹿")!!))
            AppDriver.waitUntil("the send dialog") { AppDriver.dialog()?.findViewById<View>(R.id.primary_check) != null }
            return AppDriver.dialog()!!
        }
        var dialog = sendDialog()
        // the dialog is a panel of its own (narrower than the page it sits over, with a background)
        val panel = dialog.findViewById<View>(R.id.title_text).parent as View
        org.junit.Assert.assertTrue(panel.width < share.window.decorView.width && panel.background != null)
        AppDriver.touch(dialog.findViewById(R.id.title_text)) // 取消
        AppDriver.waitUntil("the dialog closed") { AppDriver.dialog() == null }
        dialog = sendDialog()
        val count = dialog.findViewById<android.widget.TextView>(R.id.hint_text)
        assertEquals("1", count.text.toString())
        AppDriver.touch(dialog.findViewById(R.id.primary_check)) // +
        assertEquals("2", count.text.toString())
        AppDriver.touch(dialog.findViewById(R.id.secondary_check)) // −
        assertEquals("1", count.text.toString())
        AppDriver.touch(dialog.findViewById(R.id.info_text)) // MAX
        assertEquals("3", count.text.toString())
        assertFalse(dialog.findViewById<View>(R.id.primary_check).isEnabled)
        AppDriver.touch(dialog.findViewById(R.id.count_text)) // 确认
        AppDriver.waitUntil("the item at the friend") { state.accountsByUid[friend]!!.storeItems["1"] == 3 }
        assertEquals(0, state.accountsByUid[me]!!.storeItems["1"])
        AppDriver.waitUntil("the toast and the page closed") { AppDriver.toast() == "已赠送" && share.isFinishing }
    }
}
