package com.garrovia.chat.mine

import android.Manifest
import android.app.Activity
import android.graphics.Bitmap
import com.common.AppDriver
import com.garrovia.chat.mine.ui.certification.view.CertificationActivity
import com.garrovia.chat.mine.ui.feedback.FeedbackActivity
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import app.user.Router
import com.tencent.imsdk.v2.LocalImServer
import com.tencent.imsdk.v2.V2TIMManager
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
import picker.PickMediaAdapter
import java.io.File

/** Feedback and real-name verification, from the logged-in start. */
@RunWith(RobolectricTestRunner::class)
class VerifyTest {
    @get:org.junit.Rule val end = AppDriver.EndOfTest()

    private lateinit var front: ActivityController<out Activity>
    private lateinit var me: String

    @Before
    fun loggedInStart() {
        LocalImServer.reset()
        me = AppDriver.loginAs("13900000061")
        AppDriver.server.state.accountsByUid[me]!!.apply { realName = ""; idNumber = "" } // WalletTest's withdrawal verifies this account
        front = AppDriver.launch()
        AppDriver.waitUntil("the IM login") { V2TIMManager.getInstance().loginUser == me }
    }

    /** ST11: Submit needs non-blank text and a picked image; it uploads the image and sends both to the server, again after a refusal. */
    @Test
    fun st11FeedbackWithTextAndImage() {
        Router.dispatch("/user/feedback")
        val page = AppDriver.follow(front).get() as FeedbackActivity
        val submit = page.binding.vEditTitlebar.tvRightMoreBar!!
        // the title bar with 提交 on top of the text box
        assertTrue(AppDriver.above(page.binding.vEditTitlebar, page.binding.etSearch) && AppDriver.onScreen(submit))
        page.binding.etSearch.setText("视频打不开")
        assertFalse(submit.isEnabled)
        // the add cell opens the gallery; the image picked there comes back as its result
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val addCell = page.binding.recyclerRes.findViewHolderForAdapterPosition(0) as PickMediaAdapter.MediaViewHolder
        AppDriver.touch(addCell.binding.squareImage)
        val gallery = shadowOf(page).nextStartedActivityForResult
        val image = File(page.cacheDir, "shot.jpg")
        image.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        val media = LocalMedia().apply { path = image.path; compressPath = image.path; fileName = image.name; mimeType = "image/jpeg" }
        shadowOf(page).receiveResult(gallery.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(arrayListOf(media)))
        assertTrue(submit.isEnabled)
        page.binding.etSearch.setText("  ")
        assertFalse(submit.isEnabled)
        page.binding.etSearch.setText("视频打不开")
        // a feedback the server refuses shows its reason and keeps the page, to send again
        val accept = AppDriver.server.handler("POST", "/user/feedback")
        AppDriver.server.route("POST", "/user/feedback") { throw standin.StandInServer.ApiError(500, "服务繁忙") }
        AppDriver.touch(submit)
        AppDriver.waitUntil("the refusal") { AppDriver.toast() == "服务繁忙" }
        assertFalse(page.isFinishing)
        AppDriver.server.route("POST", "/user/feedback", accept)
        AppDriver.touch(submit)
        AppDriver.waitUntil("the feedback at the server") { AppDriver.server.state.feedbacks.isNotEmpty() }
        val sent = AppDriver.server.state.feedbacks.single()
        assertEquals(me, sent["uid"])
        assertEquals("视频打不开", sent["context"])
        assertEquals(1, (sent["imgUrls"] as List<*>).size)
        AppDriver.waitUntil("the page closes") { page.isFinishing }
    }

