package com.common

import android.view.View
import android.widget.CheckBox
import app.config.AppConfig
import app.util.MmkvUtil
import com.alibaba.android.arouter.launcher.ARouter
import com.garrovia.chat.login.ui.cover.LoginCoverActivity
import com.garrovia.chat.home.ui.home.view.HomeActivity
import com.tencent.imsdk.v2.LocalImServer
import com.tencent.imsdk.v2.V2TIMManager
import com.yunzhimemg.xyca.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @get:org.junit.Rule val end = AppDriver.EndOfTest()

    @Test
    fun freshInstallOpensTheLoginCover() {
        val front = AppDriver.launch().get()
        assertEquals(LoginCoverActivity::class.java, front.javaClass)
        assertEquals(View.VISIBLE, front.findViewById<View>(R.id.ivPhoneLogin).visibility)
        assertEquals(View.VISIBLE, front.findViewById<View>(R.id.ivWechatLogin).visibility)
        // the two login circles carry their words
        assertTrue(AppDriver.findText(front.window.decorView, "微信登录") != null)
        assertTrue(AppDriver.findText(front.window.decorView, "手机号登录") != null)
        // nothing is agreed on a fresh install
        assertFalse(front.findViewById<CheckBox>(R.id.cbProtocol).isChecked)
    }

    /** S2: the cover's protocol links open their own pages (the first, 《隐私政策》, the privacy policy). */
    @Test
    fun protocolLinkOpensItsPage() {
        val front = AppDriver.launch()
        val view = front.get().findViewById<android.widget.TextView>(R.id.protocolTv)
        val text = view.text as android.text.Spanned
        val at = text.indexOf("《隐私政策》")
        text.getSpans(at, at + 1, android.text.style.ClickableSpan::class.java).single().onClick(view)
        assertEquals(app.config.UserStore.getPrivacyPolicyPageUrl(), AppDriver.follow(front).get().intent.getStringExtra("INFO_KEY"))
    }

    /** S1: with a stored session the splash logs in to IM and opens the home page; B6: the start stage is reported. */
    @Test
    fun loggedInStartOpensHome() {
        LocalImServer.reset()
        val uid = AppDriver.loginAs("13900000011")
        AppDriver.server.state.deviceReports.clear()
        val front = AppDriver.launch().get()
        assertEquals(HomeActivity::class.java, front.javaClass)
        assertEquals(uid, V2TIMManager.getInstance().loginUser)
        AppDriver.waitUntil("the start stage report") { AppDriver.server.state.deviceReports.any { it["type"] == "1" } }
    }

    /** S2: agreeing stores the consent under the key AppInitializer reads. */
    @Test
    fun agreeingToTheProtocolStoresConsent() {
        AppDriver.launch()
        assertFalse(AppConfig.isProtocolAgreed())
        AppDriver.touch(AppDriver.dialog()!!.findViewById(R.id.dialog_button))
        assertEquals(null, AppDriver.dialog())
        assertTrue(MmkvUtil.getShardedBoolean("IS_AGREE_PROTOCOL_KEY_230511", false))
        assertTrue(AppConfig.isProtocolAgreed())
    }

    /** S2: disagreeing closes every screen of the app. */
    @Test
    fun disagreeingClosesTheApp() {
        val cover = AppDriver.launch().get()
        AppDriver.touch(AppDriver.dialog()!!.findViewById(R.id.text_view))
        assertTrue(cover.isFinishing)
        assertFalse(AppConfig.isProtocolAgreed())
    }
}
