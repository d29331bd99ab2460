package com.common

import android.net.Uri
import com.alibaba.android.arouter.launcher.ARouter
import com.tencent.imsdk.v2.LocalImServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import java.util.concurrent.TimeUnit
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class DeepLinkTest {
    /** S3: a link tata://user/home?uid= opened on a logged-in start leads to that user's profile page. */
    @Test
    fun profileLinkOpensTheProfileRoute() {
        LocalImServer.reset()
        AppDriver.loginAs("13900000041")
        ARouter.openLog()
        AppDriver.launch(data = Uri.parse("tata://user/home?uid=100777"))
        // the splash opens the link 888 ms after the home page
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        AppDriver.waitUntil("the profile route") {
            ShadowLog.getLogs().any { it.msg?.contains("/home/userDetail") == true }
        }
    }
}
