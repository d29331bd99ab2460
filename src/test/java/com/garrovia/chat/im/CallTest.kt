package com.garrovia.chat.im

import android.Manifest
import android.view.View
import android.view.ViewGroup
import app.user.CallManager
import app.user.ImManager
import app.user.Router
import app.vga.AudioCallState
import com.common.AppDriver
import com.garrovia.chat.common.dialog.BuyDiamondListDialog
import com.garrovia.chat.common.net.entity.TTCallSourceType
import com.garrovia.chat.im.service.FloatingAudioWindowService
import com.garrovia.chat.im.view.AudioChatActivity
import com.garrovia.chat.im.view.P2PMessageActivity
import com.tencent.imsdk.v2.LocalImServer
import com.tencent.imsdk.v2.V2TIMManager
import im.zego.zegoexpress.ZegoExpressEngine
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Calls placed through the app's CallManager against the server's check before a call. */
@RunWith(RobolectricTestRunner::class)
class CallTest {
    @get:org.junit.Rule val end = AppDriver.EndOfTest()

    /** The next test's process holds no call (the test JVM keeps the call state of this one). */
    @After
    fun endTheCallState() = AudioCallState.instance.release()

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
        // closed, as its user would: the app shows no second diamond list while one is held
        BuyDiamondListDialog.instance?.get()?.o()
    }

    /** C1: a voice call to a user who takes them, with diamonds enough, opens the in-call screen on the caller's room. */
    @Test
    fun c1VoiceCallOpensTheInCallScreen() {
        val screen = placeVoiceCall("13900000073", "13900000074")
        AppDriver.waitUntil("the callee's name") { screen.binding.labelFour.text.toString() == "接电话的小鹿" }
        val room = AppDriver.server.state.callRooms.values.single()
        assertEquals(listOf("13900000074", "calling"), listOf(AppDriver.server.state.accountsByUid[room["callee"]]!!.phone, room["state"]))
    }

    /** C4: hanging up ("挂断") from the in-call screen ends the call at the server (a call record) and the screen shows it. */
    @Test
    fun c4HangUpEndsTheCallAndClosesTheScreen() {
        val screen = placeVoiceCall("13900000075", "13900000076")
        assertTrue(screen.binding.checkOne.width > 0 && AppDriver.findText(screen.binding.root, "挂断") == screen.binding.checkOne)
        assertFalse(screen.binding.checkTwo.isShown) // answering is for a call that rings here
        AppDriver.touch(screen.binding.checkOne)
        AppDriver.waitUntil("the end of the call") { AppDriver.server.state.callRooms.isEmpty() }
        // the screen says so and takes no more taps until it closes
        assertEquals(screen.getString(com.yunzhimemg.xyca.R.string.call_cancelled), screen.binding.labelTwo.text.toString())
        assertFalse(screen.binding.checkOne.isEnabled)
        val token = AppDriver.server.state.accountsByUid.values.first { it.phone == "13900000075" }.token
        assertEquals("对方未接听", AppDriver.get("/zego/calllog?lastId=0", token).getAsJsonArray("list")[0].asJsonObject["tip"].asString)
        org.robolectric.shadows.ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS)
        assertTrue(screen.isFinishing)
    }

    /**
     * C3: another user's voice call rings in a window over the home page on its default tab (the
     * invitation comes through the IM), its refuse and answer buttons showing with their words;
     * refusing it ends the room at the server.
     */
    @Test
    fun c3IncomingCallRingsAndIsRefused() {
        val ringing = ringingVoiceCall("13900000077", "13900000078")
        for ((id, word) in listOf(com.yunzhimemg.xyca.R.id.refuse to "拒绝", com.yunzhimemg.xyca.R.id.answer to "接听")) {
            assertTrue(word, ringing.findViewById<View>(id).width > 0 && AppDriver.findText(ringing, word)!!.width > 0)
        }
        AppDriver.touch(ringing.findViewById(com.yunzhimemg.xyca.R.id.refuse))
        AppDriver.waitUntil("the refused room") { AppDriver.server.state.callRooms.isEmpty() }
    }

    /** C3: answering a ringing voice call removes its window and opens the call screen. */
    @Test
    fun c3IncomingCallIsAnswered() {
        val ringing = ringingVoiceCall("13900000089", "13900000090")
        AppDriver.touch(ringing.findViewById(com.yunzhimemg.xyca.R.id.answer))
        assertEquals(AudioChatActivity::class.java, AppDriver.follow(home).get().javaClass)
        assertFalse(ringing.isAttachedToWindow)
        // the caller's device publishes its stream; once mine takes it, the caller finds my stream in the room: it hears me
        val room = AppDriver.server.state.callRooms.values.single()
        AppDriver.waitUntil("my answer") { room["state"] == "connected" }
        ZegoExpressEngine.publishFromOtherDevice(room["roomId"].toString(), room["caller"].toString(), "${room["roomId"]}_${room["caller"]}")
        AppDriver.waitUntil("the caller's stream") { AudioCallState.instance.streamId == "${room["roomId"]}_${room["caller"]}" }
        assertTrue(ZegoExpressEngine.streamsIn(room["roomId"].toString()).contains("${room["roomId"]}_${room["callee"]}"))
        // the caller hangs up: the next test finds no room
        AppDriver.post("/zego/answerOrHangup", """{"roomId":"${room["roomId"]}","type":2}""", AppDriver.server.state.accountsByUid[room["caller"]]!!.token!!)
    }

    private lateinit var home: org.robolectric.android.controller.ActivityController<out android.app.Activity>

    /**
     * Logs [phone] in (online, the microphone allowed), starts the app on its default tab and has a
     * new user [callerPhone] voice-call them; returns the window that rings over the home page.
     */
    private fun ringingVoiceCall(callerPhone: String, phone: String): View {
        LocalImServer.reset()
        val caller = AppDriver.otherUser(callerPhone, "打来电话的小鹿", 2)
        LocalImServer.setProfile(caller, "打来电话的小鹿", "")
        val me = AppDriver.loginAs(phone)
        AppDriver.server.state.accountsByUid[caller]!!.diamonds = 600
        online()
        home = AppDriver.launch()
        AppDriver.waitUntil("the IM login") { V2TIMManager.getInstance().loginUser == me }
        AppDriver.post("/zego/createRoom", """{"type":1,"targetUid":"$me","source":1}""", AppDriver.server.state.accountsByUid[caller]!!.token!!)
        val windows = org.robolectric.shadow.api.Shadow.extract<org.robolectric.shadows.ShadowWindowManagerImpl>(home.get().getSystemService(android.view.WindowManager::class.java))
        fun ringing() = windows.views.firstOrNull { it.findViewById<View>(com.yunzhimemg.xyca.R.id.refuse) != null }
        AppDriver.waitUntil("the ringing window") { ringing()?.let { AppDriver.findText(it, "打来电话的小鹿") } != null }
        return ringing()!!
    }

    /** B4: minimising a voice call shows the floating window; tapping it returns to the call screen. */
    @Test
    fun b4FloatingAudioWindowReturnsToTheCall() {
        val screen = placeVoiceCall("13900000079", "13900000080")
        val app = RuntimeEnvironment.getApplication()
        org.robolectric.shadows.ShadowSettings.setCanDrawOverlays(true)
        AppDriver.touch(screen.binding.iconImage)
        assertTrue(screen.isFinishing)
        val started = shadowOf(app).nextStartedService
        assertEquals(FloatingAudioWindowService::class.java.name, started.component!!.className)
        val service = org.robolectric.Robolectric.buildService(FloatingAudioWindowService::class.java, started).create().startCommand(0, 1)
        val windows = org.robolectric.shadow.api.Shadow.extract<org.robolectric.shadows.ShadowWindowManagerImpl>(app.getSystemService(android.view.WindowManager::class.java))
        AppDriver.touch(windows.views.single { it.findViewById<View>(com.yunzhimemg.xyca.R.id.chronometer_call) != null })
        org.robolectric.shadows.ShadowLooper.idleMainLooper()
        val back = shadowOf(app).nextStartedActivity
        assertEquals(AudioChatActivity::class.java.name, back.component!!.className)
        assertEquals(AppDriver.server.state.callRooms.values.single()["callee"],
            back.getParcelableExtra<com.garrovia.chat.common.net.entity.AudioVideoCallBean>("INFO_KEY")!!.userId)
        // the service stopped itself: the system destroys it; the call ends for the next test
        service.destroy()
        AudioCallState.instance.connected = false
        val room = AppDriver.server.state.callRooms.values.single()
        AppDriver.post("/zego/answerOrHangup", """{"roomId":"${room["roomId"]}","type":2}""", AppDriver.server.state.accountsByUid[room["caller"]]!!.token!!)
    }

    /** Logs [phone] in, opens a chat with a new user [otherPhone] and calls them from it through the CallManager. */
    private fun placeVoiceCall(phone: String, otherPhone: String): AudioChatActivity {
        LocalImServer.reset()
        val other = AppDriver.otherUser(otherPhone, "接电话的小鹿", 2)
        val me = AppDriver.loginAs(phone)
        AppDriver.server.state.accountsByUid[me]!!.diamonds = 600
        online()
        val start = AppDriver.launch()
        AppDriver.waitUntil("the IM login") { V2TIMManager.getInstance().loginUser == me }
        ImManager.openP2pChat(other)
        val chat = AppDriver.follow(start)
        CallManager.instance.call(chat.get() as P2PMessageActivity, false, other, null, "接电话的小鹿", TTCallSourceType.messageView, liveId = "")
        val screen = AppDriver.follow(chat).get() as AudioChatActivity
        AppDriver.waitUntil("the caller's room") { AppDriver.server.state.callRooms.isNotEmpty() }
        return screen
    }

    /**
     * C2 from a chat, on the start command's screen: 视频通话 in the chat calls the peer, who refuses. The
     * chat keeps all its rows: her message before the call, the call's end, her message after it.
     */
    @Test
    fun c2ChatKeepsItsRowsAfterAVideoCall() {
        LocalImServer.reset()
        val other = AppDriver.otherUser("13900000531", "视频过的小鹿", 2)
        val me = AppDriver.loginAs("13900000532")
        AppDriver.server.state.accountsByUid[me]!!.diamonds = 600
        LocalImServer.deliver(other, me, V2TIMManager.getMessageManager().createTextMessage("在吗"))
        online()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val start = AppDriver.launch()
        AppDriver.waitUntil("the IM login") { V2TIMManager.getInstance().loginUser == me }
        ImManager.openP2pChat(other)
        val chatController = AppDriver.follow(start)
        val chat = chatController.get() as P2PMessageActivity
        AppDriver.waitUntil("the chat info") { app.user.UserManager.instance.getImChat()?.uid == other }
        AppDriver.touch(chat.findViewById(com.yunzhimemg.xyca.R.id.image_gallery))
        val screen = AppDriver.follow(chatController).get()
        assertEquals(com.garrovia.chat.im.view.VideoChatActivity::class.java, screen.javaClass)
        AppDriver.waitUntil("my call's room") { AppDriver.server.state.callRooms.values.any { it["caller"] == me } }
        val room = AppDriver.server.state.callRooms.values.single { it["caller"] == me }
        AppDriver.post("/zego/refuseCall", """{"roomId":"${room["roomId"]}"}""", AppDriver.server.state.accountsByUid[other]!!.token!!)
        // the call screen says so and closes
        AppDriver.waitUntil("the call screen to close") { org.robolectric.shadows.ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS); screen.isFinishing }
        LocalImServer.deliver(other, me, V2TIMManager.getMessageManager().createTextMessage("刚才没接到"))
        val list = chat.findViewById<androidx.recyclerview.widget.RecyclerView>(com.yunzhimemg.xyca.R.id.recycler_panel)
        AppDriver.waitUntil("her message after the call") { list.adapter!!.itemCount == 4 }
        for (text in listOf("在吗", "通话时长 00:00", "刚才没接到")) assertTrue(text, AppDriver.scrollToText(list, text) != null)
    }

    /** The microphone is allowed (ImManager checks it, and that the phone is online, which AppDriver.launch makes it, before it opens the call screen). */
    private fun online() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
    }

    private fun shows(v: View): Boolean =
        v is BuyDiamondListDialog || (v is ViewGroup && (0 until v.childCount).any { shows(v.getChildAt(it)) })
}
