package com.garrovia.chat.call

import android.Manifest
import android.view.View
import android.view.WindowManager
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import app.user.CallManager
import app.user.ImManager
import app.vga.VideoManager
import com.garrovia.chat.common.dialog.BuyDiamondListDialog
import com.common.AppDriver
import com.garrovia.chat.common.net.entity.TTCallSourceType
import com.garrovia.chat.im.service.FloatingVideoWindowService
import com.garrovia.chat.im.view.P2PMessageActivity
import com.garrovia.chat.im.view.VideoChatActivity
import com.tencent.imsdk.v2.LocalImServer
import home.commend.viewmodel.HomeCommendViewModel
import com.tencent.imsdk.v2.V2TIMManager
import im.zego.zegoexpress.ZegoExpressEngine
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowWindowManagerImpl

/** Video calls placed through the app's CallManager, against the server's rooms and the ZEGO stand-in. */
@RunWith(RobolectricTestRunner::class)
class VideoCallTest {
    @get:org.junit.Rule val end = AppDriver.EndOfTest()

    private var caller: String? = null

    /** Ends the call at the server (the server is shared by the JVM) and the call state of this process. */
    @After
    fun endTheCall() {
        val st = AppDriver.server.state
        st.callRooms.values.toList().filter { it["caller"] == caller }.forEach {
            AppDriver.post("/zego/answerOrHangup", """{"roomId":"${it["roomId"]}","type":2}""", st.accountsByUid[caller]!!.token!!)
        }
        VideoManager.isConnected = false
        VideoManager.resetState()
    }

    /**
     * C2: a video call to a user who takes them, with diamonds enough, opens the video call screen on the caller's room, its
     * hang-up showing its word, and the callee's name and the two remote-video toggles each on the screen, apart.
     */
    @Test
    fun c2VideoCallOpensTheCallScreen() {
        val screen = placeVideoCall("13900000291", "13900000292")
        AppDriver.waitUntil("the callee's name") { screen.binding.tvCallStatus.text.toString() == "看视频的小鹿" }
        val room = AppDriver.server.state.callRooms.values.single { it["caller"] == caller }
        assertEquals(listOf(2, "calling"), listOf(room["type"], room["state"]))
        assertTrue(AppDriver.findText(screen.window.decorView, "挂断")!!.width > 0)
        screen.binding.apply { assertApart(tvCallStatus, ctvVideoToggle, ctvVideoToggleBottom) }
    }

    /** C3: another user's video call rings in a window over the home page on its default tab; answering it opens the video call screen. */
    @Test
    fun c3IncomingVideoCallIsAnswered() {
        LocalImServer.reset()
        val other = AppDriver.otherUser("13900000301", "视频来电的小鹿", 2)
        LocalImServer.setProfile(other, "视频来电的小鹿", "")
        caller = other
        val me = AppDriver.loginAs("13900000302")
        AppDriver.server.state.accountsByUid[other]!!.diamonds = 600
        val start = launchOnline(me)
        AppDriver.post("/zego/createRoom", """{"type":2,"targetUid":"$me","source":1}""", AppDriver.server.state.accountsByUid[other]!!.token!!)
        val windows = Shadow.extract<ShadowWindowManagerImpl>(start.get().getSystemService(WindowManager::class.java))
        fun ringing() = windows.views.firstOrNull { it.findViewById<View>(com.yunzhimemg.xyca.R.id.app_iv_refuse) != null }
        AppDriver.waitUntil("the ringing window") { ringing()?.let { AppDriver.findText(it, "视频来电的小鹿") } != null }
        AppDriver.touch(ringing()!!.findViewById(com.yunzhimemg.xyca.R.id.app_iv_audio))
        assertEquals(VideoChatActivity::class.java, AppDriver.follow(start).get().javaClass)
    }

