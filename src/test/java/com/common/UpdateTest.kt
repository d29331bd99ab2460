/*
 * Drives the update offer end to end. The server is set to announce a newer version with an APK
 * address, then the app is launched and the protocol agreed. The test waits for the update dialog,
 * taps update, and checks the toast, the closed dialog and the single DownloadManager request.
 */
package com.common

import android.app.DownloadManager
import android.widget.TextView
import com.yunzhimemg.xyca.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class UpdateTest {
    private val state = AppDriver.server.state
    /**
     * Read when the test class is built, before the test changes the server, so back() can restore
     * it; the server is one shared object across tests.
     */
    private val installed = state.versionName

    @After
    fun back() {
        state.versionName = installed
        state.apkUrl = ""
    }

    /** S4: after the protocol, the login cover offers the server's newer version; "update" downloads it. */
    @Test
    fun newerVersionIsOfferedAndDownloaded() {
        state.versionName = "4.3.0"
        state.apkUrl = AppDriver.server.baseUrl() + "app_4.3.0.apk"
        AppDriver.launch()
        AppDriver.tap(AppDriver.dialog()!!.findViewById(R.id.dialog_button))
        // The version check answers asynchronously, so the test polls for the dialog rather than
        // expecting it at once.
        AppDriver.waitUntil("the update dialog") { AppDriver.dialog()?.findViewById<TextView>(R.id.footer_text) != null }
        val dialog = AppDriver.dialog()!!
        assertEquals("4.3.0版本", dialog.findViewById<TextView>(R.id.footer_text).text.toString())

        AppDriver.tap(dialog.findViewById(R.id.progress_title))
        assertEquals("后台下载中...", AppDriver.toast())
        assertEquals(null, AppDriver.dialog())
        // the download is handed to the system's DownloadManager a second later
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        val dm = RuntimeEnvironment.getApplication().getSystemService(DownloadManager::class.java)
        assertEquals(1, shadowOf(dm).requestCount)
        val request = shadowOf(dm).getRequest(0)
        assertEquals(state.apkUrl, shadowOf(request).uri.toString())
    }
}
