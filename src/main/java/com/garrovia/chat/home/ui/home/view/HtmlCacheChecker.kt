/*
 * Clears the WebView cache when the home info's version differs from the saved HTML_CACHE_VERSION,
 * then saves the incoming version.
 */
package com.garrovia.chat.home.ui.home.view

import com.garrovia.chat.common.net.entity.HomeInfoBean
import app.log.AppLogger
import app.util.FileUtil
import app.util.MmkvUtil

class HtmlCacheChecker(
    private val activity: HomeActivity,
) : (HomeInfoBean) -> Unit {
    override fun invoke(it: HomeInfoBean) {
        clearHtmlCacheIfChanged(it)
    }

    private fun clearHtmlCacheIfChanged(it: HomeInfoBean) {
        // With nothing saved, the default is the incoming version, so a first run never clears the
        // cache.
        if (it.version != MmkvUtil.getShardedString("HTML_CACHE_VERSION", it.version)) {
            AppLogger.logError("home", "webview缓存清理，${it.version}")
            FileUtil.clearWebViewCache(activity)
        } else {
            AppLogger.logError("home", "webview无需缓存清理，${it.version}")
        }
        // Saved in both branches so the next check compares against this version.
        MmkvUtil.putShardedString("HTML_CACHE_VERSION", it.version)
    }

}
