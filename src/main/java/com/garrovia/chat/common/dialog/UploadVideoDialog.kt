/*
 * Bottom popup that shows a video-requirements tip before letting the user pick a video. It
 * highlights two parts of the tip, closes on the left button and, on the right button, runs
 * doPickVideo and then dismisses itself.
 */
package com.garrovia.chat.common.dialog

import android.content.Context
import android.view.View
import app.config.AppResources
import app.ui.binding2.ThreeTextBinding2
import app.viewscope.DensityUtils
import app.viewscope.click
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.garrovia.chat.common.extension.highlightText

class UploadVideoDialog(context: Context, val doPickVideo: () -> Unit) : BottomPopupView(context) {
    override fun onCreate() {
        super.onCreate()
        // popupImplView is inflated from getImplLayoutId, so that layout must contain the views
        // ThreeTextBinding2 expects.
        val binding = ThreeTextBinding2.bind(popupImplView)

        //高亮字体
        binding.centerText.also { textView ->
            textView.highlightText(
                "温馨提示：视频时长需要在5-15秒，视频宽高比1:1展示效果最佳！",
                DensityUtils.getColor(context, AppResources.ColorRes.highlight),
                false,
                "5-15",
                "宽高比1:1"
            )
        }

        binding.leftText.setOnClickListener { onCloseClick(it) }
        binding.rightText.click { onPickClick(it) }
    }

    private fun onPickClick(view: View) {
        // The pick callback runs before the popup is dismissed.
        doPickVideo.invoke()
        dismiss()
    }

    private fun onCloseClick(view: View) = dismiss()

    override fun getImplLayoutId(): Int = AppResources.LayoutRes.dialogUploadVideo

    companion object {
        /**
         * Builds the popup with XPopup's default builder settings, leaving every dismissal option
         * unchanged.
         */
        fun show(context: Context, doPickVideo: () -> Unit) {
            XPopup.Builder(context).asCustom(
                UploadVideoDialog(
                    context,
                    doPickVideo,
                )
            ).show()
        }
    }
}
