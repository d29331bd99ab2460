/*
 * Shows a live camera preview with a beauty-effects panel and turns on the beauty flag that
 * VideoManager holds. initView sets up FaceunityManager in a fixed order: init, attach the effects
 * view, then start the preview on the texture view. onDestroy releases that same manager. While
 * the screen is alive, a callback registered in ImManager.listeners closes it when run. Taps on
 * the preview and on the image view switch between the effects panel and the image view.
 */
package com.garrovia.chat.mine.ui.effect

import android.view.View
import android.view.WindowManager
import app.vga.VideoManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.garrovia.chat.common.base.BaseActivity
import com.garrovia.chat.common.manager.zego.FaceunityManager
import app.user.ActionCallback
import app.user.ImManager
import app.binding3.CameraPreviewBinding
import app.viewscope.DensityUtils

/**美颜设置*/
@Route(path = "/mine/effect")
class SettingsFaceunityActivity : BaseActivity<CameraPreviewBinding>() {

    /**
     * Lazy, so the instance is created on first use in initView; onDestroy releases this same
     * instance.
     */
    val manager: FaceunityManager by lazy { FaceunityManager() }

    /**
     * Kept as a field because removal from ImManager.listeners in onDestroy needs the same object
     * that was added; a new object would not match.
     */
    val finishListener: ActionCallback = object : ActionCallback {
        override fun run() {
            finish()
        }
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this)
        // 使用深色导航栏
            .navigationBarDarkIcon(true)
            .init()
    }

    override fun createBinding() = CameraPreviewBinding.inflate(layoutInflater)

    override fun initView() {
        // Keeps the screen awake while the camera preview runs.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
        )
        binding.titleBar.run {
            // Sets the top padding to the status bar height so the title bar content sits below
            // the status bar.
            setPadding(
                paddingLeft,
                DensityUtils.getStatusBarHeight(this@SettingsFaceunityActivity),
                paddingRight,
                paddingBottom
            )
        }
        // The manager must be initialised before it is bound to the effects view and before the
        // preview starts.
        manager.initFaceUnityManager()
        manager.initView(binding.effectsView)
        manager.startPreview(this, binding.textureView)
        // 设置视频通话美颜为开启 (only video calls carry a beauty flag), not just this preview.
        VideoManager.beautyEnabled = true
    }

    override fun initListener() {
        ImManager.listeners.add(finishListener)
        // Tapping the preview hides the panel and shows the image view, which is the way back to
        // the panel.
        binding.textureView.setOnClickListener {
            binding.effectsView.visibility = View.GONE
            binding.imageView.visibility = View.VISIBLE
        }
        binding.imageView.setOnClickListener {
            // Swaps the two views. For example, after a preview tap the panel is GONE and the
            // image is VISIBLE; tapping the image then makes the panel VISIBLE and the image GONE.
            binding.effectsView.visibility =
                if (binding.effectsView.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            binding.imageView.visibility =
                if (binding.imageView.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
    }

    override fun initData() {
    }

    override fun onDestroy() {
        super.onDestroy()
        // Frees the preview and effect resources, then unregisters the close callback so ImManager
        // no longer holds this activity.
        manager.release()
        ImManager.listeners.remove(finishListener)
    }

}