    /**
     * C5: the report button shows only once the peer's stream plays, the name, the timer and the toggles apart from each
     * other; touched, 举报 opens the report, whose confirmation reports the peer's stream, and 充值 beside it the top-up.
     */
    @Test
    fun c5ReportDuringAVideoCall() {
        val screen = placeVideoCall("13900000293", "13900000294")
        assertFalse(screen.binding.ivReport.isShown)
        answerAsTheCallee()
        AppDriver.waitUntil("the report button") { screen.binding.ivReport.isShown }
        // the callee's device finds my stream in the room: it sees me
        val room = AppDriver.server.state.callRooms.values.single { it["caller"] == caller }
        assertTrue(ZegoExpressEngine.streamsIn(room["roomId"].toString()).contains("${room["roomId"]}_$caller"))
        screen.binding.apply { assertApart(tvCallStatus, chronometer, ctvVideoToggle, ctvVideoToggleBottom, ivReport, btnRechargeTop) }
        BuyDiamondListDialog.instance = null // a list another test left open
        AppDriver.touch(screen.binding.ivReport)
        AppDriver.touch(AppDriver.findText(AppDriver.dialog()!!.window!!.decorView, "确定")!!)
        AppDriver.waitUntil("the report") { AppDriver.server.state.reports.any { it["roomId"] == room["roomId"] } }
        assertEquals(room["callee"], AppDriver.server.state.reports.last()["targetUid"])
        org.junit.Assert.assertNull(BuyDiamondListDialog.instance?.get()) // 举报 opened no top-up
        AppDriver.touch(screen.binding.btnRechargeTop)
        AppDriver.waitUntil("the diamond list") { BuyDiamondListDialog.instance?.get()?.isShown == true }
        BuyDiamondListDialog.instance?.get()?.o()
    }

    /** B4: minimising a video call shows the floating window; tapping it returns to the call screen. */
    @Test
    fun b4FloatingVideoWindowReturnsToTheCall() {
        val screen = placeVideoCall("13900000295", "13900000296")
        val app = RuntimeEnvironment.getApplication()
        ShadowSettings.setCanDrawOverlays(true)
        AppDriver.touch(screen.binding.btnFloating)
        assertTrue(screen.isFinishing)
        // the system starts the service the screen asked for
        val started = shadowOf(app).nextStartedService
        assertEquals(FloatingVideoWindowService::class.java.name, started.component!!.className)
        Robolectric.buildService(FloatingVideoWindowService::class.java, started).create().startCommand(0, 1)
        val windows = Shadow.extract<ShadowWindowManagerImpl>(app.getSystemService(WindowManager::class.java))
        val window = windows.views.single { it.findViewById<View>(com.yunzhimemg.xyca.R.id.texture_view) != null }
        AppDriver.touch(window)
        org.robolectric.shadows.ShadowLooper.idleMainLooper()
        val back = shadowOf(app).nextStartedActivity
        assertEquals(VideoChatActivity::class.java.name, back.component!!.className)
        assertEquals(AppDriver.server.state.callRooms.values.single { it["caller"] == caller }["callee"],
            back.getParcelableExtra<com.garrovia.chat.common.net.entity.AudioVideoCallBean>("INFO_KEY")!!.userId)
    }

