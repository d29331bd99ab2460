package com.garrovia.chat.im

import android.Manifest
import android.app.Activity
import android.graphics.Bitmap
import android.view.View
import android.view.WindowManagerGlobal
import com.common.AppDriver
import com.garrovia.chat.im.view.P2PMessageActivity
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.tencent.imsdk.v2.LocalImServer
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.yunzhimemg.xyca.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Sending a picture (M4) and the long-press menu of a chat message (M8). */
@RunWith(RobolectricTestRunner::class)
class RecallTest {
    @get:org.junit.Rule val end = AppDriver.EndOfTest()

    /** M4: the album button's "album" choice opens the gallery; the picked photo is sent as an IM image message. */
    @Test
    fun m4SendAPicture() {
        val (other, chat) = openChat("13900000197", "收图片的人", "13900000198")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        AppDriver.touch(chat.findViewById(R.id.image_red_packet))
        AppDriver.waitUntil("the photo picker") { AppDriver.dialog()?.let { AppDriver.findText(it.window!!.decorView, "从相册选择") } != null }
        val album = AppDriver.findText(AppDriver.dialog()!!.window!!.decorView, "从相册选择")!!
        // a choice of the sheet is a row as wide as 取消 under it, a finger high
        assertTrue(album.width == AppDriver.findText(album.rootView, "取消")!!.width && album.height >= 44 * album.resources.displayMetrics.density)
        AppDriver.touch(album)
        val gallery = shadowOf(chat).nextStartedActivityForResult
        val image = File(chat.cacheDir, "chat.jpg")
        image.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        val media = LocalMedia().apply { path = image.path; compressPath = image.path; fileName = image.name; mimeType = "image/jpeg" }
        shadowOf(chat).receiveResult(gallery.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(arrayListOf(media)))
        assertEquals(V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE, lastMessage(other, "the sent picture", V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC).elemType)
    }

    /** M4: a picture from the peer whose thumbnail could not be loaded is loaded again when touched. */
    @Test
    fun m4APictureThatFailedLoadsAgainOnATouch() {
        val (other, chat) = openChat("13900000199", "发图片的人", "13900000200")
        val image = File(chat.cacheDir, "peer.jpg")
        fun write() = image.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        write()
        LocalImServer.deliver(other, V2TIMManager.getInstance().loginUser, V2TIMManager.getMessageManager().createImageMessage(image.path))
        // gone before the chat draws it: the thumbnail fails and the placeholder stays
        image.delete()
        AppDriver.waitUntil("the picture's row") { chat.findViewById<android.widget.ImageView>(R.id.iv_image)?.isShown == true }
        val picture = chat.findViewById<android.widget.ImageView>(R.id.iv_image)
        val t = System.currentTimeMillis()
        AppDriver.waitUntil("the failed load") { System.currentTimeMillis() - t > 1500 }
        assertTrue(picture.drawable is android.graphics.drawable.GradientDrawable)
        write()
        AppDriver.touch(picture)
        AppDriver.waitUntil("the picture loaded") { picture.drawable !is android.graphics.drawable.GradientDrawable }
    }

    /** M8: long-press my message just sent, "revoke", confirm: the IM revokes it. */
    @Test
    fun m8RecallASentMessage() {
        val (other, chat) = openChat("13900000195", "被撤回的人", "13900000196")
        chat.findViewById<android.widget.EditText>(R.id.input_edit).setText("说错话了")
        AppDriver.touch(chat.findViewById(R.id.label_count))
        AppDriver.waitUntil("the sent row") { AppDriver.findText(chat.window.decorView, "说错话了")?.id == R.id.tv_message }
        var row: View = AppDriver.findText(chat.window.decorView, "说错话了")!!
        while (!row.isLongClickable) row = row.parent as View
        row.performLongClick()
        val windows = WindowManagerGlobal.getInstance()
        val revoke = windows.viewRootNames.firstNotNullOf { windows.getRootView(it).findViewById<View>(R.id.tv_revoke)?.takeIf { v -> v.isShown } }
        AppDriver.touch(revoke)
        AppDriver.touch(AppDriver.dialog()!!.findViewById(R.id.confirmTv))
        assertEquals(V2TIMMessage.V2TIM_ELEM_TYPE_TEXT, lastMessage(other, "the revoked message", V2TIMMessage.V2TIM_MSG_STATUS_LOCAL_REVOKED).elemType)
    }

    /** A new user [name] ([otherPhone]) and me ([myPhone]) logged in from the launcher, in a chat with them. */
    private fun openChat(otherPhone: String, name: String, myPhone: String): Pair<String, P2PMessageActivity> {
        LocalImServer.reset()
        val other = AppDriver.otherUser(otherPhone, name, 2)
        AppDriver.loginAs(myPhone)
        val start = AppDriver.launch()
        app.user.ImManager.openP2pChat(other)
        return other to AppDriver.follow(start).get() as P2PMessageActivity
    }

    /** The newest message of the chat with [other], once it has [status]. */
    private fun lastMessage(other: String, what: String, status: Int): V2TIMMessage {
        var last: V2TIMMessage? = null
        AppDriver.waitUntil(what) {
            V2TIMManager.getMessageManager().getC2CHistoryMessageList(other, 1, null, object : V2TIMValueCallback<MutableList<V2TIMMessage>> {
                override fun onSuccess(t: MutableList<V2TIMMessage>) { last = t.firstOrNull() }
                override fun onError(code: Int, desc: String?) {}
            })
            last?.status == status
        }
        return last!!
    }
}
