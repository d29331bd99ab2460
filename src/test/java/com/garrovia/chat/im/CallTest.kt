package com.garrovia.chat.im

import android.view.View
import android.view.ViewGroup
import app.user.ImManager
import app.user.Router
import com.common.AppDriver
import com.garrovia.chat.common.dialog.BuyDiamondListDialog
import com.garrovia.chat.im.view.P2PMessageActivity
import com.tencent.imsdk.v2.LocalImServer
import com.tencent.imsdk.v2.V2TIMManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Calls placed through the app's CallManager against the server's check before a call. */
@RunWith(RobolectricTestRunner::class)
class CallTest {
    /**
     * C1 from a chat: "/toAudioCall" (the chat's call link) to a user whose voice price is above my
     * diamonds is refused by the server before any room, and the app opens the diamond list.
     */
    @Test
    fun c1VoiceCallBelowThePriceOpensTheDiamondList() {
        LocalImServer.reset()
        val other = AppDriver.otherUser("13900000071", "通话的小鹿", 2)
        val me = AppDriver.loginAs("13900000072")
        AppDriver.server.state.accountsByUid[me]!!.diamonds = 59
        val start = AppDriver.launch()
        AppDriver.waitUntil("the IM login") { V2TIMManager.getInstance().loginUser == me }
        ImManager.openP2pChat(other)
        assertEquals(P2PMessageActivity::class.java, AppDriver.follow(start).get().javaClass)
        Router.dispatch("/toAudioCall")
        AppDriver.waitUntil("the diamond list") { AppDriver.dialog()?.let { shows(it.window!!.decorView) } == true }
        assertTrue(AppDriver.server.state.callRooms.isEmpty())
    }

    private fun shows(v: View): Boolean =
        v is BuyDiamondListDialog || (v is ViewGroup && (0 until v.childCount).any { shows(v.getChildAt(it)) })
}
