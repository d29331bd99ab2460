/*
 * Configures smtt WebView instances for in-app H5 pages and tracks their load state. setupWebView
 * or setupSimpleWebView must run first: each installs the tataAndroid JavaScript bridge, the
 * settings, a chrome client, a view client and a touch listener, and those clients write back into
 * the shared error and historyClearPending flags. loadUrlWithToken and getUrl build page URLs with
 * query parameters, and loadUrlWithToken also arms a one-shot history clear. When a page finishes
 * and fixedTitle is set, the top strip of the rendered view is sampled with Palette, and
 * statusBarDark reports whether its dominant color is light. destroyWebView and goBackIfPossible
 * handle teardown and back navigation.
 */
package app.web

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.core.graphics.ColorUtils
import androidx.core.view.drawToBitmap
import androidx.lifecycle.MutableLiveData
import androidx.palette.graphics.Palette
import app.config.AppConfig
import app.config.AppResources
import app.h5.H5JsBridge
import app.log.AppLogger
import app.user.UserManager
import app.util.ScreenUtil
import app.viewscope.DensityUtils
import com.garrovia.chat.common.base.BaseApplication
import com.garrovia.chat.common.base.BaseViewModel
import com.garrovia.chat.common.widget.BaseTitleBar
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.bugly.crashreport.crash.h5.H5JavaScriptInterface
import com.tencent.smtt.export.external.interfaces.WebResourceError
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.export.external.interfaces.WebResourceResponse
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import java.net.URLEncoder

/**
 * WebView 处理辅助类
 *
 * 封装 WebView 的配置、加载、回退、销毁逻辑。
 */
class WebViewHelper : BaseViewModel() {

    /**
     * Assigned by setupWebView or setupSimpleWebView and exposed to pages as tataAndroid; because
     * it is lateinit, reading it before either setup call throws.
     */
    lateinit var tataInterface: H5JsBridge
    /**
     * Holds the last URL built by loadUrlWithToken, token included; no other code here writes it.
     */
    var url: String? = null
    /**
     * Set by the view clients on resource errors and on HTTP errors other than 404, cleared when
     * shouldOverrideUrlLoading loads a new URL, and read by the chrome clients once progress
     * reaches 100.
     */
    var error = false
    /**
     * One-shot flag: loadUrlWithToken raises it, and the next doUpdateVisitedHistory clears the
     * WebView history and lowers it, so the freshly loaded page becomes the first history entry.
     */
    var historyClearPending = false
    /**
     * Receives true when the sampled status bar region is light; postValue lets the palette
     * callback publish the value from any thread.
     */
    var statusBarDark = MutableLiveData<Boolean>()

    companion object {
        /** 检查状态栏颜色是否需要深色 */
        private fun onColorSampled(self: WebViewHelper, sampler: Palette?) {
            // A null palette, or one with no swatches, leaves statusBarDark unchanged.
            val swatches = sampler?.swatches ?: return
            var maxSwatch: Palette.Swatch? = null
            // Keeps the swatch with the largest population; because the comparison is strict, a
            // tie keeps the earlier swatch.
            for (swatch in swatches) {
                if (maxSwatch == null) {
                    maxSwatch = swatch
                } else if (maxSwatch.population < swatch.population) {
                    maxSwatch = swatch
                }
            }
            maxSwatch?.let { dominant ->
                val luminance = ColorUtils.calculateLuminance(dominant.rgb)
                AppLogger.logError("statusBar", luminance.toString())
                self.statusBarDark.postValue(luminance > 0.5)
            }
        }
    }

    /** 文件选择回调，由调用方设置 */
    var onFileChooser: ((ValueCallback<Array<Uri>>?, WebChromeClient.FileChooserParams?) -> Unit)? = null

    /** 加载 URL，拼接 token 与 navH 参数 */
    fun loadUrlWithToken(webView: WebView, rawUrl: String) {
        // Raised before loading so that the history entry this load creates triggers the clear in
        // doUpdateVisitedHistory.
        historyClearPending = true
        val separator = if (rawUrl.contains("?")) "&" else "?"
        val token = URLEncoder.encode(
            UserManager.loginToken,
            "utf-8"
        )
        // The token is encoded as a query value. navH is then appended with & because a query now
        // always exists, and it is skipped when the text navH already appears anywhere in the URL.
        var finalUrl = "$rawUrl${separator}token=$token"
        if (!finalUrl.contains("navH")) {
            val navH = ScreenUtil.statusBarDp
            finalUrl += "&navH=$navH"
        }
        webView.loadUrl(finalUrl)
        this.url = finalUrl
    }

