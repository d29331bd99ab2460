package com.garrovia.chat.common.dialog

import android.content.Context
import android.view.View
import app.ui.binding2.SearchBarBinding
import com.lxj.xpopup.core.CenterPopupView
import com.garrovia.chat.common.util.AppToast
import app.config.AppConfig
import app.config.AppResources
import app.viewscope.ViewClickUtils
import util.UserRepository

class BuildInfoDialog(context: Context) : CenterPopupView(context) {

    private var binding: SearchBarBinding? = null

    override fun onCreate() {
        super.onCreate()
        binding = SearchBarBinding.bind(popupImplView)
        binding?.run {
            // The hint line shows the channel followed by two fixed label lines.
            hint.text = AppConfig.channel() + "\njenkinsInfo\ncommit"
            icon.setOnClickListener {
                dismiss()
            }
            // The H5, API and channel controls are visible only in debug builds.
            swH5.visibility = if (AppConfig.isDebug()) {
                View.VISIBLE
            } else View.GONE
            // The switches start from the stored flags, which default to false when unset.
            swH5.isChecked = UserRepository.getBoolean("H5_TEST", false)
            swH5.setOnCheckedChangeListener { buttonView, isChecked ->
                if (buttonView.isPressed) {
                    // The value is written synchronously so it is stored before any restart. The
                    // toast says it takes effect after restart.
                    UserRepository.putBooleanSync("H5_TEST", isChecked)
                    AppToast.showLong("H5测试模式" + (if (isChecked) {
                        "开启"
                    } else {
                        "关闭"
                    }) + "，重启生效")
                }
            }
            swApi.visibility = if (AppConfig.isDebug()) {
                View.VISIBLE
            } else View.GONE
            swApi.isChecked = UserRepository.getBoolean("API_TEST", false)
            swApi.setOnCheckedChangeListener { buttonView, isChecked ->
                if (buttonView.isPressed) {
                    UserRepository.putBooleanSync("API_TEST", isChecked)
                    AppToast.showLong("正式环境" + (if (isChecked) {
                        "开启"
                    } else {
                        "关闭"
                    }) + "，重启生效")
                }
            }
            channelSave.visibility = if (AppConfig.isDebug()) {
                View.VISIBLE
            } else View.GONE
            ViewClickUtils.setClickListener(channelSave) {
                // Whatever text is in the input is stored as the channel, with no validation. An
                // empty entry is saved as an empty string.
                UserRepository.putStringSync("CHANNEL_KEY_PP", input.text.toString())
                AppToast.showLong("渠道已修改为：${input.text}，重启生效")
            }
            // The input is prefilled with the current channel. This runs after the save listener
            // is attached.
            input.setText(AppConfig.channel())
        }
    }

    override fun getImplLayoutId(): Int {
        return AppResources.LayoutRes.buildInfoDialog
    }
}
