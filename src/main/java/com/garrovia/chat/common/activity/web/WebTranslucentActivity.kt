/*
 * Hosts a web page under a status-bar-padded title bar, loading the page named by the INFO_KEY
 * extra with a token and bridging page events to native actions. Event-bus messages feed the pay
 * view model: an H5 charge message picks a pay method and requests pay info, and a successful
 * result starts WeChat, Alipay or a pay web page. A finished payment marks the user VIP,
 * broadcasts the purchase and reloads the page. The teen-mode check flag is set while the page is
 * set up and cleared when the activity is destroyed.
 */
package com.garrovia.chat.common.activity.web

import android.app.Activity
import android.view.View
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import app.h5.H5JsBridge
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.garrovia.chat.common.base.BaseApplication
import com.garrovia.chat.common.net.entity.H5Bean
import com.garrovia.chat.common.net.entity.PayInfoBean
import com.garrovia.chat.common.util.AppToast
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import app.config.AppConfig
import common.R
import app.ui.binding2.WebFragmentBinding
import app.user.AppNavigator
import app.user.UserManager
import app.viewscope.DensityUtils
import app.viewscope.clickDelay
import app.util.AppEnvChecker

@Route(path = "/common/webTranslucent")
class WebTranslucentActivity : BaseWebActivity<WebFragmentBinding>() {

    /**
     * Only read by the scroll listener, where true also switches the title bar's filter tint.
     */
    var filterEnabled: Boolean = false
    val infoKey: String? by lazy { intent.getStringExtra("INFO_KEY") }
    /**
     * Java callers see the getter as isImmersivePage; a missing extra counts as immersive.
     */
    @get:JvmName("isImmersivePage")
    val isImmersive: Boolean by lazy { intent.getBooleanExtra("isImmersive", true) }

    override fun initView() {
        super.initView()
        binding.titleBar.apply {
            setPadding(0, DensityUtils.getStatusBarHeight(this@WebTranslucentActivity), 0, 0)
            // In immersive mode the web view stays under the translucent title bar; otherwise it
            // is pushed below it.
            if (!isImmersive) {
                // Push the web view below the title bar once its height is known
                runCatching {
                    // Posting defers the read until after layout, when the title bar's height is
                    // no longer zero.
                    post {
                        val layoutParams = binding.webView.layoutParams as RelativeLayout.LayoutParams
                        layoutParams.topMargin = binding.titleBar.height
                        binding.webView.layoutParams = layoutParams
                    }
                }
            }
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // True only when the key equals the initial URL; onDestroy sets it back to false.
        UserManager.instance.setTeenModeChecked(infoKey == AppConfig.getInitialUrl())

        val url = getWebViewHelper().getUrl(infoKey)
        val webView = binding.webView
        getWebViewHelper().setupWebView(this@WebTranslucentActivity,webView, binding.titleBar, binding.contentButton.content,
            binding.progressBar, isImmersive)

        getWebViewHelper().loadUrlWithToken(binding.webView, url)
        // Set after the load has started, so the chooser callback is attached once the page is
        // already requested.
        getWebViewHelper().onFileChooser = chooserCallback

    }

    override fun bindObservers() {
        chooserViewModel.authCode.observe(this) {
            H5JsBridge.sendAliSign(binding.webView, it)
        }
        LiveEventBus.get<Any>("WEB_NOTIFY_BIND_ALI")
            .observe(this) { chooserViewModel.bindAlipayWeb(this) }
        LiveEventBus.get<Any>("WEB_PAY_VIP_SUCCESS")
            .observe(this) { onPayFinished(true) }
        binding.titleBar.setIvBackClick { onBackPressed() }
        LiveEventBus.get<Any>("ON_H5_BACK_PRESSED")
            .observe(this) { this@WebTranslucentActivity.finish() }
        LiveEventBus.get<Boolean>("WECHAT_PAY_RESULT")
            .observe(this) { onPayFinished(it) }
        LiveEventBus.get<H5Bean>("H5_VIP_CHARGE")
            .observe(this) {
                payViewModel.selectPayMethod(it.payMethod)
                payViewModel.requestPayInfo(it.goodsId, it.payMethod)
            }
        LiveEventBus.get<Any>("STORE_SEND_SUCCESS")
            .observe(this) { H5JsBridge.reloadPage(binding.webView) }
        binding.titleBar.setRightMoreClick { }

        binding.contentButton.button.clickDelay {
            binding.webView.reload()
            binding.contentButton.content.visibility = View.GONE
        }

        // A scrollY of 0 or 1 keeps the default title color; from 2 on the bar switches to the
        // light color.
        binding.webView.setOnScrollChangeListener { _, _, scrollY, _, _ ->
            binding.titleBar.setBackgroundColor(
                ContextCompat.getColor(
                    this@WebTranslucentActivity,
                    if (scrollY > 1) R.color.titleLight else R.color.titleDefault
                )
            )
            if (filterEnabled) binding.titleBar.setFilterColor(if (scrollY > 1) R.color.titleDark else R.color.titleLight)
        }
        // Only success is handled: the fetched pay info goes straight to startPay.
        payViewModel.payInfoState().observeState(this) {
           onSuccess {
               startPay(this@WebTranslucentActivity, it)
            }
        }
        // True asks for dark status-bar icons on a light bar.
        getWebViewHelper().statusBarDark.observe(this) {
            WindowCompat.getInsetsController(window, binding.root).isAppearanceLightStatusBars = it
        }


        // A report replaces the current page with the configured web URL, loaded again with the
        // token.
        LiveEventBus.get<Any>("REPORT_SUCCESS")
            .observe(this) {
                val url = getWebViewHelper().getUrl(AppConfig.getWebUrl())
               getWebViewHelper().loadUrlWithToken(binding.webView, url)
            }
    }

    override fun onBackPressed() {
        val url = infoKey
        // Pages from the base URL close at once, skipping any web history; others step back
        // through history before the default back handling.
        if (url != null && url.contains(AppConfig.getBaseUrl()))
            finish()
        else if (binding.webView.canGoBack()) binding.webView.goBack()
        else if (!isFinishing) super.onBackPressed()
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true, 0f).init()
    }

