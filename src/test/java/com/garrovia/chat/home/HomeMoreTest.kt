package com.garrovia.chat.home

import android.Manifest
import app.user.CallManager
import app.user.ImManager
import app.vga.AudioCallState
import com.common.AppDriver
import com.garrovia.chat.common.dialog.BuyDiamondListDialog
import com.garrovia.chat.common.net.entity.TTCallSourceType
import com.garrovia.chat.im.view.AudioChatActivity
import com.garrovia.chat.im.view.P2PMessageActivity
import com.tencent.imsdk.v2.LocalImServer
import com.tencent.imsdk.v2.V2TIMManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The home page's video cards (H7) and the paying state reported over a call (B8). */
@RunWith(RobolectricTestRunner::class)
class HomeMoreTest {
    @get:org.junit.Rule val end = AppDriver.EndOfTest()

    /** H7: a male user's video cards show in the card dialog on the home page, an expired one dimmed. */
    @Test
    fun h7VideoCardsShowToAMaleUser() {
        LocalImServer.reset()
        val me = AppDriver.loginAs("13900000675")
        AppDriver.server.state.accountsByUid[me]!!.sex = 1
        val now = System.currentTimeMillis()
        AppDriver.server.state.videoCards[me] = listOf(
            mapOf("title" to "免费视频卡", "desc" to "可免费视频1分钟", "expiresAt" to now + 86_400_000L, "used" to false),
            mapOf("title" to "体验视频卡", "desc" to "新人体验", "expiresAt" to now - 1000L, "used" to false))
        try {
            AppDriver.launch()
            AppDriver.waitUntil("the video cards") { AppDriver.dialog()?.let { AppDriver.findText(it.window!!.decorView, "免费视频卡") } != null }
            val dialog = AppDriver.dialog()!!.window!!.decorView
            assertEquals(1.0f, AppDriver.findText(dialog, "可使用")!!.alpha)
            assertEquals(0.5f, AppDriver.findText(dialog, "已过期")!!.alpha)
            // each card's state lies at the end of its row, on the panel with its close button
            assertTrue(AppDriver.beside(AppDriver.findText(dialog, "免费视频卡")!!, AppDriver.findText(dialog, "可使用")!!))
            AppDriver.touch(dialog.findViewById(com.yunzhimemg.xyca.R.id.image))
            AppDriver.waitUntil("the card dialog closed") { AppDriver.dialogText("免费视频卡") == null }
        } finally {
            AppDriver.server.state.videoCards.remove(me)
        }
    }

    /**
     * B8: in a voice call, the recharge button opens the diamond sheet, which tells the server that
     * I am paying for the call's peer; closing it without buying ends that.
     */
    @Test
    fun b8RechargeSheetOverACallReportsPaying() {
        LocalImServer.reset()
        BuyDiamondListDialog.instance = null // the list another test opened (a static that outlives its activity)
        val other = AppDriver.otherUser("13900000676", "等我充值的小鹿", 2)
        val me = AppDriver.loginAs("13900000677")
        AppDriver.server.state.accountsByUid[me]!!.diamonds = 600
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        try {
            val start = AppDriver.launch()
            AppDriver.waitUntil("the IM login") { V2TIMManager.getInstance().loginUser == me }
            ImManager.openP2pChat(other)
            val chat = AppDriver.follow(start)
            CallManager.instance.call(chat.get() as P2PMessageActivity, false, other, null, "等我充值的小鹿", TTCallSourceType.messageView, liveId = "")
            val screen = AppDriver.follow(chat).get() as AudioChatActivity
            AppDriver.touch(screen.binding.labelThree)
            AppDriver.waitUntil("the paying state") { AppDriver.server.state.paying[me] == setOf(other) }
            BuyDiamondListDialog.instance?.get()?.o()
            AppDriver.waitUntil("the end of paying") { !AppDriver.server.state.paying.containsKey(me) }
            AppDriver.touch(screen.binding.checkOne)
            AppDriver.waitUntil("the end of the call") { AppDriver.server.state.callRooms.values.none { it["caller"] == me } }
        } finally {
            AudioCallState.instance.release()
            AppDriver.server.state.paying.remove(me)
        }
    }
}
