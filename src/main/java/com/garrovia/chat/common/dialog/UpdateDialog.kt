/*
 * Shows an app-update popup filled from a VersionBean and offers three entry points that each
 * fetch version data through a fresh UpdateViewModel and pass the success result to a different
 * view-model method. The dialog binds its layout, fills text from the bean and wires three
 * clickable views. A companion flag records whether a forced update is on screen: onCreate sets it
 * and onDismiss clears it. For a forced update the later option is hidden, closing finishes every
 * activity, and download progress appears inside the dialog; otherwise the dialog dismisses and
 * the download runs without progress display.
 */
package com.garrovia.chat.common.dialog

import android.view.View
import androidx.activity.ComponentActivity
import androidx.core.view.isVisible
import app.chat.ui.UpdateViewModel
import app.config.AppResources
import app.ui.binding2.ProgressCardBinding
import app.user.ActivityStack
import app.util.SpUtil
import app.viewscope.DensityUtils
import app.viewscope.click
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.garrovia.chat.common.extension.setCornerRadius
import com.garrovia.chat.common.net.entity.VersionBean
import com.garrovia.chat.common.util.AppToast
import com.garrovia.chat.common.util.UpdateManager

class UpdateDialog(
    val activity: ComponentActivity,
    val bean: VersionBean,
    val onNext: () -> Unit
) : CenterPopupView(activity) {

    companion object {
        /**
         * Held in the companion, so one value is shared by every instance in the process and read
         * through isForceShowing.
         */
        private var forceShowing = false

        fun isForceShowing() = forceShowing

        fun setForceShowing(value: Boolean) {
            forceShowing = value
        }

        fun show(
            activity: ComponentActivity,
            force: Boolean = false,
            onUpdate: (VersionBean) -> Unit = {},
            onNext: () -> Unit = {}
        ) {
            val vm = UpdateViewModel()
            // The listener is attached before fetchVersion starts the request, and each call
            // builds its own view model, so repeated calls run separate fetches.
            vm.versionState.observeWithListeners(activity) {
                setOnSuccess { vm.handleVersionResult(activity, this, force, onUpdate, onNext) }
            }
            vm.fetchVersion()
        }

        fun checkVersion(activity: ComponentActivity) {
            val vm = UpdateViewModel()
            vm.versionState.observeWithListeners(activity) {
                setOnSuccess { vm.showUpdateDialogIfNeeded(activity, this) }
            }
            vm.fetchVersion()
        }

        fun checkAndInstall(activity: ComponentActivity, onUpdate: (VersionBean) -> Unit = {}) {
            val vm = UpdateViewModel()
            vm.versionState.observeWithListeners(activity) {
                setOnSuccess { vm.checkUpdate(activity, this, onUpdate) }
            }
            vm.fetchVersion()
        }

        fun showVersionDialog(activity: ComponentActivity, bean: VersionBean, onNext: () -> Unit = {}) {
            // Outside taps and the back key cannot close this dialog; only its own click handlers
            // dismiss it.
            XPopup.Builder(activity)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asCustom(UpdateDialog(activity, bean, onNext))
                .show()
        }
    }

    /**
     * Set only in initBinding during onCreate, so touching it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var d: ProgressCardBinding

    override fun onCreate() {
        super.onCreate()
        // The binding must exist before fillContent and bindClicks read it.
        initBinding()
        fillContent()
        bindClicks()
        setForceShowing(bean.isForce())
    }

    override fun onDismiss() {
        super.onDismiss()
        // Runs on every dismissal, including the later path and the non-forced download path.
        setForceShowing(false)
    }

    override fun getMaxWidth(): Int = DensityUtils.screenWidth(context)

    override fun getImplLayoutId(): Int = AppResources.LayoutRes.dialogUpdate

    fun initBinding() {
        d = ProgressCardBinding.bind(popupImplView)
        d.root.setCornerRadius(DensityUtils.dp2px(context, 12f))
    }

    fun fillContent() {
        d.countText.text = bean.title
        d.footerText.text = "${bean.version}版本"
        d.subtitle.text = bean.info
        // The later option exists only for non-forced updates.
        d.message.isVisible = !bean.isForce()
    }

    fun bindClicks() {
        d.icon.click(body = ::onNegativeClick)
        d.title.click(body = ::onDownloadClick)
        d.message.click(body = ::onLaterClick)
    }

    private fun onNegativeClick(view: View) {
        dismiss()
        if (bean.isForce()) {
            // Declining a forced update closes all activities.
            ActivityStack.getInstance().safeFinishAll()
        }
    }

    private fun onDownloadClick(view: View) {
        if (bean.isForce()) {
            // Reveals the close control during a forced download, so it can still be abandoned
            // through onNegativeClick.
            d.icon.isVisible = true
        }
        startDownload(d, bean)
    }

    private fun onLaterClick(view: View) {
        // Stores false under the version string as key before closing.
        SpUtil.putBooleanSync(bean.version, false)
        dismiss()
        onNext()
    }

    fun startDownload(binding: ProgressCardBinding, bean: VersionBean) {
        // Stays a no-op for non-forced updates, so their progress is ignored.
        var callback: (Float) -> Unit = {}

        if (bean.isForce()) {
            binding.footer.isVisible = false
            binding.content.isVisible = true
            // Example: p = 42.7 sets the bar to 42; p = 100.3 clamps to 100 and switches the
            // status text to the install message.
            callback = { p ->
                val percent = if (p > 100) 100 else p.toInt()
                binding.progress.progress = percent
                if (p >= 100) binding.status.text = "下载完成，正在安装..."
            }
        } else {
            AppToast.show("后台下载中...")
            dismiss()
        }

        // The wrapper reads callback when each progress value arrives, so it uses the value chosen
        // above.
        UpdateManager(activity).downloadApk(versionName = bean.version, url = bean.url, progressCallback = { callback(it) })
    }
}
