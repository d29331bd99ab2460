package com.garrovia.chat.web

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.h5.H5JsBridge
import com.common.AppDriver
import com.garrovia.chat.common.activity.report.ReportActivity
import com.garrovia.chat.common.activity.web.WebTranslucentActivity
import com.garrovia.chat.home.ui.detail.UserDetailActivity
import com.garrovia.chat.home.ui.home.view.HomeActivity
import com.garrovia.chat.im.view.MessageReportActivity
import com.garrovia.chat.im.view.MessageReportFragment
import com.garrovia.chat.wallet.ui.wallet.WalletActivity
import com.tencent.imsdk.v2.LocalImServer
import com.tencent.imsdk.v2.V2TIMManager
import com.yunzhimemg.xyca.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The in-app web page with its JS bridge, and reporting a user, from the logged-in start. */
@RunWith(RobolectricTestRunner::class)
class WebReportTest {
    @get:org.junit.Rule val end = AppDriver.EndOfTest()

    private lateinit var front: ActivityController<out Activity>

    private fun start(phone: String): String {
        LocalImServer.reset()
        val me = AppDriver.loginAs(phone)
        front = AppDriver.launch()
        AppDriver.waitUntil("the IM login") { V2TIMManager.getInstance().loginUser == me }
        return me
    }

    /** X1: the mine tab's task entry opens the H5 page with my token; its "wallet" button runs bridge action 0. */
    @Test
    fun x1PageLoadsWithTokenAndItsBridgeOpensARoute() {
        val me = start("13900000071")
        val home = front.get() as HomeActivity
        AppDriver.touch(AppDriver.reveal(AppDriver.mineTab(home).binding.itemView6))
        front = AppDriver.follow(front)
        val screen = (front.get() as WebTranslucentActivity).binding
        // the title bar on top, the web view filling the page under it
        assertTrue(screen.titleBar.top == 0 && screen.webView.height == screen.root.height)
        val web = screen.webView.view as android.webkit.WebView
        val url = shadowOf(web).lastLoadedUrl
        assertTrue(url, url.startsWith(AppDriver.server.baseUrl() + "#/nav/task"))
        assertTrue(url, url.contains("token=" + AppDriver.server.state.accountsByUid[me]!!.token))
        // no JS runs here: the page's button is read from the page the server serves, and its call made as the page would
        val page = java.net.URL(url.substringBefore('#')).readText()
        val call = Regex("""dealMessage\('([^']*)'\)">我的钱包<""").find(page)!!.groupValues[1]
        (shadowOf(web).getJavascriptInterface("tataAndroid") as H5JsBridge).dealMessage(call.replace("&quot;", "\""))
        assertEquals(WalletActivity::class.java, AppDriver.follow(front).get().javaClass)
    }

    /** Home, then [name]'s card, then "举报" (report) in their profile's menu: the report page. */
    private fun openReport(name: String): ReportActivity {
        val home = front.get() as HomeActivity
        AppDriver.waitUntil("the other user's card") { AppDriver.findText(home.window.decorView, name) != null }
        AppDriver.touch(generateSequence<View>(AppDriver.findText(home.window.decorView, name)) { it.parent as? View }.first { it.parent is RecyclerView })
        val detail = AppDriver.follow(front).get() as UserDetailActivity
        AppDriver.waitUntil("the profile") { detail.userViewModel.userDetail.value?.isSuccess == true }
        AppDriver.touch(detail.binding.titleBar.ivRightMoreBar!!)
        AppDriver.waitUntil("the report item") { AppDriver.dialog()?.let { AppDriver.findText(it.window!!.decorView, "举报") } != null }
        AppDriver.touch(AppDriver.findText(AppDriver.dialog()!!.window!!.decorView, "举报")!!.parent as View)
        front = AppDriver.follow(front)
        return front.get() as ReportActivity
    }

