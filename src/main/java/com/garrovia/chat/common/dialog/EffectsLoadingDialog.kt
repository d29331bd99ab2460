/*
 * Shows a centered effects-loading popup on the current activity and keeps a weak reference to it.
 * This lets dismiss() call o() later, if the popup still exists. If there is no current activity,
 * nothing is shown and the previous reference is kept.
 */
package com.garrovia.chat.common.dialog

import android.content.Context
import app.config.AppResources
import app.ui.binding2.TextBinding
import app.user.ActivityStack
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.XPopup
import java.lang.ref.WeakReference

class EffectsLoadingDialog(context: Context): CenterPopupView(context) {
    override fun getImplLayoutId(): Int {
        return AppResources.LayoutRes.dialog_effects_loading
    }

    override fun D() {
        super.D()

        // The binding result is discarded, so the layout's text is left exactly as inflated.
        TextBinding.bind(popupImplView)
    }

    companion object {
        var currentDialog: WeakReference<EffectsLoadingDialog>? = null

        fun show() {
            ActivityStack.getInstance().currentActivity?.let {
                val dialog = EffectsLoadingDialog(it)
                XPopup.Builder(it)
                    .L(false)
                    .M(false)
                    .r(dialog)
                    .J()
                // Assigned after J(). Calling dismiss() before any show, or after the popup has
                // been collected, does nothing because the reference or its target is null.
                currentDialog = WeakReference(dialog)
            }
        }

        fun dismiss() {
            currentDialog?.get()?.o()
        }
    }
}
