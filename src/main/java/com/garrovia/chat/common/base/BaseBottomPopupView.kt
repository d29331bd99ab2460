/*
 * Bottom popup base that, when n is null, builds a PopupDialog attached to itself and gives its
 * window the TYPE_APPLICATION_PANEL type.
 */
package com.garrovia.chat.common.base

import android.content.Context
import android.view.WindowManager

import app.popup.PopupDialog

import com.lxj.xpopup.core.BottomPopupView

open class BaseBottomPopupView(context: Context) : BottomPopupView(context) {
    init {
        if (this.n == null) {
            this.n = PopupDialog(this.context).attachView(this)
            val window = this.n.window
            if (window != null) {
                window.setType(WindowManager.LayoutParams.TYPE_APPLICATION_PANEL)
            }
        }
    }
}
