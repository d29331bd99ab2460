package com.common

import android.view.View
import android.widget.CheckBox
import com.garrovia.chat.login.ui.cover.LoginCoverActivity
import com.yunzhimemg.xyca.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun freshInstallOpensTheLoginCover() {
        val front = AppDriver.launch().get()
        assertEquals(LoginCoverActivity::class.java, front.javaClass)
        assertEquals(View.VISIBLE, front.findViewById<View>(R.id.ivPhoneLogin).visibility)
        assertEquals(View.VISIBLE, front.findViewById<View>(R.id.ivWechatLogin).visibility)
        // nothing is agreed on a fresh install
        assertFalse(front.findViewById<CheckBox>(R.id.cbProtocol).isChecked)
    }
}
