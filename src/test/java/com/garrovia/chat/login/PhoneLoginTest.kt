package com.garrovia.chat.login

import android.app.Activity
import android.view.View
import android.widget.EditText
import app.util.MmkvUtil
import com.common.AppDriver
import com.garrovia.chat.login.ui.phone.PhoneLoginActivity
import com.garrovia.chat.login.ui.registerInfo.view.RegisterInfoActivity
import com.tencent.imsdk.v2.LocalImServer
import com.tencent.imsdk.v2.V2TIMManager
import com.garrovia.chat.home.ui.home.view.HomeActivity
import com.yunzhimemg.xyca.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import android.view.inputmethod.InputMethodManager

@RunWith(RobolectricTestRunner::class)
class PhoneLoginTest {
    @get:org.junit.Rule val end = AppDriver.EndOfTest()

    @Before
    fun freshIm() = LocalImServer.reset()

    /** Fresh start: agree, tick the protocol box, tap "phone login". */
    private fun openPhoneLogin(): ActivityController<out Activity> {
        val cover = AppDriver.launch()
        AppDriver.touch(AppDriver.dialog()!!.findViewById(R.id.dialog_button))
        AppDriver.touch(cover.get().findViewById(R.id.cbProtocol))
        AppDriver.touch(cover.get().findViewById(R.id.ivPhoneLogin))
        val page = AppDriver.follow(cover)
        assertEquals(PhoneLoginActivity::class.java, page.get().javaClass)
        return page
    }

    /** L1: phone, SMS code from the server (获取验证码), the 6th digit logs in; a new user goes on to the profile page. */
    @Test
    fun loginWithSmsCode() {
        val phone = "13800000001"
        val page = openPhoneLogin()
        val activity = page.get()
        // the fields say what they take, and the send button shows its word before any code was sent
        assertEquals(listOf("请输入手机号", "请输入验证码"), listOf(R.id.phoneEdit, R.id.codeEdit).map { activity.findViewById<EditText>(it).hint.toString() })
        // the title bar on top, 获取验证码 at the end of the code field
        assertTrue(AppDriver.above(activity.findViewById(R.id.titleBar), activity.findViewById(R.id.phoneEdit)) &&
            AppDriver.beside(activity.findViewById(R.id.codeEdit), activity.findViewById(R.id.verificationCodeButton)))
        activity.findViewById<EditText>(R.id.phoneEdit).setText(phone)
        AppDriver.touch(AppDriver.findText(activity.window.decorView, "获取验证码")!!)
        AppDriver.waitUntil("the code is sent") { AppDriver.toast() == "验证码已发送" }
        val code = AppDriver.server.state.smsCodes[phone]!!

        val codeEdit = activity.findViewById<EditText>(R.id.codeEdit)
        codeEdit.setText(code.substring(0, 5))
        assertFalse(activity.findViewById<View>(R.id.loginButton).isEnabled)
        codeEdit.append(code.substring(5))
        val account = AppDriver.server.state.accountsByPhone
        AppDriver.waitUntil("the login") { account[phone]?.token != null }
        val next = AppDriver.follow(page).get()

        assertEquals(RegisterInfoActivity::class.java, next.javaClass)
        assertEquals(account[phone]!!.token, MmkvUtil.getShardedString("LOGIN_TOKEN", ""))
        assertTrue(account[phone]!!.isNew)
    }

