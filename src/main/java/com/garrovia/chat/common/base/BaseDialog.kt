/*
 * Shows a centred popup with a title, content and cancel/confirm buttons, and skips showing or
 * dismissing when its Activity is finishing. Callers normally use create, which builds the dialog,
 * hands it to an XPopup builder, shows it and returns it. onCreate sets the width, texts and
 * clicks. Each button click calls dismiss, which fires onDismissDialog, and then runs onCancel or
 * onConfirm.
 */
package com.garrovia.chat.common.base

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.TextView
import app.config.AppResources
import app.util.ScreenUtil
import app.viewscope.onClick
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.XPopup

/**
 * onCancel and onConfirm have no defaults here, unlike in create. An empty string for any text
 * means the layout's own text and visibility are kept.
 */
class BaseDialog(
    context: Context,
    val titleTxt: String = "",
    val contentTxt: String = "",
    val cancelTxt: String = "",
    val confirmTxt: String = "",
    val dismissOutside: Boolean = false,
    val showCancel: Boolean = true,
    val onCancel: () -> Unit,
    val onConfirm: () -> Unit,
    val onShow: () -> Unit = {},
    val onDismissDialog: () -> Unit = {}
) : CenterPopupView(context) {

    override fun getImplLayoutId() = AppResources.LayoutRes.dialog_base

    override fun onCreate() {
        super.onCreate()
        // invoke() keeps the callback apart from the popup's own onShow()
        onShow.invoke()
        // Clicks are wired before any text is set, so the buttons close the dialog and run their
        // callbacks even when cancelTxt or confirmTxt is empty.
        findViewById<View>(AppResources.IdRes.cancelTv).onClick {
            dismiss()
            onCancel()
        }
        findViewById<View>(AppResources.IdRes.confirmTv).onClick {
            dismiss()
            onConfirm()
        }

        val bgContainer = findViewById<View>(AppResources.IdRes.bgContainer)
        // The card is 78% of the screen width. For example, a 1080 px screen gives 842.4, which
        // truncates to 842 px.
        bgContainer.layoutParams.width = (ScreenUtil.getScreenWidth(context) * 0.78f).toInt()

        // Title and content are only made visible when given. An empty string leaves the layout's
        // visibility untouched.
        if (titleTxt.isNotEmpty()) {
            findViewById<TextView>(AppResources.IdRes.titleTv).apply {
                text = titleTxt
                visibility = View.VISIBLE
            }
        }

        if (contentTxt.isNotEmpty()) {
            findViewById<TextView>(AppResources.IdRes.contentTv).apply {
                text = contentTxt
                visibility = View.VISIBLE
            }
        }
        findViewById<TextView>(AppResources.IdRes.cancelTv).apply {
            // GONE rather than INVISIBLE, so a hidden cancel button takes no space.
            visibility = if (showCancel) View.VISIBLE else View.GONE
            if (cancelTxt.isNotEmpty()) {
                text = cancelTxt
                onClick {
                    dismiss()
                    onCancel()
                }
            }
        }
        if (confirmTxt.isNotEmpty()) {
            findViewById<TextView>(AppResources.IdRes.confirmTv).apply {
                text = confirmTxt
                onClick {
                    dismiss()
                    onConfirm()
                }
            }
        }
    }

    override fun show(): BasePopupView {
        // A null context or a finishing Activity skips showing but still returns this, so callers
        // always get the dialog back.
        return when (context) {
            null -> this
            is Activity -> {
                if ((context as Activity).isFinishing) {
                    this
                } else {
                    super.show()
                }
            }

            else -> super.show()
        }
    }

    override fun dismiss() {
        // This runs before the context checks, so it fires even when the real dismiss is skipped.
        // On a button click it also runs before onCancel or onConfirm.
        onDismissDialog()
        when (context) {
            null -> {}
            is Activity -> {
                if ((context as Activity).isFinishing) {
                    return
                } else {
                    super.dismiss()
                }
            }

            else -> super.dismiss()
        }
    }

    companion object {
        fun create(
            context: Context,
            titleTxt: String = "",
            contentTxt: String = "",
            cancelTxt: String = "",
            confirmTxt: String = "",
            dismissOutside: Boolean = false,
            showCancel: Boolean = true,
            onCancel: () -> Unit = {},
            onConfirm: () -> Unit = {},
            onShow: () -> Unit = {},
            onDismiss: () -> Unit = {}
        ):BaseDialog {
            val dialog = BaseDialog(
                context,
                titleTxt,
                contentTxt,
                cancelTxt,
                confirmTxt,
                dismissOutside,
                showCancel,
                onCancel,
                onConfirm,
                onShow,
                onDismiss
            )
            // The dialog is already shown when returned, so callers keep it only to dismiss it or
            // check it later.
            XPopup.Builder(context)
                .M(dismissOutside)
                .r(dialog).show()
            return dialog
        }
    }
}
