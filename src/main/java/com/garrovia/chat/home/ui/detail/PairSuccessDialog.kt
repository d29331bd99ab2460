/*
 * A centered popup shows two avatar images loaded from URLs and a send button. onCreate binds the
 * layout, loads both images and wires the clicks. onDestroy clears the binding, so the binding can
 * only be read between those two calls. The companion show makes a popup that neither an outside
 * tap nor the back button closes. It reports every dismissal to the caller's onDismiss.
 */
package com.garrovia.chat.home.ui.detail

import android.annotation.SuppressLint
import android.content.Context
import app.ui.binding.ProfileCardBinding2
import com.lxj.xpopup.interfaces.SimpleCallback as PopupCallback
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import com.garrovia.chat.common.extension.loadImage
import com.lxj.xpopup.XPopup.Builder as PopupBuilder
import res.R
import app.viewscope.onClick

// The card's views under the names this dialog uses: both heads, the send button and the name.
private val ProfileCardBinding2.ivLeftHead get() = avatar
private val ProfileCardBinding2.ivRightHead get() = badge
private val ProfileCardBinding2.actionButton get() = action
private val ProfileCardBinding2.nameView get() = nameTextView

@SuppressLint("ViewConstructor")
open class PairSuccessDialog(
    context: Context,
    private val leftHead: String,
    private val rightHead: String,
    private val onSendAction: () -> Unit
) : CenterPopupView(context) {

    // ===================== Binding 管理 =====================
    private var _binding: ProfileCardBinding2? = null

    /**
     * Reading this before onCreate or after onDestroy throws a NullPointerException, because
     * _binding is null then.
     */
    val binding: ProfileCardBinding2
        get() = _binding!!

    override fun onCreate() {
        super.onCreate()
        _binding = ProfileCardBinding2.bind(popupImplView).apply {
            ivLeftHead.loadImage(leftHead)
            ivRightHead.loadImage(rightHead)

            // The send callback runs first and o() runs after it. The name view below calls only
            // o(), without onSendAction.
            actionButton.onClick {
                onSendAction()
                o()
            }
            nameView.setOnClickListener {
                o()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the field drops this popup's references to its views once it is destroyed.
        _binding = null
    }

    /**
     * This layout is inflated into popupImplView, and onCreate binds it as ProfileCardBinding2, so
     * the two must match.
     */
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_pair_success
    }


    companion object {
        fun show(
            context: Context,
            leftHead: String,
            rightHead: String,
            onSendAction: () -> Unit,
            onDismiss: () -> Unit
        ) {
            // Because outside touch and back press are disabled, only code paths such as the click
            // handlers in onCreate can close this popup.
            PopupBuilder(context)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .setPopupCallback(object : PopupCallback() {
                    // This forwards every dismissal to the caller, whatever closed the popup.
                    override fun onDismiss(popupView: BasePopupView?) {
                        onDismiss.invoke()
                    }
                })
                .asCustom(PairSuccessDialog(context, leftHead, rightHead, onSendAction))
                .J()
        }
    }
}
