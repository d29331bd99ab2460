package com.garrovia.chat.home

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.EditText
import app.h5.H5JsBridge
import com.common.AppDriver
import com.garrovia.chat.common.activity.web.WebTranslucentActivity
import com.garrovia.chat.home.ui.detail.UserDetailActivity
import com.garrovia.chat.home.ui.home.view.HomeActivity
import com.garrovia.chat.home.ui.home.view.MineFragment
import com.tencent.imsdk.v2.LocalImServer
import com.tencent.imsdk.v2.V2TIMManager
import com.yunzhimemg.xyca.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Remark and share from a profile's menu, the web page's share sheet and the mine tab's H5 entries, from the logged-in start. */
@RunWith(RobolectricTestRunner::class)
class ShareRemarkTest {
    @get:org.junit.Rule val end = AppDriver.EndOfTest()

    private lateinit var front: ActivityController<out Activity>

    private fun start(phone: String): String {
        LocalImServer.reset()
        val me = AppDriver.loginAs(phone)
        front = AppDriver.launch()
        AppDriver.waitUntil("the IM login") { V2TIMManager.getInstance().loginUser == me }
        return me
    }

    private fun dialogText(text: String) = AppDriver.dialog()?.let { AppDriver.findText(it.window!!.decorView, text) }

    /** Home, then [name]'s card, then the "more" menu of their profile. */
    private fun openMenu(name: String): UserDetailActivity {
        val home = front.get() as HomeActivity
        AppDriver.waitUntil("the other user's card") { AppDriver.findText(home.window.decorView, name) != null }
        AppDriver.touch(AppDriver.row(AppDriver.findText(home.window.decorView, name)!!))
        val detail = AppDriver.follow(front).get() as UserDetailActivity
        AppDriver.waitUntil("the profile") { detail.userViewModel.userDetail.value?.isSuccess == true }
        AppDriver.touch(detail.binding.titleBar.ivRightMoreBar!!)
        AppDriver.waitUntil("the menu") { dialogText("举报") != null }
        return detail
    }

    /** The mine tab's [item] entry, then the in-app web page it opens: its WebView. */
    private fun openH5(item: (MineFragment) -> View): android.webkit.WebView {
        val home = front.get() as HomeActivity
        AppDriver.touch(AppDriver.reveal(item(AppDriver.mineTab(home))))
        front = AppDriver.follow(front)
        return (front.get() as WebTranslucentActivity).binding.webView.view as android.webkit.WebView
    }

    /** U3: "set remark" in a profile's menu: the remark is kept at the server and the profile shows it. */
    @Test
    fun u3SetRemarkFromTheProfileMenu() {
        val other = AppDriver.otherUser("13900000951", "备注的小鹿", 2)
        val me = start("13900000952")
        val detail = openMenu("备注的小鹿")
        AppDriver.touch(AppDriver.row(dialogText("设置备注")!!))
        AppDriver.waitUntil("the remark dialog") { AppDriver.dialog()?.findViewById<EditText>(R.id.input) != null }
        AppDriver.touch(AppDriver.dialog()!!.findViewById(R.id.input))
        AppDriver.dialog()!!.findViewById<EditText>(R.id.input).setText("同事小王")
        AppDriver.touch(AppDriver.dialog()!!.findViewById(R.id.label))
        AppDriver.waitUntil("the remark at the server") { AppDriver.server.state.accountsByUid[me]!!.remarks[other] == "同事小王" }
        AppDriver.waitUntil("the remark on the profile") { AppDriver.findText(detail.window.decorView, "同事小王") != null }
    }

    /** U5: WeChat is not installed here, so a profile's menu offers no WeChat or Moments share. */
    @Test
    fun u5ProfileMenuSharesOnlyWithWechat() {
        AppDriver.otherUser("13900000953", "分享的小鹿", 2)
        start("13900000954")
        openMenu("分享的小鹿")
        assertNotNull(dialogText("设置备注"))
        assertNull(dialogText("微信"))
        assertNull(dialogText("朋友圈"))
    }

    /** X2: the web page's link share (bridge action 2) opens the share sheet; "copy link" puts the link on the clipboard. */
    @Test
    fun x2ShareSheetCopiesTheLink() {
        start("13900000955")
        val web = openH5 { it.binding.itemView6 }
        val share = """{"action":2,"title":"邀请好友","subtitle":"一起来玩","imageUrl":"","imageBase64":"","url":"https://h5.chatapp.example/#/nav/invite","copy":"https://h5.chatapp.example/#/nav/invite?code=7"}"""
        (shadowOf(web).getJavascriptInterface("tataAndroid") as H5JsBridge).dealMessage(share)
        AppDriver.waitUntil("the share sheet") { dialogText("复制链接") != null }
        assertNull(dialogText("微信"))
        AppDriver.touch(AppDriver.row(dialogText("复制链接")!!))
        val clipboard = RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("https://h5.chatapp.example/#/nav/invite?code=7", clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals("复制成功", AppDriver.toast())
    }

    /** ME5: the mine tab's invite entry opens the H5 invite page, with my token, in the in-app web page. */
    @Test
    fun me5InviteEntryOpensItsH5Page() {
        val me = start("13900000956")
        val url = shadowOf(openH5 { it.binding.itemView2 }).lastLoadedUrl
        assertTrue(url, url.startsWith(AppDriver.server.baseUrl() + "#/nav/invite"))
        assertTrue(url, url.contains("token=" + AppDriver.server.state.accountsByUid[me]!!.token))
    }
}