    /** L2: the carrier's one-click login is not available here, so the form takes the input. */
    @Test
    fun withoutCarrierLoginTheFormTakesTheInput() {
        val activity = openPhoneLogin().get()
        ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS)
        val phoneEdit = activity.findViewById<EditText>(R.id.phoneEdit)
        assertTrue(phoneEdit.hasFocus())
        val imm = activity.getSystemService(InputMethodManager::class.java)
        assertTrue(shadowOf(imm).isSoftInputVisible)
    }

    /**
     * L2: on a phone whose carrier offers one-click login, the login page asks the carrier (its
     * check, then its login page's token) and logs in with the token, which this server can't check.
     */
    @Test
    fun carrierLoginIsAskedForItsToken() {
        com.mobile.auth.gatewayauth.PhoneNumberAuthHelper.gatewayCarrier = "CMCC"
        try {
            openPhoneLogin()
            // the page asks once it has settled (300 ms)
            ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS)
            AppDriver.waitUntil("the server's answer to the token") { AppDriver.toast() == "本机号码校验失败，请使用验证码登录" }
        } finally {
            // the next test's phone has no such carrier, and its process has not checked one
            com.mobile.auth.gatewayauth.PhoneNumberAuthHelper.gatewayCarrier = null
            app.user.AliLoginViewModel.enabled = false
        }
    }

    /**
     * L5: the profile page's avatar, nickname, sex, birthday and submit lie apart, each with its word; the new user keeps the
     * server's random nickname, stays male, picks a birthday on the wheels and submits; the server saves the profile, Home opens logged in to IM.
     */
    @Test
    fun newUserCompletesTheProfile() {
        val phone = "13800000003"
        val page = openPhoneLogin()
        page.get().findViewById<EditText>(R.id.phoneEdit).setText(phone)
        AppDriver.touch(page.get().findViewById(R.id.verificationCodeButton))
        AppDriver.waitUntil("the code is sent") { AppDriver.server.state.smsCodes[phone] != null }
        page.get().findViewById<EditText>(R.id.codeEdit).setText(AppDriver.server.state.smsCodes[phone])
        AppDriver.waitUntil("the login") { AppDriver.server.state.accountsByPhone[phone]?.token != null }
        val info = AppDriver.follow(page)
        assertEquals(RegisterInfoActivity::class.java, info.get().javaClass)

        val nickname = info.get().findViewById<EditText>(R.id.form_clear_edit)
        AppDriver.waitUntil("the random nickname") { nickname.text.isNotEmpty() }
        val boxes = listOf(R.id.form_shapeable_image, R.id.form_clear_edit, R.id.form_check_first, R.id.form_check_second, R.id.form_text_first, R.id.form_bl_text)
            .map { info.get().findViewById<View>(it).let { v -> IntArray(2).also(v::getLocationInWindow).let { android.graphics.Rect(it[0], it[1], it[0] + v.width, it[1] + v.height) } } }
        assertTrue(boxes.toString(), boxes.all { !it.isEmpty } && boxes.indices.all { i -> (i + 1 until boxes.size).none { android.graphics.Rect.intersects(boxes[i], boxes[it]) } })
        for (word in listOf("点击上传头像", "男", "女", "完成")) assertTrue(word, AppDriver.findText(info.get().window.decorView, word) != null)
        // 男's mark sits by its word, not at the end of half the row
        assertTrue(info.get().findViewById<View>(R.id.form_check_first).width < info.get().window.decorView.width / 3)
        // the birthday row opens the wheels, side by side under 确定
        AppDriver.touch(info.get().findViewById(R.id.form_text_first))
        AppDriver.waitUntil("the birthday wheels") { AppDriver.dialog()?.findViewById<View>(R.id.wvRight)?.isShown == true }
        val wheels = listOf(R.id.wvLeft, R.id.wvMid, R.id.wvRight).map { AppDriver.dialog()!!.findViewById<com.contrarywind.view.WheelView>(it) }
        assertTrue(wheels.all { AppDriver.onScreen(it) } && wheels.zipWithNext().all { (a, b) -> a.top == b.top && a.right <= b.left })
        wheels[0].currentItem = 0
        wheels[1].currentItem = 0
        wheels[2].currentItem = 4
        AppDriver.touch(AppDriver.dialog()!!.findViewById(R.id.confirm))
        val birthday = "${java.util.Calendar.getInstance()[java.util.Calendar.YEAR] - 60}-01-05"
        assertEquals(birthday, info.get().findViewById<android.widget.TextView>(R.id.form_text_first).text.toString())
        val account = AppDriver.server.state.accountsByPhone[phone]!!
        AppDriver.touch(info.get().findViewById(R.id.form_bl_text))
        AppDriver.waitUntil("the profile is saved") { !account.isNew }
        assertEquals(nickname.text.toString(), account.nickname)
        assertEquals(1, account.sex)
        assertEquals(birthday, account.birthday)
        AppDriver.waitUntil("the IM login") { V2TIMManager.getInstance().loginUser == account.uid }
        assertEquals(HomeActivity::class.java, AppDriver.follow(info).get().javaClass)
    }

    /** The checks the login rests on: blank phone, wrong code. */
    @Test
    fun blankPhoneAndWrongCodeAreRefused() {
        val activity = openPhoneLogin().get()
        AppDriver.touch(activity.findViewById(R.id.verificationCodeButton))
        assertEquals("请输入手机号", AppDriver.toast())
        assertTrue(AppDriver.server.state.smsCodes.isEmpty())

        val phone = "13800000002"
        activity.findViewById<EditText>(R.id.phoneEdit).setText(phone)
        AppDriver.touch(activity.findViewById(R.id.verificationCodeButton))
        AppDriver.waitUntil("the code is sent") { AppDriver.server.state.smsCodes[phone] != null }
        val wrong = if (AppDriver.server.state.smsCodes[phone] == "000000") "111111" else "000000"
        activity.findViewById<EditText>(R.id.codeEdit).setText(wrong)
        AppDriver.waitUntil("the refusal") { AppDriver.toast()?.contains("验证码") == true && AppDriver.toast() != "验证码已发送" }
        assertNull(AppDriver.server.state.accountsByPhone[phone]?.token)
        assertFalse(activity.isFinishing)
    }
}
