/*
 * Drives the bind-a-phone flow under Robolectric for an account that is already logged in. The
 * test routes to the verify page with SITE_KEY 3, types a number and waits for the server to
 * record an SMS code. It then copies that code digit by digit into the six boxes on the code page.
 * The test passes when the server shows the account's phone as changed and both pages are
 * finishing. The steps must run in this order because each follow() picks up the activity that the
 * previous step opened.
 */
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
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PhoneBindTest {
    /** L6: bind a new phone number (SITE_KEY 3, as the real-name and password prompts open it). */
    @Test
    fun bindPhone() {
        // Resets the local IM server before loginAs so that the account and the code lookups start
        // from fresh server state.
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
        AppDriver.tap(send)
        // Waits on the server's code map rather than on the UI, so the code page is followed only
        // after the send has happened.
        AppDriver.waitUntil("the SMS code") { AppDriver.server.state.smsCodes["13900000032"] != null }
        val codePage = AppDriver.follow(verify)
        assertEquals(PhoneCodeActivity::class.java, codePage.get().javaClass)

        val code = AppDriver.server.state.smsCodes["13900000032"]!!
        val boxes = listOf(R.id.codeView1, R.id.codeView2, R.id.codeView3, R.id.codeView4, R.id.codeView5, R.id.codeView6)
        // Puts one character in each box for i = 0..5, so a code shorter than six characters would
        // throw. No submit tap follows, because filling the boxes is what starts the bind.
        boxes.forEachIndexed { i, id -> codePage.get().findViewById<EditText>(id).setText(code.substring(i, i + 1)) }
        AppDriver.waitUntil("the bind") { AppDriver.server.state.accountsByUid[uid]!!.phone == "13900000032" }
        // The bind is not finished until both the code page and the verify page under it are
        // closing.
        AppDriver.waitUntil("both screens close") { codePage.get().isFinishing && verify.get().isFinishing }
    }
}
