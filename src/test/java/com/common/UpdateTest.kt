package com.common

import android.app.DownloadManager
import android.widget.TextView
import com.yunzhimemg.xyca.R
import org.junit.After
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class UpdateTest {
    @get:org.junit.Rule val end = AppDriver.EndOfTest()

    private val state = AppDriver.server.state
    private val installed = state.versionName

    @After
    fun back() {
        state.versionName = installed
        state.apkUrl = ""
        state.forceUpdate = false
    }

    /** S4: after the protocol, the login cover offers the server's newer version; "update" downloads it. */
    @Test
    fun newerVersionIsOfferedAndDownloaded() {
        state.versionName = "4.3.0"
        state.apkUrl = AppDriver.server.baseUrl() + "app_4.3.0.apk"
        AppDriver.launch()
        AppDriver.touch(AppDriver.dialog()!!.findViewById(R.id.dialog_button))
        AppDriver.waitUntil("the update dialog") { AppDriver.dialog()?.findViewById<TextView>(R.id.footer_text) != null }
        val dialog = AppDriver.dialog()!!
        assertEquals("4.3.0版本", dialog.findViewById<TextView>(R.id.footer_text).text.toString())

        AppDriver.touch(dialog.findViewById(R.id.progress_title))
        assertEquals("后台下载中...", AppDriver.toast())
        assertEquals(null, AppDriver.dialog())
        // the download is handed to the system's DownloadManager a second later
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        val dm = RuntimeEnvironment.getApplication().getSystemService(DownloadManager::class.java)
        assertEquals(1, shadowOf(dm).requestCount)
        val request = shadowOf(dm).getRequest(0)
        assertEquals(state.apkUrl, shadowOf(request).uri.toString())
    }

    /**
     * S4: a forced update shows no close and no progress until its download starts; then the progress
     * shows in place of the button, with 关闭, which closes the app.
     */
    @Test
    fun forcedUpdateShowsCloseOnceTheDownloadStarts() {
        state.versionName = "4.3.0"
        state.apkUrl = AppDriver.server.baseUrl() + "app_4.3.0.apk"
        state.forceUpdate = true
        val cover = AppDriver.launch().get()
        AppDriver.touch(AppDriver.dialog()!!.findViewById(R.id.dialog_button))
        AppDriver.waitUntil("the update dialog") { AppDriver.dialog()?.findViewById<TextView>(R.id.footer_text) != null }
        val root = AppDriver.dialog()!!.window!!.decorView
        fun seen(text: String) = AppDriver.findText(root, text)?.takeIf { it.width > 0 && it.height > 0 } != null
        assertFalse(seen("关闭"))
        assertFalse(root.findViewById<View>(R.id.progress_bar).isShown)

        AppDriver.touch(root.findViewById(R.id.progress_title))
        assertTrue(root.findViewById<View>(R.id.progress_bar).isShown)
        assertFalse(seen("立即更新"))
        assertTrue(seen("关闭"))
        AppDriver.touch(root.findViewById(R.id.progress_icon))
        assertEquals(null, AppDriver.dialog())
        assertTrue(cover.isFinishing)
    }
}
