/*
 * Shows a centered popup that is either an animation or a text message, optionally with a report
 * icon. onCreate picks the mode from msg, onDestroy drops the binding, and show2 builds the popup
 * and returns it so callers can dismiss it later.
 */
package com.garrovia.chat.common.dialog

import android.content.Context
import androidx.core.view.isVisible
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import app.R
import app.ui.binding2.LottieTitleBinding
import com.lxj.xpopup.XPopup

class LoadingDialog(context: Context, val msg:String? = null, val isReport:Boolean = false): CenterPopupView(context) {

    private var _binding: LottieTitleBinding? = null

    /**
     * Non-null accessor over _binding; it throws if used before onCreate or after onDestroy.
     */
    val binding: LottieTitleBinding
        get() = _binding!!

    override fun onCreate() {
        super.onCreate()
        _binding = LottieTitleBinding.bind(popupImplView)
        // A null msg means animation only; any non-null msg shows the title instead.
        if (msg == null) {
            binding.animation.isVisible = true
            binding.title.isVisible = false
        } else {
            binding.animation.isVisible = false
            binding.title.isVisible = true
            binding.title.text = msg
            if (isReport) {
                // The drawable goes in the top slot, so the icon sits above the message, and it is
                // set only when a message exists.
                binding.title.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    R.drawable.ic_report,
                    0,
                    0
                )
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the binding drops the reference to the views and makes later binding access
        // fail at once.
        _binding = null
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_loading
    }

    companion object {

        fun show2(context: Context, msg:String?=null, isReport:Boolean = false): BasePopupView {
            return XPopup.Builder(context)
                .R(false)
                .Y(true)
                .M(false)
                .L(true)
                .r(LoadingDialog(context,msg,isReport))
                .J()
        }

    }
}
