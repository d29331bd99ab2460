/*
 * A centered loading popup with a transparent shadow that consumes every touch. show() replaces
 * the base version with its own XPopup.Builder call.
 */
package com.garrovia.chat.common.dialog

import android.content.Context
import android.view.MotionEvent
import app.config.AppResources
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.XPopup

class DialogLoading(context: Context): CenterPopupView(context){
    override fun getImplLayoutId(): Int {
        return AppResources.LayoutRes.dialog_loading
    }

    override fun getStatusBarBgColor(): Int {
        return super.getStatusBarBgColor()
    }

    override fun getShadowBgColor(): Int {
        // A color value of 0 is fully transparent, so no dimming shadow is drawn behind the
        // loader.
        return 0
    }

    override fun show(): BasePopupView {
        return XPopup.Builder(context)
            .R(false)
            .M(false)
            .a0(true)
            .r(this)
            .J()
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Returning true consumes every touch event, so none passes through the popup to views
        // beneath it.
        return true
    }
}
