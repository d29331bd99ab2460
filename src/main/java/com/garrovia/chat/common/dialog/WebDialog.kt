/*
 * Centered popup that displays a web page. showUrl moves to the UI thread of the current activity,
 * and showInActivity builds and shows the popup. D() binds the layout, has WebViewHelper set up
 * the web view and load the resolved URL with a token, and makes the image click call o().
 */
package com.garrovia.chat.common.dialog

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.lxj.xpopup.core.CenterPopupView
import app.ui.binding2.WebPageBinding
import app.viewscope.DensityUtils
import app.viewscope.ViewClickUtils
import com.lxj.xpopup.XPopup
import app.user.ActivityStack
import resource.R
import app.web.WebViewHelper

class WebDialog(context: Context, val url: String) : CenterPopupView(context) {
    val mViewModel: WebViewHelper = WebViewHelper()

    companion object {
        fun showUrl(url: String) {
            // Returns silently when no current activity exists. runOnUiThread lets callers use
            // showUrl off the main thread.
            val activity = ActivityStack.getInstance().currentActivity ?: return
            activity.runOnUiThread(object: () -> Unit {
                override fun invoke() {
                    showInActivity(activity,url)
                }
            })
        }

        fun showInActivity(context: FragmentActivity, url: String) {
            val dialog = WebDialog(context, url)
            XPopup.Builder(context)
                .r(dialog)
                .J()
        }
    }

    override fun D() {
        super.D()
        val binding = WebPageBinding.bind(popupImplView)
        val finalUrl = mViewModel.getUrl(url)
        mViewModel.setupSimpleWebView(binding.webView, binding.contentButton.content,binding.progressBar)
        mViewModel.loadUrlWithToken(binding.webView, finalUrl)
        ViewClickUtils.setSingleClick(binding.mainImage) {
            o()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_web
    }

    override fun getMaxWidth(): Int {
        // The maximum width is the screen width minus 32 dp. For example, 1080 px at density 3
        // gives 1080 − 96 = 984 px.
        return DensityUtils.getScreenWidth(context) - DensityUtils.dp2px(16 * 2)
    }

}
