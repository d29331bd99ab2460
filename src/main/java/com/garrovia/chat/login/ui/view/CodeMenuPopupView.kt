/*
 * Small popup attached to an anchor view with a single copy item; tapping it closes the popup
 * first, then runs the onCopy callback the caller supplied.
 */
package com.garrovia.chat.login.ui.view

import android.content.Context
import android.view.View
import com.lxj.xpopup.core.AttachPopupView
import login.R2
import app.viewscope.click

class CodeMenuPopupView(
    context: Context,
    val onCopy: () -> Unit
) : AttachPopupView(context) {

    override fun getImplLayoutId(): Int = R2.layout.popup_code_menu

    override fun onCreate() {
        super.onCreate()
        findViewById<View>(R2.id.menu_copy).click { handleCopyClick(it) }
    }

    private fun handleCopyClick(view: View) {
        dismiss()
        onCopy()
    }
}
