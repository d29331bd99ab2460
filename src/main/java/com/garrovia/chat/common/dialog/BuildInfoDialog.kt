/*
 * Shows build channel text in a centered popup. On debug builds it also shows two switches and a
 * channel field that store settings through SpUtil. Each change is only saved and announced with a
 * toast saying a restart applies it; nothing here acts on the stored values. The popup's views
 * come from the search bar binding.
 */
package com.garrovia.chat.common.dialog

import android.content.Context
import android.view.View
import app.ui.binding2.SearchBarBinding
import com.lxj.xpopup.core.CenterPopupView
import com.garrovia.chat.common.util.AppToast
import app.config.AppConfig
import app.config.AppResources
import app.viewscope.ViewClickUtils
import app.util.SpUtil

class BuildInfoDialog(context: Context) : CenterPopupView(context) {

    /**
     * Null until onCreate binds it to the popup view.
     */
    private var binding: SearchBarBinding? = null

    override fun onCreate() {
        super.onCreate()
        binding = SearchBarBinding.bind(popupImplView)
        binding?.run {
            actionText.text = AppConfig.getChannel() + "\njenkinsInfo\ncommit"
            iconImage.setOnClickListener {
                dismiss()
            }
            // The two switches and the channel button are visible only when AppConfig.isDebug() is
            // true.
            secondarySwitch.visibility = if (AppConfig.isDebug()) {
                View.VISIBLE
            } else View.GONE
            secondarySwitch.isChecked = SpUtil.getBoolean("H5_TEST", false)
            // Changes not made by a press are ignored, so restoring the checked state from storage
            // neither writes nor shows a toast.
            secondarySwitch.setOnCheckedChangeListener { buttonView, isChecked ->
                if (buttonView.isPressed) {
                    SpUtil.putBooleanSync("H5_TEST", isChecked)
                    AppToast.showLong("H5测试模式" + (if (isChecked) {
                        "开启"
                    } else {
                        "关闭"
                    }) + "，重启生效")
                }
            }
            primarySwitch.visibility = if (AppConfig.isDebug()) {
                View.VISIBLE
            } else View.GONE
            primarySwitch.isChecked = SpUtil.getBoolean("API_TEST", false)
            // Same pattern as the switch above, stored under "API_TEST".
            primarySwitch.setOnCheckedChangeListener { buttonView, isChecked ->
                if (buttonView.isPressed) {
                    SpUtil.putBooleanSync("API_TEST", isChecked)
                    AppToast.showLong("正式环境" + (if (isChecked) {
                        "开启"
                    } else {
                        "关闭"
                    }) + "，重启生效")
                }
            }
            searchButton.visibility = if (AppConfig.isDebug()) {
                View.VISIBLE
            } else View.GONE
            ViewClickUtils.setClickListener(searchButton) {
                // Saves whatever was typed as the channel under "CHANNEL_KEY_PP", an empty string
                // included.
                SpUtil.putStringSync("CHANNEL_KEY_PP", searchInput.text.toString())
                AppToast.showLong("渠道已修改为：${searchInput.text}，重启生效")
            }
            // Fills the field with the channel that AppConfig currently reports.
            searchInput.setText(AppConfig.getChannel())
        }
    }

    override fun getImplLayoutId(): Int {
        return AppResources.LayoutRes.buildInfoDialog
    }
}
