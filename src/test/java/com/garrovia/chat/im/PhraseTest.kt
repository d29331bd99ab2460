package com.garrovia.chat.im

import android.Manifest
import android.app.Activity
import android.graphics.Bitmap
import android.view.View
import app.chat.recent.CommonPhraseAdapter
import app.user.Router
import com.common.AppDriver
import com.garrovia.chat.home.ui.home.view.AddTopicActivity
import com.garrovia.chat.home.ui.home.view.EditTopicActivity
import com.garrovia.chat.im.view.MessageFragment
import com.garrovia.chat.im.view.P2PMessageActivity
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.tencent.imsdk.v2.LocalImServer
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMValueCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

/** Common phrases: managing them (M7) and sending one from the chat (M6). */
@RunWith(RobolectricTestRunner::class)
class PhraseTest {
    @get:org.junit.Rule val end = AppDriver.EndOfTest()

    /** M7: the empty slot opens the editor; text and a photo save a phrase at the server, which the list shows; a second one goes in the next slot; 删除 deletes one. */
    @Test
    fun m7AddAndDeleteAPhrase() {
        LocalImServer.reset()
        val me = AppDriver.loginAs("13900000191")
        val start = AppDriver.launch()
        AppDriver.waitUntil("the IM login") { V2TIMManager.getInstance().loginUser == me }
        Router.dispatch("/add/commonWords")
        val listController = AppDriver.follow(start)
        val list = listController.get() as AddTopicActivity
        val token = AppDriver.server.state.accountsByUid[me]!!.token!!
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        /** Touches the empty slot [slot], gives the editor [text] and a photo, submits, and waits for the list to show it. */
        fun add(slot: Int, text: String) {
            AppDriver.waitUntil("the add slot") { list.binding.list.findViewHolderForAdapterPosition(slot) != null }
            AppDriver.touch(list.binding.list.findViewHolderForAdapterPosition(slot)!!.itemView)
            val edit = AppDriver.follow(listController).get() as EditTopicActivity
            val submit = edit.binding.titleBar.tvRightMoreBar!!
            // the title bar (保存) on top, the text under it
            assertTrue(AppDriver.above(edit.binding.titleBar, edit.binding.etText))
            AppDriver.touch(edit.binding.etText)
            edit.binding.etText.setText("  $text  ")
            // text alone is one part of three: two are needed
            assertFalse(submit.isEnabled)
            AppDriver.touch(edit.binding.ivImage)
            val gallery = shadowOf(edit).nextStartedActivityForResult
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity // the gallery itself is not run here
            val image = File(edit.cacheDir, "phrase$slot.jpg")
            image.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
            val media = LocalMedia().apply { path = image.path; compressPath = image.path; fileName = image.name; mimeType = "image/jpeg" }
            shadowOf(edit).receiveResult(gallery.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(arrayListOf(media)))
            AppDriver.waitUntil("the photo uploaded") { submit.isEnabled }
            // 添加照片 belongs to the empty slot, not over the photo
            assertEquals(0, AppDriver.findText(edit.window.decorView, "添加照片")?.height ?: 0)
            AppDriver.touch(submit)
            AppDriver.waitUntil("the editor closes") { edit.isFinishing }
            listController.pause().resume()
            AppDriver.waitUntil("the saved phrase listed") { AppDriver.findText(list.window.decorView, text) != null }
        }
        add(0, "你好，很高兴认识你")
        assertEquals("你好，很高兴认识你", AppDriver.get("/commonWords/list", token).getAsJsonArray("list").single().asJsonObject.get("text").asString)
        add(1, "周末一起看电影吗")
        assertEquals(2, AppDriver.get("/commonWords/list", token).getAsJsonArray("list").size())

        val row = list.binding.list.findViewHolderForAdapterPosition(0) as CommonPhraseAdapter.CommonPhraseViewHolder
        AppDriver.touch(row.binding.ivDelete)
        AppDriver.touch(AppDriver.dialog()!!.findViewById(com.yunzhimemg.xyca.R.id.confirmTv))
        AppDriver.waitUntil("the toast") { AppDriver.toast() == "已删除" }
        assertEquals("周末一起看电影吗", AppDriver.get("/commonWords/list", token).getAsJsonArray("list").single().asJsonObject.get("text").asString)
    }

    /** M6: a phrase picked from the chat's topic button is sent by the server into the conversation as my messages, which my chat shows. */
    @Test
    fun m6SendAPhraseFromTheChat() {
        LocalImServer.reset()
        val other = AppDriver.otherUser("13900000192", "收常用语的人", 1)
        val me = AppDriver.loginAs("13900000193")
        val account = AppDriver.server.state.accountsByUid[me]!!.apply { sex = 2 }
        AppDriver.post("/commonWords/edit", """{"text":"在吗？想和你聊聊","image":"${AppDriver.server.state.objects.defaultAvatars[0]}"}""", account.token!!)
        val start = AppDriver.launch()
        AppDriver.waitUntil("the IM login") { V2TIMManager.getInstance().loginUser == me }
        app.user.ImManager.openP2pChat(other)
        val chat = AppDriver.follow(start).get() as P2PMessageActivity
        val fragment = chat.supportFragmentManager.fragments.filterIsInstance<MessageFragment>().single()
        AppDriver.waitUntil("the chat info") { fragment.imChatResponse != null }
        AppDriver.touch(chat.findViewById(com.yunzhimemg.xyca.R.id.image_location))
        AppDriver.waitUntil("the phrase list") { AppDriver.dialog()?.let { AppDriver.findText(it.window!!.decorView, "在吗？想和你聊聊") } != null }
        var row: View = AppDriver.findText(AppDriver.dialog()!!.window!!.decorView, "在吗？想和你聊聊")!!
        while ((row.parent as View).javaClass.simpleName != "RecyclerView") row = row.parent as View
        AppDriver.touch(row)
        var messages: List<V2TIMMessage>? = null
        AppDriver.waitUntil("the phrase in the conversation") {
            V2TIMManager.getMessageManager().getC2CHistoryMessageList(other, 10, null, object : V2TIMValueCallback<MutableList<V2TIMMessage>> {
                override fun onSuccess(t: MutableList<V2TIMMessage>) { messages = t }
                override fun onError(code: Int, desc: String?) {}
            })
            messages?.size == 2
        }
        // newest first: the text after the picture, both from me
        assertEquals("在吗？想和你聊聊", messages!![0].textElem.text)
        assertEquals(V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE, messages!![1].elemType)
        assertTrue(messages!!.all { it.isSelf })
        // my open chat shows it too, as mine
        AppDriver.waitUntil("the phrase in my chat") { AppDriver.findText(chat.window.decorView, "在吗？想和你聊聊") != null }
        assertTrue(fragment.messageList.single { it.extra?.toString() == "在吗？想和你聊聊" }.isSelf)
    }
}
