/*
 * Shows a centered popup over a shadowed background, with its content taken from the
 * dialog_younger layout. The static show method builds the XPopup and attaches a new instance.
 * Tapping secondaryText navigates to /mine/teenagerMode and then closes the popup, while the other
 * bound views only dismiss it.
 */
package com.garrovia.chat.common.dialog

import android.content.Context
import app.config.AppResources
import app.route.Navigator
import app.util.ScreenUtil
import app.viewscope.DensityUtils
import app.viewscope.click
import app.ui.binding2.LinearItemBinding
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView

/**
 * 青少年模式
 */
class YoungerDialog(context: Context) : CenterPopupView(context) {
    companion object {
        fun show(context: Context) {
            val builder = XPopup.Builder(context)
                .hasShadowBg(true)
                .asCustom(YoungerDialog(context))
            builder.show()
        }
    }

    override fun onCreate() {
        super.onCreate()
        val mBinding = LinearItemBinding.bind(popupImplView)
        mBinding.secondaryText.click {
            Navigator.navigate("/mine/teenagerMode")
            dismiss()
        }
        val contentLayoutParams = mBinding.container.layoutParams
        // The content container is sized to 72% of the screen width, for example 1080 px becomes
        // 777 px after truncation, while getPopupWidth still reports the full screen width.
        contentLayoutParams.width = (ScreenUtil.getScreenWidth(context) * 0.72F).toInt()
        // Tapping the title or the icon only closes the dialog; only secondaryText navigates.
        mBinding.primaryText.click {
            dismiss()
        }
        mBinding.mainImage.click {
            dismiss()
        }
    }

    //设置自定义的布局
    override fun getImplLayoutId(): Int {
        return AppResources.LayoutRes.dialog_younger
    }

    override fun getPopupWidth(): Int {
        return DensityUtils.getScreenWidth(context)
    }
}
