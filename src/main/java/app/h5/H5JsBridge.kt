/*
 * Exposes methods that JavaScript in the WebView can call, plus static helpers that call functions
 * back in the page's JavaScript. dealMessage parses a JSON string into an H5Bean and switches on
 * its numeric action. Depending on the action it routes, shows a share dialog, opens pages or the
 * system browser, posts LiveEventBus events, updates user or match state, or starts log uploads.
 * Each companion helper posts its evaluateJavascript call through one shared main-thread Handler.
 * Action 12 joins both halves: it requests a WatchMan token and hands it back to the page through
 * returnYiDunToken.
 */
package app.h5

import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface
import app.config.AppResources
import app.log.AppLogger
import app.log.LogUploader
import app.route.Navigator
import app.user.ActivityStack
import app.user.AppNavigator
import app.user.MatchState
import app.user.Router
import app.user.UserManager
import app.util.JsonParser
import com.jeremyliao.liveeventbus.LiveEventBus
import com.netease.mobsec.WatchMan
import com.garrovia.chat.common.dialog.ShareDialog
import com.garrovia.chat.common.manager.zego.FaceunityManager
import com.garrovia.chat.common.manager.zego.ZegoEngineManager
import com.garrovia.chat.common.net.entity.H5Bean
import com.garrovia.chat.common.net.entity.ShareBean
import com.garrovia.chat.common.net.entity.StoreSendBean
import com.tencent.smtt.sdk.WebView

/**
 * JS桥接类
 */
class H5JsBridge(val webView: WebView) {
    /**
     * 处理H5回调事件
     */
    @JavascriptInterface
    fun dealMessage(message: String?) {
        // 使用Handler将Runnable发送到主线程消息队列中执行
        Handler(Looper.getMainLooper()).post {
            // A null or blank message is dropped without parsing or logging, so nothing is
            // dispatched for it.
            if (!message.isNullOrBlank()) {
                val h5Bean: H5Bean = JsonParser.instance.fromJson(message, H5Bean::class.java)
                // Actions not listed here, such as 13, fall into the empty else branch but are
                // still logged below.
                when (h5Bean.action) {
                    0 -> {
                        Router.dispatch(h5Bean.route, h5Bean.data)
                    }
                    1 -> { //分享
                        // The dialog is skipped silently when no activity is current. Action 2
                        // builds the same ShareBean and differs only in the last argument, 2
                        // instead of 1.
                        ActivityStack.getInstance().currentActivity?.let {
                            ShareDialog.show(
                                it, ShareBean(
                                    h5Bean.title, h5Bean.subtitle, h5Bean.imageUrl, h5Bean.url,
                                    h5Bean.imageBase64, h5Bean.copy, 1
                                )
                            )
                        }
                    }
                    2 -> { //分享
                        ActivityStack.getInstance().currentActivity?.let {
                            ShareDialog.show(
                                it, ShareBean(
                                    h5Bean.title, h5Bean.subtitle, h5Bean.imageUrl, h5Bean.url,
                                    h5Bean.imageBase64, h5Bean.copy, 2
                                )
                            )
                        }
                    }
                    3 -> {
                        AppNavigator.openWebPage(h5Bean.url, h5Bean.isImmersive)
                    }
                    4 -> {
                        LiveEventBus.get<Any>("WEB_ACTION_KEY").post(h5Bean)
                        // The whole bean goes to WEB_ACTION_KEY observers, and its isMatching flag
                        // is also copied into the shared MatchState.
                        MatchState.isMatching = h5Bean.isMatching
                    }
                    5 -> {// 充值VIP
                        LiveEventBus.get<Any>("H5_VIP_CHARGE").post(h5Bean)
                    }
                    6 -> {//开通会员成功
                        // If userInfo is null the flag is not set, but BUY_VIP_SUCCESS is still
                        // posted.
                        UserManager.instance.userInfo?.isVip = true
                        LiveEventBus.get<Any>("BUY_VIP_SUCCESS").post(true)
                    }
                    7 -> {//上传日志（即构）
                        ZegoEngineManager.upLoadLog()
                    }
                    8 -> {//上传日志（faceunity）
                        FaceunityManager.uploadLog()
                    }
                    9 -> {//上传日志
                        LogUploader.uploadLog("h5 commit")
                    }
                    10 -> {//商店转赠
                        ActivityStack.getInstance().currentActivity?.let {
                            // The JSON data object is turned back into a string and reparsed as
                            // StoreSendBean. It is then passed as a Parcelable under INFO_KEY.
                            val shareBean = JsonParser.instance.fromJson(
                                h5Bean.data?.toString(), StoreSendBean::class.java
                            )
                            Navigator.navigateWithTransition(
                                it, "/store/share", AppResources.Constants.ENTER_ANIM, AppResources.Constants.EXIT_ANIM
                            ) { params -> params.withParcelable("INFO_KEY", shareBean) }
                        }
                    }
                    11 -> {//假装使用道具
                        LiveEventBus.get<Any>("PRETEND_PROPS_USE").post(true)
                    }
                    12 -> {//易盾传token
                        requestYiDunToken(webView)
                    }
                    14 -> { //跳转浏览器
                        val intent = Intent()
                        intent.action = "android.intent.action.VIEW"
                        val url = if (h5Bean.url.startsWith("http")) {
                            h5Bean.url
                        } else {
                            "http://${h5Bean.url}"
                        }
                        val contentUrl = Uri.parse(url)
                        intent.data = contentUrl
                        // The VIEW intent is only started when there is a current activity to
                        // launch it from.
                        ActivityStack.getInstance().currentActivity?.let {
                            it.startActivity(intent)
                        }
                    }
                    15 -> { //举报
                        // A field that is missing, or a data object that is null, becomes an empty
                        // string, so the report page always receives all four extras.
                        val targetUid = h5Bean.data?.get("targetUid")?.asString ?: ""
                        val originId = h5Bean.data?.get("originId")?.asString ?: ""
                        val reason = h5Bean.data?.get("reason")?.asString ?: ""
                        val content = h5Bean.data?.get("content")?.asString ?: ""
                        Navigator.to("/common/report") {
                            withString("INFO_KEY", targetUid)
                            withString("originId", originId)
                            withString("reason", reason)
                            withString("content", content)
                        }
                    }
                    16 -> { //通知绑定阿里
                        LiveEventBus.get<Any>("WEB_NOTIFY_BIND_ALI").post(true)
                    }
                    else -> {}
                }
                // Logging happens after handling, for every non-blank message, including unknown
                // actions.
                AppLogger.logInfo("dealMessage", message)
            }
        }
    }

