/*
 * Base activity for screens built on a view binding. onCreate locks the screen to portrait, builds
 * the binding through createBinding, sets its root as the content view, then calls a fixed
 * sequence of overridable setup hooks, so a subclass can override whichever hook name it uses.
 * onResume restarts the IM login when needed, reports the page to analytics, clears unread counts
 * and push notifications once the protocol is agreed, and re-runs registerEvents. onPause ends
 * page reporting and calls o() on any dialog held by CommendMaleDialog or FastHeartDialog.
 * getResources pins the font scale to 1 for every resource lookup.
 */
package com.garrovia.chat.common.base

import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import androidx.annotation.ColorRes
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import app.config.AppConfig
import app.config.AppResources
import app.log.AppLogger
import app.user.DialogHelper
import app.user.ImManager
import app.user.LoginManager
import app.user.RedPacketTaskManager
import app.util.AppEnvChecker
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.core.BasePopupView
import com.garrovia.chat.common.dialog.CommendMaleDialog
import com.garrovia.chat.common.dialog.FastHeartDialog
import com.garrovia.chat.common.dialog.LoadingDialog
import com.tencent.imsdk.v2.V2TIMManager
import com.umeng.analytics.MobclickAgent
import com.umeng.socialize.UMShareAPI

abstract class BaseActivity<T : ViewBinding> : AppCompatActivity() {

    /**
     * Assigned in onCreate before any hook runs, so reading it or calling requireBinding earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var binding: T
    /**
     * Only showLoading assigns this, and nothing in this class clears it.
     */
    var loadingPopup: BasePopupView? = null


    fun showLoading() {
        loadingPopup = LoadingDialog.show2(this)
    }

    fun ensureLoggedIn() {
        if (!AppConfig.isProtocolAgreed()) return
        // A login is requested only when the IM SDK is neither logged in nor logging in, so
        // resuming while a login is in progress does not start a second one.
        if (V2TIMManager.getInstance().loginStatus != V2TIMManager.V2TIM_STATUS_LOGINED &&
            V2TIMManager.getInstance().loginStatus != V2TIMManager.V2TIM_STATUS_LOGINING
        ) {
            BaseApplication.instance.loginIm(false)
        }
    }


    /** 锁定系统字体为1倍 */
    override fun getResources(): Resources {
        return  super.getResources().apply {
            // Example: a system font scale of 1.3 is overwritten to 1 and applied through
            // updateConfiguration, so sp text sizes render as they would at scale 1.
            if(configuration.fontScale!=1f){
                val config = configuration
                config.fontScale = 1f
                updateConfiguration(config,displayMetrics)
            }
        }
    }

    /*------------ 以下方法可供子类重写 ------------*/


    /** 沉浸式状态栏配置 */
    open fun initImmersionBar() {
        ImmersionBar.with(this)
            .statusBarColor(getStatusBarColor())
            .statusBarDarkFont(true, 0.0f)
            .navigationBarColor(getNavigationBarColor())
            .navigationBarDarkIcon(true)
            .fitsSystemWindows(true)
            .init()
    }

    @ColorRes
    open fun getStatusBarColor() = AppResources.AppColors.ti

    @ColorRes
    open fun getNavigationBarColor() = getStatusBarColor()

    /** 创建ViewBinding */
    open fun createBinding(): T = inflateBinding()

    /** Subclasses create their binding under one of these names. */
    open fun inflateBinding(): T = getViewBinding()

    /**
     * This is the end of the chain createBinding, then inflateBinding, then getViewBinding. A
     * subclass must override one of the three, or onCreate throws with the class name.
     */
    open fun getViewBinding(): T = throw IllegalStateException("${javaClass.name} creates no binding")

    /** UI初始化  */
    abstract fun initView()

    /** 数据初始化  */
    open fun initData() {}

    open fun loadData() {}

    /** 事件初始化 */
    open fun initEvents() {}

    open fun initListener() {}

    open fun initListeners() {}

    open fun observeViewModel() {}

    open fun bindObservers() {}

    open fun initObserver() {}

    /** The binding, for subclasses that reach it under this name. */
    fun requireBinding(): T = binding

    open fun observeData() {}

    open fun initStatusBar() {}


    // 友盟分享
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards every result to the Umeng share SDK so that its share callbacks complete.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }



    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the orientation is requested before the window is created.
        requestedOrientation = android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT//强制竖屏
        super.onCreate(savedInstanceState)
        // The binding must exist before setContentView and before initView or any later hook
        // touches views.
        binding = createBinding()
        setContentView(binding.root)
        initImmersionBar()
        initStatusBar()
        // The hooks run once per creation in this order: views first, then data loading, then
        // listener and observer hooks.
        initView()
        initData()
        loadData()
        initEvents()
        initListener()
        initListeners()
        observeViewModel()
        bindObservers()
        initObserver()
        observeData()

    }

    override fun onStart() {
        super.onStart()
    }

    override fun onResume() {
        super.onResume()
        ensureLoggedIn()

        MobclickAgent.onPageStart(javaClass.name) //统计页面
        MobclickAgent.onResume(this)

        if (AppConfig.isProtocolAgreed()) {
            ImManager.clearUnread()
            ImManager.clearPushNotifications()
        }

        // 注册事件（错误不影响其他）
        runCatching { registerEvents() }

        // When the check fires, IM is logged out on this resume. On the next resume,
        // ensureLoggedIn requests a login again.
        if (AppEnvChecker.shouldShowScriptTip(this)) {
            LoginManager.logoutIm()
        }
    }

    /** 注册事件，在onResume中每次恢复时调用 */
    fun registerEvents() {
        // 红包任务监听
        RedPacketTaskManager.instance.refreshRedPacket(this)
        // The withdraw-limit dialog is shown only while DialogHelper reports shown. Failures are
        // caught so that the resume carries on.
        if (DialogHelper.instance.shown) {
            runCatching { DialogHelper.showWithdrawLimit() }
        }

    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPageEnd(javaClass.name)
        MobclickAgent.onPause(this)

        // Both are weak references, so nothing is called when no dialog is current or it has been
        // collected.
        CommendMaleDialog.currentDialog?.get()?.o()
        FastHeartDialog.current?.get()?.o()
        AppLogger.logError("debug","${this::class.java.simpleName}-->onPause")

    }

    override fun onStop() {
        super.onStop()
        AppLogger.logError("debug","${this::class.java.simpleName}-->onStop")
    }

    override fun onRestart() {
        super.onRestart()
    }

    /*------------ 点击事件回调接口 ------------*/

    fun setClickListeners(click: View.OnClickListener, vararg views: View) {
        // The same listener instance is attached to every view, and passing no views does nothing.
        views.forEach { it.setOnClickListener(click) }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onDestroy() {
        super.onDestroy()
        AppLogger.logError("debug","${this::class.java.simpleName}-->onDestroy")
    }

   override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
    }

}
