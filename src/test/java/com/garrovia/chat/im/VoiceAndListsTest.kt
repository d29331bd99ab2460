package com.garrovia.chat.im

import android.Manifest
import android.graphics.drawable.AnimationDrawable
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.user.ImManager
import app.user.Router
import app.user.UserManager
import audio.AudioPlayer
import com.common.AppDriver
import com.garrovia.chat.home.ui.home.view.MsgNoReplyActivity
import com.garrovia.chat.im.view.P2PMessageActivity
import com.tencent.imsdk.v2.LocalImServer
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMValueCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import java.io.File
import java.util.concurrent.TimeUnit

/** Voice messages in the 1:1 chat (M5) and the no-reply conversation list (M13). */
@RunWith(RobolectricTestRunner::class)
class VoiceAndListsTest {
    @get:org.junit.Rule val end = AppDriver.EndOfTest()

    /** My conversation with [peer] in the IM (its answer comes on the main looper), or null. */
    private fun conversation(peer: String): V2TIMConversation? {
        var found: V2TIMConversation? = null
        V2TIMManager.getConversationManager().getConversation("c2c_$peer", object : V2TIMValueCallback<V2TIMConversation> {
            override fun onSuccess(t: V2TIMConversation) { found = t }
            override fun onError(code: Int, desc: String?) {}
        })
        ShadowLooper.idleMainLooper()
        return found
    }

    /**
     * M5: 语音 turns the input bar to the talk button 按住说话; holding it records (the dialog's recorder), lifting it sends the recording
     * as an IM sound message, shown as my voice row beside the peer's earlier voice with its unread dot; both play.
     * MediaRecorder writes nothing under Robolectric, so the test puts the recorded bytes where the
     * recorder leaves its file.
     */
    @Test
    fun m5HoldToTalkSendsAVoiceMessage() {
        LocalImServer.reset()
        val other = AppDriver.otherUser("13900000671", "听语音的小鹿", 2)
        val me = AppDriver.loginAs("13900000672")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val start = AppDriver.launch()
        AppDriver.waitUntil("the IM login") { V2TIMManager.getInstance().loginUser == me }
        LocalImServer.deliver(other, me, V2TIMManager.getMessageManager().createSoundMessage(File(RuntimeEnvironment.getApplication().cacheDir, "peer.m4a").apply { writeBytes(ByteArray(2048)) }.path, 3))
        ImManager.openP2pChat(other)
        val chat = AppDriver.follow(start).get() as P2PMessageActivity
        AppDriver.touch(chat.findViewById(com.yunzhimemg.xyca.R.id.image_voice))
        val talk = chat.findViewById<View>(com.yunzhimemg.xyca.R.id.label_send)
        assertTrue(AppDriver.onScreen(talk))
        // a finger held on the talk button's middle, then lifted
        fun touch(action: Int) {
            val at = IntArray(2).also { talk.getLocationInWindow(it) }
            talk.rootView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] + talk.width / 2f, at[1] + talk.height / 2f, 0))
        }
        touch(MotionEvent.ACTION_DOWN)
        AppDriver.waitUntil("the record dialog") { AppDriver.dialog()?.let { AppDriver.findText(it.window!!.decorView, "手指上滑，取消发送") } != null }
        File(AudioPlayer.instance.recordedPath!!).writeBytes(ByteArray(2048) { it.toByte() })
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        touch(MotionEvent.ACTION_UP)
        AppDriver.waitUntil("the sent voice") { conversation(other)?.lastMessage?.isSelf == true }
        val sent = conversation(other)!!.lastMessage
        assertEquals(V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC, sent.status)
        assertEquals(AudioPlayer.instance.recordedPath, sent.soundElem.path)
        AppDriver.waitUntil("the peer's voice row with its unread dot, and mine") {
            shown(chat.window.decorView, com.yunzhimemg.xyca.R.id.sound_bubble_layout).size == 2 &&
                shown(chat.window.decorView, com.yunzhimemg.xyca.R.id.message_bubble).size == 1
        }
        // a tap on each voice (the peer's, then mine) plays it with its icon's animation; a second tap stops it
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(60_000, 0) }
        for (bubble in shown(chat.window.decorView, com.yunzhimemg.xyca.R.id.sound_bubble_layout)) {
            val row = generateSequence<View>(bubble) { it.parent as? View }.first { it.id == com.yunzhimemg.xyca.R.id.container }
            // the bubble shows its seconds
            assertTrue(AppDriver.onScreen(bubble.findViewById(com.yunzhimemg.xyca.R.id.tv_duration)))
            AppDriver.touch(row)
            AppDriver.waitUntil("the voice playing") { AudioPlayer.instance.isPlaying }
            assertTrue(bubble.findViewById<android.widget.ImageView>(com.yunzhimemg.xyca.R.id.iv_voice).drawable is AnimationDrawable)
            AppDriver.touch(row)
        }
    }

    /** The shown views with [id] under [root]. */
    private fun shown(root: View, id: Int): List<View> = if (!root.isShown) emptyList() else
        listOfNotNull(root.takeIf { it.id == id }) + ((root as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { shown(g.getChildAt(it), id) } } ?: emptyList())

    /**
     * M13: a message I have not answered puts its conversation in the no-reply list
     * (/contact/reply); deleting it there from the row's menu deletes the IM conversation.
     */
    @Test
    fun m13NoReplyListDeletesAConversation() {
        LocalImServer.reset()
        val other = AppDriver.otherUser("13900000673", "未回复的小鹿", 2)
        val me = AppDriver.loginAs("13900000674")
        val start = AppDriver.launch()
        AppDriver.waitUntil("the IM login") { V2TIMManager.getInstance().loginUser == me }
        LocalImServer.setProfile(other, "未回复的小鹿", "")
        LocalImServer.deliver(other, me, V2TIMManager.getMessageManager().createTextMessage("在吗"))
        Router.openHomeTab(3)
        val home = AppDriver.follow(start)
        AppDriver.waitUntil("the no-reply list") { UserManager.instance.getUnreadList().any { it.userId == other } }
        app.route.Navigator.navigate("/contact/reply")
        val list = AppDriver.follow(home).get() as MsgNoReplyActivity
        assertNotNull(conversation(other))
        AppDriver.waitUntil("the row") { AppDriver.findText(list.window.decorView, "未回复的小鹿") != null }
        generateSequence<View>(AppDriver.findText(list.window.decorView, "未回复的小鹿")) { it.parent as? View }
            .first { it.parent is RecyclerView }.performLongClick()
        AppDriver.touch(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById(com.yunzhimemg.xyca.R.id.tvDelete))
        AppDriver.waitUntil("the confirm dialog") { AppDriver.dialog()?.let { AppDriver.findText(it.window!!.decorView, "删除") } != null }
        AppDriver.touch(AppDriver.findText(AppDriver.dialog()!!.window!!.decorView, "删除")!!)
        AppDriver.waitUntil("the deleted conversation") { conversation(other) == null }
    }
}
