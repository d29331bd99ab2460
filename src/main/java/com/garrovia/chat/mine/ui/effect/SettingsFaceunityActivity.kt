package com.garrovia.chat.mine.ui.effect

import android.view.View
import android.view.WindowManager
import app.vga.AudioCallState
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
     * Created on first use, so the Faceunity manager is built only once initView starts it.
     */
    val manager: FaceunityManager by lazy { FaceunityManager() }

    /**
     * Kept in a field so the same instance can be removed from ImManager.listeners in onDestroy.
     */
    val finishListener: ActionCallback = object : ActionCallback {
        override fun run() {
            finish()
        }
    }

    override fun initImmersion() {
        ImmersionBar.with(this)
        // 使用深色导航栏
            .navigationBarDarkIcon(true)
            .init()
    }

    override fun createBinding() = CameraPreviewBinding.inflate(layoutInflater)

    override fun initView() {
        // Keeps the screen on while the camera preview runs.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
        )
        binding.titleBar.run {
            // Pushes the title bar below the status bar, since only the top padding is replaced.
            setPadding(
                paddingLeft,
                DensityUtils.getStatusBarHeight(this@SettingsFaceunityActivity),
                paddingRight,
                paddingBottom
            )
        }
        // Init runs before initView and startPreview, which rely on the initialized manager.
        manager.initFaceUnityManager()
        manager.initView(binding.faceUnityView)
        manager.startPreview(this, binding.textureView)
        // 设置音视频通话特效为开启
        AudioCallState.setEffectsEnabled(true)
        // Effects are switched on for both audio and video calls, not just this preview.
        VideoManager.setEffectsEnabled(true)
    }

    override fun initListener() {
        ImManager.listeners.add(finishListener)
        binding.textureView.setOnClickListener {
            // Tapping the preview hides the effect panel and shows the button that reopens it.
            binding.faceUnityView.visibility = View.GONE
            binding.effectIv.visibility = View.VISIBLE
        }
        binding.effectIv.setOnClickListener {
            // The panel and the button toggle together, so exactly one of them is visible.
            binding.faceUnityView.visibility =
                if (binding.faceUnityView.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            binding.effectIv.visibility =
                if (binding.effectIv.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
    }

    override fun initData() {
    }

    override fun onDestroy() {
        // Release runs after super.onDestroy; the listener is removed so it no longer holds this
        // activity.
        super.onDestroy()
        manager.release()
        ImManager.listeners.remove(finishListener)
    }

}
