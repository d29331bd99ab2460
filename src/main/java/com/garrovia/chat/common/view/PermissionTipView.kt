/*
 * Shows a popup at the top of the screen with a title and optional content text, then calls o()
 * 5000 ms after creation unless the popup has already left the window. show builds each instance
 * through XPopup.Builder, onCreate fills the two text views from popup_permission_tip, and a
 * MainScope carries the delay.
 */
package com.garrovia.chat.common.view

import android.content.Context
import android.widget.TextView
import app.config.AppResources
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupPosition
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PermissionTipView(context: Context, val title: String, val content: String?): BasePopupView(context) {
    companion object {
        /**
         * Each call builds and passes a new PermissionTipView.
         */
        fun show(context: Context, title: String, content: String?) {
            XPopup.Builder(context)
                .popupPosition(PopupPosition.Top)
                .M(true)
                .asCustom(PermissionTipView(context, title, content))
                .J()
        }
    }
    private val scope = MainScope()

    override fun onCreate() {
        super.onCreate()

        val titleView = findViewById<TextView>(AppResources.IdRes.tv_title)
        val contentView = findViewById<TextView>(AppResources.IdRes.tv_content)
        titleView.text = title
        // A null content is passed straight to setText.
        contentView.text = content

        // The 5000 ms delay runs on a MainScope that is cancelled when the popup leaves the window.
        scope.launch {
            delay(5000)
            o()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        scope.cancel()
    }

    /**
     * This layout must contain tv_title and tv_content, because onCreate reads both without null
     * checks.
     */
    override fun getInnerLayoutId(): Int = AppResources.LayoutRes.popup_permission_tip
}
