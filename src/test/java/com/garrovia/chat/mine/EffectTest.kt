package com.garrovia.chat.mine

import android.Manifest
import android.view.View
import app.vga.VideoManager
import com.common.AppDriver
import com.garrovia.chat.home.ui.home.view.HomeActivity
import com.garrovia.chat.mine.ui.effect.SettingsFaceunityActivity
import com.tencent.imsdk.v2.LocalImServer
import com.tencent.imsdk.v2.V2TIMManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The beauty settings page (美颜), from the mine tab. */
@RunWith(RobolectricTestRunner::class)
class EffectTest {
    @get:org.junit.Rule val end = AppDriver.EndOfTest()

    /**
     * C8: with the camera allowed, the row opens the camera preview under the beauty panel and turns beauty on
     * for video calls; tapping the preview folds the panel behind its button, which brings it back; leaving
     * the page ends the beauty session.
     */
    @Test
    fun c8BeautyPageTurnsBeautyOnForCalls() {
        LocalImServer.reset()
        val uid = AppDriver.loginAs("13900000811")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        VideoManager.beautyEnabled = false
        val front = AppDriver.launch()
        AppDriver.waitUntil("the IM login") { V2TIMManager.getInstance().loginUser == uid }
        val home = front.get() as HomeActivity
        AppDriver.touch(AppDriver.reveal(AppDriver.mineTab(home).binding.itemView9Field))
        val controller = AppDriver.follow(front)
        val page = controller.get() as SettingsFaceunityActivity
        assertTrue(VideoManager.beautyEnabled)
        assertEquals(View.VISIBLE, page.binding.effectsView.visibility)
        // the title bar on top, the camera preview below it
        assertTrue(AppDriver.above(page.binding.titleBar, page.binding.textureView))
        AppDriver.touch(page.binding.textureView)
        assertEquals(View.GONE, page.binding.effectsView.visibility)
        AppDriver.touch(page.binding.imageView)
        assertEquals(View.VISIBLE, page.binding.effectsView.visibility)
        assertEquals(View.GONE, page.binding.imageView.visibility)
        val session = page.manager.mFaceUnityDataFactory
        assertFalse(session.isReleased)
        controller.pause().stop().destroy()
        assertTrue(session.isReleased)
    }
}