    /** WebView 后退：有历史则回退，否则返回 true */
    fun goBackIfPossible(webView: WebView): Boolean {
        // Returns true only when there is no history, telling the caller to handle back itself.
        val canGoBack = webView.canGoBack()
        if (canGoBack) webView.goBack()
        return !canGoBack
    }

    /** 创建供 Bugly 监控 JS 使用的 WebView 包装 */
    fun createWebViewInterface(webView: WebView): CrashReport.WebViewInterface {
        // Both chrome clients call this on every progress tick to register the page with
        // CrashReport's JavaScript monitor.
        return BugllyWebViewBridge(webView)
    }

    /** Bugly 统计用的 WebView 桥接类 */
    class BugllyWebViewBridge(private val webView: WebView) : CrashReport.WebViewInterface {
        override fun addJavascriptInterface(hjsi: H5JavaScriptInterface?, name: String?) {
            webView.addJavascriptInterface(hjsi, name)
        }

        override fun getContentDescription(): CharSequence {
            return webView.contentDescription ?: ""
        }

        override fun getUrl(): String {
            return webView.url ?: ""
        }

        override fun loadUrl(url: String?) {
            webView.loadUrl(url)
        }

        override fun setJavaScriptEnabled(enabled: Boolean) {
            webView.settings.javaScriptEnabled = enabled
        }
    }

    /** 销毁 WebView */
    fun destroyWebView(webView: WebView?) {
        // A null view is ignored. Loading stops first. The view then leaves its parent because
        // every child of that ViewGroup is cleared, siblings included, and destroy runs last,
        // after the view is detached.
        webView?.apply {
            removeAllViews()
            stopLoading()
            removeAllViews()
            val viewParent = parent
            if (viewParent is ViewGroup) viewParent.removeAllViews()
            removeAllViews()
            destroy()
        }
    }