    companion object {
        /**
         * A single Handler on the main looper is shared by every companion helper that evaluates
         * JS.
         */
        val mainHandler: Handler = Handler(Looper.getMainLooper())

        /**
         * 回调h5刷新页面
         */
        private fun reloadData(webView: WebView) {
            evaluateOnMain(webView, "doReloadData()")
        }

        /**
         * 在主线程执行js代码
         */
        private fun evaluateOnMain(webView: WebView, methodName: String) {
            // Posting here lets callers on any thread use these helpers, because
            // evaluateJavascript then runs on the main thread.
            mainHandler.post { evaluateJs(webView, methodName) }
        }

        private fun evaluateJs(webView: WebView, methodName: String) {
            // The call string is prefixed with "javascript:". Whatever the page returns is logged
            // at error level, tagged with that call string.
            webView.evaluateJavascript("javascript:$methodName") { result -> AppLogger.logError(methodName, result) }
        }

        /**
         * 回调h5阿里签名
         */
        fun sendAliSign(webView: WebView, auth: String) {
            // The page must define getAliSign, and it receives auth as a single-quoted string
            // argument.
            evaluateOnMain(webView, "getAliSign('$auth')")
        }

        /**
         * 刷新页面
         */
        fun reloadPage(webView: WebView) {
            // This delegates to reloadData, which ends up calling doReloadData() in the page.
            reloadData(webView)
        }

        fun requestYiDunToken(webView: WebView) {
            // A 3000 timeout is passed. The code and msg values are ignored. A null token is
            // replaced by a fixed placeholder string, so the page still gets a returnYiDunToken
            // call.
            WatchMan.getTokenAsync(3000) { code, msg, token ->
                // token为空时回传kong
                if (token != null) {
                    evaluateOnMain(webView, "returnYiDunToken('$token')")
                } else {
                    evaluateOnMain(webView, "returnYiDunToken('kong')")
                }
            }
        }

        /**
         * 通知h5页面加载完成
         */
        fun notifyPageLoaded(webView: WebView) {
            // This calls webViewDidFinishLoad() in the page through the main-thread handler.
            evaluateOnMain(webView, "webViewDidFinishLoad()")
        }
    }

    /**
     * 跳转客服页面
     */
    @JavascriptInterface
    fun gotoKfService() {
        // Unlike dealMessage, this is not posted to the main thread, so it runs on whatever thread
        // the WebView uses for the call.
        AppNavigator.openCustomerService()
    }

    @JavascriptInterface
    fun onBack() {
        // This only posts an event; whichever observer handles ON_H5_BACK_PRESSED decides what
        // going back does.
        LiveEventBus.get<Any>("ON_H5_BACK_PRESSED").post(true)
    }
}