    /**
     * C6: a man who switches the video fast match on is pushed a match with an online woman (socket
     * 1008); the match popup's two call buttons show with their words; calling from it opens the video call screen on a room
     * with the matched woman.
     */
    @Test
    fun c6FastMatchPopupCallsTheMatchedWoman() {
        LocalImServer.reset()
        AppDriver.otherUser("13900000298", "速配的小鹿", 2)
        val me = AppDriver.loginAs("13900000297")
        caller = me
        AppDriver.server.state.accountsByUid[me]!!.apply { sex = 1; diamonds = 600 }
        val start = launchOnline(me)
        // the match popup's call asks for the storage too
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        AppDriver.waitUntil("the push socket") { AppDriver.server.push.isConnected(me) }
        ViewModelProvider(start.get() as ComponentActivity)[HomeCommendViewModel::class.java].matchMale(1, true)
        fun accept() = AppDriver.dialog()?.window?.decorView?.findViewById<View>(com.yunzhimemg.xyca.R.id.layoutFirst)
        AppDriver.waitUntil("the match popup") { accept()?.isShown == true }
        for ((id, word) in listOf(com.yunzhimemg.xyca.R.id.layoutFirst to "正常接听", com.yunzhimemg.xyca.R.id.layoutSecond to "私密接听")) {
            assertTrue(word, AppDriver.dialog()!!.window!!.decorView.findViewById<View>(id).let { it.width > 0 && AppDriver.findText(it, word) != null })
        }
        assertApart(accept()!!, AppDriver.dialog()!!.window!!.decorView.findViewById(com.yunzhimemg.xyca.R.id.layoutSecond))
        AppDriver.touch(accept()!!)
        assertEquals(VideoChatActivity::class.java, AppDriver.follow(start).get().javaClass)
        val woman = AppDriver.server.state.fastMatches.last { it["uid"] == me }["targetUid"]
        AppDriver.waitUntil("the room with her") { AppDriver.server.state.callRooms.values.any { it["caller"] == me && it["callee"] == woman } }
    }

    /** Each of [views] shows on the screen with a size, and no two of them overlap. */
    private fun assertApart(vararg views: View) {
        val rects = views.map { v ->
            val at = IntArray(2).also { v.getLocationOnScreen(it) }
            android.graphics.Rect(at[0], at[1], at[0] + v.width, at[1] + v.height).also {
                val name = v.resources.getResourceEntryName(v.id)
                assertTrue("$name at $it", v.isShown && !it.isEmpty && android.graphics.Rect(0, 0, v.rootView.width, v.rootView.height).contains(it))
            }
        }
        for (i in rects.indices) for (j in i + 1 until rects.size)
            assertFalse("${views[i].resources.getResourceEntryName(views[i].id)} over ${views[j].resources.getResourceEntryName(views[j].id)}",
                android.graphics.Rect.intersects(rects[i], rects[j]))
    }

    /** The callee answers at the server and its device publishes its stream in the room. */
    private fun answerAsTheCallee() {
        val room = AppDriver.server.state.callRooms.values.single { it["caller"] == caller }
        val callee = room["callee"].toString()
        AppDriver.post("/zego/answerOrHangup", """{"roomId":"${room["roomId"]}","type":1}""", AppDriver.server.state.accountsByUid[callee]!!.token!!)
        ZegoExpressEngine.publishFromOtherDevice(room["roomId"].toString(), callee, "${room["roomId"]}_$callee")
    }

    /** Launches the app (logged in as [me]) with the permissions of a call. */
    private fun launchOnline(me: String): org.robolectric.android.controller.ActivityController<out android.app.Activity> {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
        val start = AppDriver.launch()
        AppDriver.waitUntil("the IM login") { V2TIMManager.getInstance().loginUser == me }
        return start
    }

    /** Logs [phone] in, opens a chat with a new user [otherPhone] and video-calls them from it through the CallManager. */
    private fun placeVideoCall(phone: String, otherPhone: String): VideoChatActivity {
        LocalImServer.reset()
        val other = AppDriver.otherUser(otherPhone, "看视频的小鹿", 2)
        val me = AppDriver.loginAs(phone)
        caller = me
        AppDriver.server.state.accountsByUid[me]!!.diamonds = 600
        val start = launchOnline(me)
        ImManager.openP2pChat(other)
        val chat = AppDriver.follow(start)
        CallManager.instance.call(chat.get() as P2PMessageActivity, true, other, null, "看视频的小鹿", TTCallSourceType.messageView, liveId = "")
        val screen = AppDriver.follow(chat).get() as VideoChatActivity
        AppDriver.waitUntil("the caller's room") { AppDriver.server.state.callRooms.values.any { it["caller"] == me } }
        return screen
    }
}