    /** 拼接 Tata H5 公共参数 */
    fun getUrl(url: String?): String {
        // Appends fixed query parameters. Here navH is statusBarDp plus the title_bar_height
        // dimension, which is passed through dip2px and then back through pxToDp; statusH carries
        // statusBarDp alone.
        val separator = if (url != null && url.contains("?")) "&" else "?"
        val navHParam = "${separator}navH=${
            ScreenUtil.statusBarDp + ScreenUtil.pxToDp(
                DensityUtils.dip2px(BaseApplication.instance, AppResources.dimen.title_bar_height)
            )
        }"
        val version = "&version=4.2.3"
        val channel = "&channel=${AppConfig.getChannel()}"
        val statusBarParam = "&statusH=${ScreenUtil.statusBarDp}"
        val packageParam = "&package=xiangyu_chuai"
        return "$url$navHParam$version$channel$statusBarParam$packageParam"
    }

    /** 从 View 提取状态栏颜色，用于判断状态栏图标颜色 */
    fun extractStatusBarColor(rootView: View, fixedTitle: Boolean = true) {
        // runCatching swallows failures, such as drawToBitmap throwing on a view that has not been
        // laid out; nothing is sampled when fixedTitle is false.
        runCatching {
            if (fixedTitle) {
                // The region is the top strip of the bitmap, full screen width by status bar
                // height in pixels; generate runs asynchronously and hands its result to
                // onColorSampled.
                Palette.from(rootView.drawToBitmap())
                    .setRegion(
                        0, 0,
                        ScreenUtil.getScreenWidth(BaseApplication.instance),
                        ScreenUtil.getStatusBarHeight(BaseApplication.instance)
                    )
                    .generate { onColorSampled(this, it) }
            }
        }
    }

    /**
     * 配置 WebView（带标题栏）
     *
     * @param activity Activity 用于跳转
     * @param webView WebView 实例
     * @param titleBar TitleBar
     * @param loadingView 加载中视图
     * @param progressBar 进度条
     * @param fixedTitle 标题是否固定
     */
    @SuppressLint("ClickableViewAccessibility")
    fun setupWebView(
        activity: Activity,
        webView: WebView,
        titleBar: BaseTitleBar,
        loadingView: View?,
        progressBar: ProgressBar,
        fixedTitle: Boolean = true
    ) {
        // Replaces any earlier bridge, so each setup call binds tataInterface to the view being
        // configured.
        tataInterface = H5JsBridge(webView)

        val settings = webView.settings
        settings.apply {
            domStorageEnabled = true
            blockNetworkImage = false
            javaScriptCanOpenWindowsAutomatically = true
            loadsImagesAutomatically = true
            mediaPlaybackRequiresUserGesture = false
            javaScriptEnabled = true
            setSupportZoom(false)
            builtInZoomControls = true
            useWideViewPort = true
            setDatabaseEnabled(true)
            setAppCacheEnabled(true)
            pluginState = WebSettings.PluginState.ON
            allowFileAccess = true
            loadWithOverviewMode = true
            cacheMode = WebSettings.LOAD_DEFAULT
            // Compatibility mode lets some insecure subresources load on secure pages, as
            // android.webkit.WebSettings defines it.
            mixedContentMode = android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }

        WebView.setWebContentsDebuggingEnabled(false)

        // Scripts reach the bridge as window.tataAndroid once a page loads after this
        // registration.
        webView.addJavascriptInterface(tataInterface, "tataAndroid")
        webView.webChromeClient = ProgressChromeClient(this, progressBar, fixedTitle, titleBar, loadingView)

        webView.webViewClient = object : WebViewClient() {
            // Clears history on the first history update after loadUrlWithToken, then lowers the
            // flag so later navigations keep their entries.
            override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
                super.doUpdateVisitedHistory(view, url, isReload)
                if (historyClearPending) {
                    historyClearPending = false
                    view?.clearHistory()
                }
            }

            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error1: WebResourceError?) {
                super.onReceivedError(view, request, error1)
                this@WebViewHelper.error = true
            }

            override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
                super.onReceivedHttpError(view, request, errorResponse)
                // Any status other than 404 marks an error, including a null response, because
                // null != 404 holds.
                if (errorResponse?.statusCode != 404) error = true
            }

            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                if (url?.startsWith("alipays://") == true || url?.startsWith("weixin://") == true) {
                    runCatching {
                        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                        activity.finish()
                    }
                } else {
                    // Every other URL loads in this same view with the error flag reset; returning
                    // true cancels the WebView's own navigation in favor of this explicit load.
                    if (url != null && view != null) view.loadUrl(url)
                    error = false
                }
                return true
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // onPageFinished can fire before progress completes, so the bridge notification
                // and color sampling run only at progress 100.
                if (view != null && view.progress == 100) {
                    AppLogger.logError("webview", "加载结束")
                    H5JsBridge.notifyPageLoaded(view)
                    extractStatusBarColor(view, fixedTitle)
                }
            }
        }

        // Each setup call creates its own listener, so the gesture start point is never shared
        // between views.
        webView.setOnTouchListener(TouchInterceptListener())
    }

    /**
     * 配置简单 WebView（无标题栏）
     *
     * @param webView WebView
     * @param loadingView 加载中视图
     * @param progressBar 进度条
     */
    @SuppressLint("ClickableViewAccessibility")
    fun setupSimpleWebView(webView: WebView, loadingView: View?, progressBar: ProgressBar) {
        // Same settings and bridge as setupWebView, without title bar handling, status bar
        // sampling or launching other apps.
        tataInterface = H5JsBridge(webView)

        val settings = webView.settings
        settings.apply {
            domStorageEnabled = true
            blockNetworkImage = false
            javaScriptCanOpenWindowsAutomatically = true
            loadsImagesAutomatically = true
            mediaPlaybackRequiresUserGesture = false
            javaScriptEnabled = true
            setSupportZoom(false)
            builtInZoomControls = true
            useWideViewPort = true
            setDatabaseEnabled(true)
            setAppCacheEnabled(true)
            pluginState = WebSettings.PluginState.ON
            allowFileAccess = true
            loadWithOverviewMode = true
            cacheMode = WebSettings.LOAD_DEFAULT
            mixedContentMode = android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }

        WebView.setWebContentsDebuggingEnabled(false)

        webView.addJavascriptInterface(tataInterface, "tataAndroid")
        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, pr: Int) {
                CrashReport.setJavascriptMonitor(this@WebViewHelper.createWebViewInterface(view), true)
                if (pr < 100) {
                    progressBar.visibility = android.view.View.VISIBLE
                    progressBar.progress = pr
                } else {
                    progressBar.visibility = android.view.View.GONE
                    // Both branches hide loadingView, so at 100 the progress bar and the loading
                    // view disappear whether or not an error was flagged.
                    if (!error) {
                        loadingView?.visibility = android.view.View.GONE
                    } else {
                        loadingView?.visibility = android.view.View.GONE
                    }
                }
            }

            override fun onReceivedTitle(view: WebView, title: String) {
                super.onReceivedTitle(view, title)
            }

            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: FileChooserParams?
            ): Boolean {
                onFileChooser?.invoke(filePathCallback, fileChooserParams)
                return true
            }
        }

        webView.webViewClient = object : WebViewClient() {
            override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
                super.doUpdateVisitedHistory(view, url, isReload)
                if (historyClearPending) {
                    historyClearPending = false
                    view?.clearHistory()
                }
            }

            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                if (url?.startsWith("alipays://") != true && url?.startsWith("weixin://") != true) {
                    if (url != null && view != null) view.loadUrl(url)
                    error = false
                }
                return true
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // Unlike setupWebView, this path does no status bar color sampling.
                if (view != null && view.progress == 100) {
                    AppLogger.logError("webview", "加载结束")
                    H5JsBridge.notifyPageLoaded(view)
                }
            }

            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error1: WebResourceError?) {
                super.onReceivedError(view, request, error1)
                error = true
            }

            override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
                super.onReceivedHttpError(view, request, errorResponse)
                if (errorResponse?.statusCode != 404) error = true
            }
        }

        webView.setOnTouchListener(TouchInterceptListenerSimple())
    }

    // WebChromeClient：进度、标题与文件选择处理
    private class ProgressChromeClient(
        private val helper: WebViewHelper,
        private val progressBar: ProgressBar,
        private val fixedTitle: Boolean,
        private val titleBar: BaseTitleBar,
        private val loadingView: View?,
    ) : WebChromeClient() {
        /**
         * Re-registers the JavaScript monitor on each tick, then drives the bar; a value of 100
         * counts as finished.
         */
        override fun onProgressChanged(view: WebView, pr: Int) {
            CrashReport.setJavascriptMonitor(helper.createWebViewInterface(view), true)
            if (pr < 100) {
                progressBar.visibility = View.VISIBLE
                progressBar.progress = pr
            } else {
                progressBar.visibility = View.GONE
                // With no error, the title bar is hidden only for fixed titles; after an error it
                // is always shown, so a failed page keeps the native title bar.
                if (!helper.error) {
                    if (fixedTitle) titleBar.visibility = View.GONE
                    loadingView?.visibility = View.GONE
                } else {
                    titleBar.visibility = View.VISIBLE
                    loadingView?.visibility = View.GONE
                }
            }
        }

        override fun onReceivedTitle(view: WebView, title: String) {
            super.onReceivedTitle(view, title)
            if (fixedTitle) return else {
                val currentUrl = view.url
                // 标题为 URL 的一部分时不显示
                if (currentUrl == null || !currentUrl.contains(title)) {
                    titleBar.setTitle(title)
                }
            }
        }

        override fun onShowFileChooser(
            webView: WebView?,
            filePathCallback: ValueCallback<Array<Uri>>?,
            fileChooserParams: FileChooserParams?
        ): Boolean {
            // Returning true means the WebView waits for the onFileChooser handler to answer
            // filePathCallback.
            helper.onFileChooser?.invoke(filePathCallback, fileChooserParams)
            return true
        }
    }

    // Touch 拦截：横向滑动时禁止父布局拦截
    private class TouchInterceptListener : View.OnTouchListener {
        private var startX = 0f
        private var startY = 0f
        private var deltaX = 0f
        private var deltaY = 0f

        /**
         * ACTION_DOWN blocks parent interception up front. Each ACTION_MOVE then compares absolute
         * distances from the down point: dx 30 with dy 10 keeps the parent out, while dx 10 with
         * dy 10 lets it intercept, because a tie counts as vertical.
         */
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    v.parent.requestDisallowInterceptTouchEvent(true)
                    startX = event.x
                    startY = event.y
                }

                MotionEvent.ACTION_MOVE -> {
                    deltaX = Math.abs(event.x - startX)
                    deltaY = Math.abs(event.y - startY)
                    if (deltaX > deltaY) {
                        v.parent.requestDisallowInterceptTouchEvent(true)
                    } else {
                        v.parent.requestDisallowInterceptTouchEvent(false)
                    }
                }
            }
            // Returning false leaves the event to the WebView, so its own scrolling and taps still
            // work.
            return false
        }
    }

    // Touch 拦截——简单版本（用于简单 WebView）
    private class TouchInterceptListenerSimple : View.OnTouchListener {
        private var startX = 0f
        private var startY = 0f
        private var deltaX = 0f
        private var deltaY = 0f

        /**
         * Same decision rule as TouchInterceptListener: horizontal-dominant moves keep the parent
         * from intercepting, and other moves release it.
         */
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    v.parent.requestDisallowInterceptTouchEvent(true)
                    startX = event.x
                    startY = event.y
                }

                MotionEvent.ACTION_MOVE -> {
                    deltaX = Math.abs(event.x - startX)
                    deltaY = Math.abs(event.y - startY)
                    if (deltaX > deltaY) {
                        v.parent.requestDisallowInterceptTouchEvent(true)
                    } else {
                        v.parent.requestDisallowInterceptTouchEvent(false)
                    }
                }
            }
            return false
        }
    }

}
