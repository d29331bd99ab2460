package com.common

import android.net.Uri
import com.garrovia.chat.home.ui.detail.UserDetailActivity
import com.tencent.imsdk.v2.LocalImServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.junit.Assert.assertEquals
import java.util.concurrent.TimeUnit
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class DeepLinkTest {
    @get:org.junit.Rule val end = AppDriver.EndOfTest()

    /** S3: a link tata://user/home?uid= opened on a logged-in start leads to that user's profile page. */
    @Test
    fun profileLinkOpensTheProfile() {
        LocalImServer.reset()
        AppDriver.loginAs("13900000041")
        val home = AppDriver.launch(data = Uri.parse("tata://user/home?uid=100777"))
        // the splash opens the link 888 ms after the home page
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        val front = AppDriver.follow(home).get()
        assertEquals(UserDetailActivity::class.java, front.javaClass)
        assertEquals("100777", front.intent.getStringExtra("INFO_KEY"))
    }
}
