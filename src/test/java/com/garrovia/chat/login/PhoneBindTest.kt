package com.garrovia.chat.login

import android.view.View
import android.widget.EditText
import app.navigation.PageRouter
import com.common.AppDriver
import com.garrovia.chat.login.ui.code.PhoneCodeActivity
import com.garrovia.chat.login.ui.verify.PhoneVerifyActivity
import com.tencent.imsdk.v2.LocalImServer
import com.yunzhimemg.xyca.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import app.user.UserManager
import com.garrovia.chat.home.ui.home.view.HomeActivity
import com.garrovia.chat.mine.ui.setting.view.SettingActivity
import com.garrovia.chat.mine.ui.teenager.view.TeenagerModeActivity
import com.tencent.imsdk.v2.V2TIMManager
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PhoneBindTest {
    @get:org.junit.Rule val end = AppDriver.EndOfTest()

    /** L6: bind a new phone number (SITE_KEY 3, as the real-name and password prompts open it). */
    @Test
    fun bindPhone() {
        LocalImServer.reset()
        val uid = AppDriver.loginAs("13900000031")
        val start = AppDriver.launch()
        PageRouter.getInstance().build("/login/phoneVerify").withInt("SITE_KEY", 3).navigation(start.get())
        val verify = AppDriver.follow(start)
        assertEquals(PhoneVerifyActivity::class.java, verify.get().javaClass)

        val input = verify.get().findViewById<EditText>(R.id.search_input)
        val send = verify.get().findViewById<View>(R.id.search_check)
        input.setText("1390000003")
        assertFalse(send.isEnabled)
        input.setText("13900000032")
        assertTrue(send.isEnabled)
        // 返回 beside the back button on top; 获取验证码 a button under the field
        val back = verify.get().findViewById<View>(R.id.search_image)
        assertTrue(AppDriver.beside(back, AppDriver.findText(verify.get().window.decorView, "返回")!!) && input.bottom <= send.top && AppDriver.onScreen(send))
        AppDriver.touch(send)
        AppDriver.waitUntil("the SMS code") { AppDriver.server.state.smsCodes["13900000032"] != null }
        val codePage = AppDriver.follow(verify)
        assertEquals(PhoneCodeActivity::class.java, codePage.get().javaClass)

        typeCode(codePage.get(), "13900000032")
        AppDriver.waitUntil("the bind") { AppDriver.server.state.accountsByUid[uid]!!.phone == "13900000032" }
        AppDriver.waitUntil("both screens close") { codePage.get().isFinishing && verify.get().isFinishing }
    }

    /** Logs [phone] in as a user who signed up without a phone (the server holds none for them); returns the user id. */
    private fun phonelessUser(phone: String): String {
        LocalImServer.reset()
        val uid = AppDriver.loginAs(phone)
        AppDriver.server.state.accountsByPhone.remove(phone)
        AppDriver.server.state.accountsByUid[uid]!!.phone = ""
        return uid
    }

    /** L6: without a bound phone, the settings' real-name row asks to bind one; the prompt's bind button opens the phone page. */
    @Test
    fun bindPromptOpensThePhonePage() {
        val uid = phonelessUser("13900000033")
        val front = AppDriver.launch()
        AppDriver.waitUntil("the IM login") { V2TIMManager.getInstance().loginUser == uid }
        AppDriver.touch(AppDriver.reveal(AppDriver.mineTab(front.get() as HomeActivity).binding.itemView12))
        val settings = AppDriver.follow(front)
        AppDriver.touch((settings.get() as SettingActivity).binding.fifthItem)
        AppDriver.touch(AppDriver.dialog()!!.findViewById(R.id.confirmTv))
        val verify = AppDriver.follow(settings)
        assertEquals(PhoneVerifyActivity::class.java, verify.get().javaClass)
        assertEquals(14, verify.get().intent.getIntExtra("SITE_KEY", 0))
    }

    /**
     * ST5: in teen mode, without a bound phone, "forgot the PIN" asks for a phone; the SMS code sent
     * to the number entered on the phone page turns teen mode off.
     */
    @Test
    fun forgottenTeenPinIsResetBySms() {
        val me = AppDriver.server.state.accountsByUid[phonelessUser("13900000034")]!!
        me.teenState = 1
        me.teenPin = app.util.HashUtil.hash("1357")
        // the home page sends a user in teen mode to the teen mode page
        val teen = AppDriver.launch()
        AppDriver.touch((teen.get() as TeenagerModeActivity).binding.checkedTextView)
        val content = AppDriver.dialog()!!.findViewById<TextView>(R.id.dialogContent)
        (content.text as Spanned).getSpans(0, content.text.length, ClickableSpan::class.java).single().onClick(content)
        AppDriver.touch(AppDriver.dialog()!!.findViewById(R.id.confirmTv))
        val verify = AppDriver.follow(teen)
        assertEquals(PhoneVerifyActivity::class.java, verify.get().javaClass)
        verify.get().findViewById<EditText>(R.id.search_input).setText("13900000035")
        AppDriver.touch(verify.get().findViewById(R.id.search_check))
        AppDriver.waitUntil("the SMS code") { AppDriver.server.state.smsCodes["13900000035"] != null }
        val codePage = AppDriver.follow(verify)
        assertEquals(PhoneCodeActivity::class.java, codePage.get().javaClass)
        typeCode(codePage.get(), "13900000035")
        AppDriver.waitUntil("teen mode off") { me.teenState == 0 && !UserManager.instance.isMinor() }
        assertEquals(TeenagerModeActivity::class.java, AppDriver.follow(codePage).get().javaClass)
    }

    /** Types the SMS code that the server sent to [phone] into the code page's six boxes. */
    private fun typeCode(page: android.app.Activity, phone: String) {
        val code = AppDriver.server.state.smsCodes[phone]!!
        val boxes = listOf(R.id.codeView1, R.id.codeView2, R.id.codeView3, R.id.codeView4, R.id.codeView5, R.id.codeView6).map { page.findViewById<EditText>(it) }
        // the six boxes share one row, left to right
        assertTrue(boxes.zipWithNext().all { (a, b) -> a.top == b.top && a.right <= b.left })
        AppDriver.touch(boxes[0])
        boxes.forEachIndexed { i, box -> box.setText(code.substring(i, i + 1)) }
    }
}