    override fun onDestroy() {
        // The web view is torn down before the base class finishes destroying the activity.
        getWebViewHelper().destroyWebView(binding.webView)
        UserManager.instance.setTeenModeChecked(false)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // A resume reloads the page through the bridge unless enabled is true, and the flag is
        // then cleared.
        if (!enabled) {
            H5JsBridge.reloadPage(binding.webView)
        }
        enabled = false
    }

    /**
     * A false result is ignored, so a failed or cancelled payment leaves the page as it is.
     */
    private fun onPayFinished(result: Boolean) {
        if (result) {
            UserManager.instance.userInfo?.isVip = true
            LiveEventBus.get<Boolean>("BUY_VIP_SUCCESS").post(true)
            AppToast.show("购买成功")
            H5JsBridge.reloadPage(binding.webView)
        }
    }

    private fun startPay(activity: Activity, bean: PayInfoBean) {
        // Method 1 needs WeChat and method 2 needs Alipay installed; any other method skips the
        // check.
        when (payViewModel.currentPayMethod()) {
            1 -> if (!UMShareAPI.get(this@WebTranslucentActivity).isInstall(
                    this,
                    SHARE_MEDIA.WEIXIN
                )
            ) {
                AppToast.show(BaseApplication.instance.getString(R.string.wechatNotInstalled))
                return
            }
            2 -> if (!AppEnvChecker.isAlipayInstalled(this@WebTranslucentActivity)) {
                AppToast.show(BaseApplication.instance.getString(R.string.alipayNotInstalled))
                return
            }
        }
        // Channel 1 pays through the app SDKs; any other channel opens payUrl, or an empty string
        // when it is null.
        if (bean.payChannel == 1) {
            when (payViewModel.currentPayMethod()) {
                1 -> wechatPayManager.pay(bean)
                // Alipay reports back through this callback, while a WeChat result arrives through
                // the WECHAT_PAY_RESULT event.
                2 -> aliPayManager.pay(activity, bean) {
                    onPayFinished(it)
                }
            }
        } else {
            AppNavigator.openWebPage(bean.payUrl ?: "")
        }
    }

    override fun getViewBinding(): WebFragmentBinding = WebFragmentBinding.inflate(layoutInflater)
}