    /** Picks [reason], types [text] and submits the report. */
    private fun submit(report: ReportActivity, reason: String, text: String) {
        AppDriver.waitUntil("the reasons") { AppDriver.findText(report.window.decorView, reason) != null }
        AppDriver.touch(AppDriver.findText(report.window.decorView, reason)!!)
        val submit = report.binding.titleBar.findViewById<View>(R.id.tv_right_more_bar)
        assertFalse(submit.isEnabled)
        report.binding.contentEdit.setText(text)
        assertTrue(submit.isEnabled)
        AppDriver.touch(submit)
    }

    /** R1: "举报" (report) in a profile's menu: Submit needs a reason and a text; the report reaches the server and the page closes. */
    @Test
    fun r1ReportFromTheProfileMenu() {
        val other = AppDriver.otherUser("13900000081", "被举报的小鹿", 2)
        start("13900000082")
        val report = openReport("被举报的小鹿")
        submit(report, "骚扰谩骂", "一直发骚扰消息")
        AppDriver.waitUntil("the report at the server") {
            AppDriver.server.state.reports.any { it["targetUid"] == other && it["reason"] == "骚扰谩骂" && it["content"] == "一直发骚扰消息" }
        }
        AppDriver.waitUntil("the report page closed") { report.isFinishing }
    }

    /** R2: with a chat history, all its messages are picked on the message page and go with the report as an uploaded chat log. */
    @Test
    fun r2ChatMessagesGoWithTheReport() {
        val other = AppDriver.otherUser("13900000083", "聊过天的小鹿", 2)
        val me = start("13900000084")
        LocalImServer.deliver(other, me, V2TIMManager.getMessageManager().createTextMessage("加我微信转账"))
        val report = openReport("聊过天的小鹿")
        AppDriver.waitUntil("the chat record row") { report.binding.viewSelectIm.isShown }
        AppDriver.touch(report.binding.viewSelectIm)
        val pick = AppDriver.follow(front).get() as MessageReportActivity
        // 取消 and 全选 in the title bar's row, at its two ends
        assertTrue(AppDriver.beside(pick.binding.titleText, pick.binding.subtitleText))
        AppDriver.touch(pick.binding.subtitleText)
        val list = pick.supportFragmentManager.findFragmentByTag("MessageReportFragment") as MessageReportFragment
        AppDriver.waitUntil("all messages picked") { list.binding.textTitle.isEnabled }
        AppDriver.touch(list.binding.textTitle)
        front.pause().resume()
        assertEquals("已选择", report.binding.viewSelectIm.content)
        submit(report, "诈骗钱财", "骗钱")
        AppDriver.waitUntil("the report with its chat log at the server", 20000) {
            AppDriver.server.state.reports.any { it["targetUid"] == other && it["chatlog"]?.let { log -> AppDriver.server.state.objects.get(log as String) } != null }
        }
    }

    /** R3: the one-tap report link reports the user at once. */
    @Test
    fun r3OneTapReportLink() {
        val other = AppDriver.otherUser("13900000085", "一键举报的小鹿", 2)
        LocalImServer.reset()
        AppDriver.loginAs("13900000086")
        val home = AppDriver.launch(data = android.net.Uri.parse("tata://app/easyReport?id=$other"))
        org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
        AppDriver.follow(home)
        AppDriver.waitUntil("the report at the server") { AppDriver.server.state.reports.any { it["targetUid"] == other && it["type"] == "5" } }
        AppDriver.waitUntil("the toast") { AppDriver.toast() == "举报成功" }
    }

    /** R3: a suspended account's one-tap report only shows the notice; no report is sent. */
    @Test
    fun r3SuspendedAccountCannotReport() {
        val other = AppDriver.otherUser("13900000087", "另一只小鹿", 2)
        val me = start("13900000088")
        AppDriver.waitUntil("the push socket") { AppDriver.server.push.isConnected(me) }
        AppDriver.server.changeAccountState(me, 7)
        AppDriver.waitUntil("the suspension") { app.user.UserManager.instance.isSuspended() }
        app.user.Router.open("tata://app/easyReport?id=$other")
        AppDriver.waitUntil("the notice") { AppDriver.toast() == "账号已被封禁" }
        assertTrue(AppDriver.server.state.reports.none { it["targetUid"] == other })
    }
}
