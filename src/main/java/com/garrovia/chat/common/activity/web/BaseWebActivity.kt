/*
 * Base activity for screens that host a Tencent X5 web view, answering the page's file-chooser
 * requests and lazily exposing payment, charge and account helpers. A file request comes in
 * through chooserCallback, which stores the web view's callback and starts a pick with
 * PickMediaHelper. The result comes back through resultLiveData, observed in observeViewModel, and
 * handlePickResult hands one file Uri to the page. Every cancel, empty result or unhandled
 * activity result answers the stored callback with null instead.
 */
package com.garrovia.chat.common.activity.web

import android.content.Intent
import android.net.Uri
import androidx.activity.viewModels
import com.garrovia.chat.common.base.BaseActivity
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebChromeClient
import app.user.PayManager
import app.user.PickMediaHelper
import app.user.PickPhotoBean
import app.user.WechatPayManager
import util.StatusBarUtils
import app.bind.VipChargeViewModel
import app.bind.BindAccountViewModel
import app.web.WebViewHelper
import java.io.File

abstract class BaseWebActivity<T : androidx.viewbinding.ViewBinding> : BaseActivity<T>() {
    private val fileChooserLazy = lazy { PickMediaHelper() }
    val fileChooserHelper: PickMediaHelper
        get() = fileChooserLazy.value

    /**
     * Activity-scoped view model from the androidx viewModels delegate, created on first access.
     */
    private val uploadViewModelLazy = viewModels<VipChargeViewModel>()
    val payViewModel: VipChargeViewModel
        get() = uploadViewModelLazy.value

    private val mediaViewModelLazy = viewModels<WebViewHelper>()
    fun getWebViewHelper(): WebViewHelper = mediaViewModelLazy.value

    private val repositoryLazy = lazy { WechatPayManager() }
    val wechatPayManager: WechatPayManager
        get() = repositoryLazy.value

    private val cacheHelperLazy = lazy { PayManager() }
    val aliPayManager: PayManager
        get() = cacheHelperLazy.value

    private val chooserViewModelLazy = viewModels<BindAccountViewModel>()
    val chooserViewModel: BindAccountViewModel
        get() = chooserViewModelLazy.value

    var enabled = true

    /**
     * The page's pending file callback, held from chooserCallback until a pick result or
     * clearFilePathCallback answers it.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null
    /**
     * Only the first picked item is sent to the page. A compressed item gives its compressPath and
     * any other item gives its realPath.
     */
    private fun handlePickResult(bean: PickPhotoBean) {
        if (bean.list.isNotEmpty()) {
            val media = bean.list.firstOrNull()
            if (media != null) {
                val result = if (media.isCompressed) media.compressPath else media.realPath
                filePathCallback?.onReceiveValue(arrayOf(Uri.fromFile(File(result))))
                filePathCallback = null // 清空回调对象，避免重复使用
            }
        } else {
            // An empty list counts as a cancel, so the page still gets an answer.
            clearFilePathCallback()
        }
    }

    fun clearFilePathCallback() {
        // A null value tells the page no file was chosen.
        filePathCallback?.onReceiveValue(null)
        filePathCallback = null
    }

    var chooserCallback: (ValueCallback<Array<Uri>>?, WebChromeClient.FileChooserParams?) -> Unit =
        { filePathCallback, fileChooserParams ->
            if (fileChooserParams != null) {
                this.filePathCallback = filePathCallback
                fileChooserHelper.startPick(
                    this,
                    fileChooserParams.isCaptureEnabled,
                    // 0：未指定类型，1：其他类型，2：视频
                    fileChooserParams.acceptTypes[0].let {
                        if (it.isNullOrEmpty()) {
                            0
                        } else if (it.contains("video")) {
                            2
                        } else {
                            1
                        }
                    }
                ) {
                    // When startPick calls this lambda, the stored callback is answered with null.
                    clearFilePathCallback()
                }
            } else {
                // Without chooser params no pick is started, so the callback is answered at once.
                clearFilePathCallback()
            }
        }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A false return means the helper did not handle this result, so the stored callback is
        // answered with null.
        if (!fileChooserHelper.onActivityResult(requestCode, resultCode, data)) {
            clearFilePathCallback()
        }
    }

    override fun initView() {
        StatusBarUtils.initStatusBar(this)
    }

    override fun observeViewModel() {
        // The observer is tied to this activity's lifecycle and sends each pick result to
        // handlePickResult.
        fileChooserHelper.resultLiveData.observe(this) {
            handlePickResult(it)
        }
    }
}
