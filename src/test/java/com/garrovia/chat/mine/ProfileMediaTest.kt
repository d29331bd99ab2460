package com.garrovia.chat.mine

import android.Manifest
import android.app.Activity
import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import app.config.AppResources
import audio.AudioPlayer
import chat.photo.PhotoGridAdapter
import com.common.AppDriver
import com.garrovia.chat.common.dialog.VideoPopup
import com.garrovia.chat.home.ui.home.view.HomeActivity
import com.garrovia.chat.mine.ui.edit.detail.view.EditorActivity
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.tencent.imsdk.v2.LocalImServer
import com.tencent.imsdk.v2.V2TIMManager
import com.yunzhimemg.xyca.R
import org.junit.After
import app.user.Router
import com.garrovia.chat.mine.ui.certification.view.CompleteCertificationActivity
import com.garrovia.chat.mine.ui.ralteria.view.AuthorizationAgreeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.util.concurrent.TimeUnit

/** The media of my profile on the editor (photos, voice signature, intro video) and my verification pages, from the logged-in start. */
@RunWith(RobolectricTestRunner::class)
class ProfileMediaTest {
    @get:org.junit.Rule val end = AppDriver.EndOfTest()

    private lateinit var front: ActivityController<out Activity>
    private lateinit var me: String

    @Before
    fun loggedInStart() {
        LocalImServer.reset()
        me = AppDriver.loginAs("13900000071")
        AppDriver.server.state.accountsByUid[me]!!.nickname = "有照片的人"
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    /** The app starts on the server's state as the test left it. */
    private fun start() {
        front = AppDriver.launch()
        AppDriver.waitUntil("the IM login") { V2TIMManager.getInstance().loginUser == me }
    }

    @After
    fun clearMedia() {
        AppDriver.server.state.accountsByUid[me]!!.apply { userPhotos = ArrayList(); audio = ""; audioLength = 0; bgVideo = ""; realName = ""; idNumber = "" }
        AppDriver.server.state.verifyOrders.values.removeIf { it["uid"] == me }
    }

    /** P8: the photo grid's add cell, "album", a picked photo: uploaded, saved on my profile and shown in the grid; its delete mark deletes it. */
    @Test
    fun p8PhotoIsSavedAndShown() {
        start()
        val editor = openEditor()
        AppDriver.waitUntil("the add cell") { editor.binding.list.findViewHolderForAdapterPosition(0) != null }
        val add = editor.binding.list.findViewHolderForAdapterPosition(0) as PhotoGridAdapter.PhotoViewHolder
        AppDriver.touch(AppDriver.reveal(add.binding.squareImage))
        AppDriver.waitUntil("the photo picker") { AppDriver.dialog()?.let { AppDriver.findText(it.window!!.decorView, "从相册选择") } != null }
        AppDriver.touch(AppDriver.findText(AppDriver.dialog()!!.window!!.decorView, "从相册选择")!!)
        pick(editor, file(editor, "photo.jpg"), "image/jpeg")
        AppDriver.waitUntil("the saved photo") { AppDriver.server.state.accountsByUid[me]!!.userPhotos.size == 1 }
        val key = AppDriver.server.state.accountsByUid[me]!!.userPhotos[0]
        assertEquals(me, AppDriver.server.state.objects.get(key).ownerUid)
        AppDriver.waitUntil("the photo in the grid") { editor.viewModel.photoAdapter!!.photos.size == 1 }
        assertEquals(AppDriver.server.baseUrl() + "standin-oss/" + key, editor.viewModel.photoAdapter!!.photos[0].photoBig)
        // its delete mark, on the photo's corner, and the confirmation take it off my profile
        AppDriver.waitUntil("the photo's delete mark") { (editor.binding.list.findViewHolderForAdapterPosition(0) as? PhotoGridAdapter.PhotoViewHolder)?.binding?.firstImage?.isShown == true }
        AppDriver.touch(AppDriver.reveal((editor.binding.list.findViewHolderForAdapterPosition(0) as PhotoGridAdapter.PhotoViewHolder).binding.firstImage))
        AppDriver.touch(AppDriver.dialog()!!.findViewById(R.id.confirmTv))
        AppDriver.waitUntil("the photo deleted") { AppDriver.server.state.accountsByUid[me]!!.userPhotos.isEmpty() }
    }

    /** P6: the voice row's recorder: record, stop, done: the clip is uploaded and saved with its length. */
    @Test
    fun p6VoiceSignatureIsSaved() {
        start()
        val editor = openEditor()
        AppDriver.touch(AppDriver.reveal(editor.binding.headerLayout))
        AppDriver.waitUntil("the recorder") { AppDriver.dialog()?.findViewById<View>(R.id.recordButton) != null }
        val dialog = AppDriver.dialog()!!
        assertTrue(AppDriver.onScreen(dialog.findViewById(R.id.recordButton)))
        AppDriver.touch(dialog.findViewById(R.id.recordButton))
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        AppDriver.touch(dialog.findViewById(R.id.recordButton))
        // MediaRecorder writes nothing here: the clip is put where the recorder left its file
        File(AudioPlayer.getInstance().recordedPath!!).writeBytes(ByteArray(2048) { it.toByte() })
        AppDriver.touch(dialog.findViewById(R.id.doneIv))
        AppDriver.waitUntil("the saved voice") { AppDriver.server.state.accountsByUid[me]!!.audio.isNotEmpty() }
        assert(AppDriver.server.state.accountsByUid[me]!!.audioLength >= 2)
        AppDriver.waitUntil("the length on the editor") { editor.binding.messageBtn.text.toString() == "${AppDriver.server.state.accountsByUid[me]!!.audioLength}s" }
    }

    /** P7: the video row, "pick" in the upload dialog, a picked video: uploaded and saved; the cover then opens its preview. */
    @Test
    fun p7IntroVideoIsSaved() {
        start()
        val editor = openEditor()
        AppDriver.touch(AppDriver.reveal(editor.binding.footerLayout))
        AppDriver.waitUntil("the upload dialog") { AppDriver.dialog()?.findViewById<View>(AppResources.IdRes.right_text) != null }
        AppDriver.touch(AppDriver.dialog()!!.findViewById(AppResources.IdRes.right_text))
        pick(editor, File(editor.cacheDir, "intro.mp4").apply { writeBytes(ByteArray(4096) { it.toByte() }) }, "video/mp4")
        AppDriver.waitUntil("the saved video") { AppDriver.server.state.accountsByUid[me]!!.bgVideo.isNotEmpty() }
        AppDriver.waitUntil("the video mark on the editor") { editor.binding.footerIcon.visibility == View.VISIBLE }
        AppDriver.touch(AppDriver.reveal(editor.binding.icon))
        AppDriver.waitUntil("the video preview") { AppDriver.dialog()?.window?.decorView?.let { hasVideoPopup(it) } == true }
    }

    private fun hasVideoPopup(v: View): Boolean = v is VideoPopup || (v is ViewGroup && (0 until v.childCount).any { hasVideoPopup(v.getChildAt(it)) })

    /** V4: after a passed real-name check, the real-name entry (requireRealName) opens the verified page with the masked name and ID. */
    @Test
    fun v4VerifiedStatusPage() {
        AppDriver.server.state.accountsByUid[me]!!.apply { realName = "张兰"; idNumber = "11010519491231002X" }
        start()
        Router.dispatch("/user/realName")
        val page = AppDriver.follow(front).get() as CompleteCertificationActivity
        AppDriver.waitUntil("the verified name") { page.binding.infoText.text.toString() == "*兰" }
        assertEquals("1****************X", page.binding.phoneText.text.toString())
        // the ID stands apart from its word (not read as "身份证号1…")
        val label = page.findViewById<android.widget.TextView>(R.id.id_label)
        assertTrue(page.binding.phoneText.left - (label.left + label.layout.getLineWidth(0)) >= 8 * label.resources.displayMetrics.density)
    }

    /**
     * V2: the editor's real-person row opens the agreement; agreeing opens a face order at the server,
     * and the face SDK, not available here, refuses: the page stays and Agree works again.
     */
    @Test
    fun v2RealPersonFaceScanRefused() {
        start()
        AppDriver.touch(AppDriver.reveal(openEditor().binding.constraintLayout1))
        val page = AppDriver.follow(front).get() as AuthorizationAgreeActivity
        assertTrue("the agree button under the title bar", page.binding.titleText.top >= page.binding.titleBar.bottom)
        AppDriver.touch(page.binding.titleText)
        AppDriver.waitUntil("the face SDK's answer") { AppDriver.toast()?.startsWith("登录刷脸sdk失败") == true }
        assertEquals("realPeople", AppDriver.server.state.verifyOrders.values.single { it["uid"] == me }["type"])
        assertTrue(page.binding.titleText.isEnabled)
        assertFalse(page.isFinishing)
    }

    /** A JPEG file [name] in the cache. */
    private fun file(page: Activity, name: String) = File(page.cacheDir, name).apply {
        outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
    }

    /** The gallery the page started hands back [file] as its pick. */
    private fun pick(page: Activity, file: File, mime: String) {
        val gallery = shadowOf(page).nextStartedActivityForResult
        val media = LocalMedia().apply { path = file.path; realPath = file.path; compressPath = file.path; fileName = file.name; mimeType = mime }
        shadowOf(page).receiveResult(gallery.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(arrayListOf(media)))
    }

    /** Mine tab, then its "edit" entry: the profile editor with my profile loaded. */
    private fun openEditor(): EditorActivity {
        val home = front.get() as HomeActivity
        AppDriver.touch(AppDriver.reveal(AppDriver.mineTab(home).binding.labelOne))
        front = AppDriver.follow(front)
        val editor = front.get() as EditorActivity
        AppDriver.waitUntil("my profile in the editor") { editor.binding.itemView8.content == "有照片的人" }
        return editor
    }
}