    /**
     * V1 (the /user/realName route, through the bound-phone check): Submit needs a name over 1 character and an ID of 15 or more; a malformed ID
     * is refused on the page; a well-formed one opens a face order at the server, and the face scan,
     * not available here, leaves me unverified.
     */
    @Test
    fun v1RealNameChecksTheIdFirst() {
        AppDriver.server.state.accountsByUid[me]!!.sex = 2
        Router.dispatch("/user/realName")
        val page = AppDriver.follow(front).get() as CertificationActivity
        val submit = page.binding.checkedText
        // the title bar on top, 提交认证 a button under the ID field
        assertTrue(AppDriver.above(page.binding.titleBar, page.binding.inputEdit) && page.binding.secondEdit.bottom <= submit.top && AppDriver.onScreen(submit))
        page.binding.inputEdit.setText("张")
        page.binding.secondEdit.setText("11010519491231002X")
        assertFalse(submit.isEnabled)
        page.binding.inputEdit.setText("张兰")
        page.binding.secondEdit.setText("11010519491231")
        assertFalse(submit.isEnabled)
        page.binding.secondEdit.setText("110105194912310021")
        assertTrue(submit.isEnabled)
        AppDriver.touch(submit)
        assertEquals(page.getString(resource.R.string.id_number_invalid), page.binding.secondText.text.toString())
        assertTrue(AppDriver.server.state.verifyOrders.isEmpty())
        page.binding.secondEdit.setText("11010519491231002X")
        AppDriver.touch(submit)
        AppDriver.waitUntil("the face SDK's answer") { AppDriver.toast()?.startsWith("登录刷脸sdk失败") == true }
        val order = AppDriver.server.state.verifyOrders.values.single()
        assertEquals("11010519491231002X", order["idNumber"])
        assertTrue(submit.isEnabled)
        assertFalse(page.isFinishing)
    }
    /**
     * V5: the chat's system card links open the figure-auth page (status from the server) and
     * invite the peer to real-name verification, which reaches them as a card to their real-name page.
     */
    @Test
    fun v5FigureAuthAndInvitePeerFromChatCard() {
        val other = AppDriver.otherUser("13900000062", "认证的小鹿", 2)
        val card = """{"type":2,"title":"去颜值认证，或邀请TA实名","routeType":1,"routers":[{"text":"颜值认证","router":"tata://user/figureAuth"},{"text":"邀请TA实名","router":"tata://user/inviteRealVerify"}]}"""
        LocalImServer.deliver(other, me, V2TIMManager.getMessageManager().createCustomMessage(card.toByteArray(), "认证", ""))
        app.user.ImManager.openP2pChat(other)
        val chatController = AppDriver.follow(front)
        val chat = chatController.get()
        AppDriver.waitUntil("the card and the chat info") {
            AppDriver.findText(chat.window.decorView, "去颜值认证，或邀请TA实名") != null && app.user.UserManager.instance.getImChat()?.uid == other
        }
        val text = AppDriver.findText(chat.window.decorView, "去颜值认证，或邀请TA实名")!!
        val links = (text.text as android.text.Spanned).getSpans(0, text.text.length, app.chat.ui2.UrlClickableSpan::class.java)
        links.single { it.url == "tata://user/inviteRealVerify" }.onClick(text)
        var last: com.tencent.imsdk.v2.V2TIMMessage? = null
        AppDriver.waitUntil("the invitation sent to the peer") {
            V2TIMManager.getConversationManager().getConversation("c2c_$other", object : com.tencent.imsdk.v2.V2TIMValueCallback<com.tencent.imsdk.v2.V2TIMConversation> {
                override fun onSuccess(t: com.tencent.imsdk.v2.V2TIMConversation) { last = t.lastMessage }
                override fun onError(code: Int, desc: String?) {}
            })
            String(last?.customElem?.data ?: ByteArray(0)).contains("tata://user/realName")
        }
        links.single { it.url == "tata://user/figureAuth" }.onClick(text)
        val web = AppDriver.follow(chatController).get()
        assertEquals(app.config.UserStore.getFigureApplyUrl(), web.intent.getStringExtra("INFO_KEY"))
    }
}
