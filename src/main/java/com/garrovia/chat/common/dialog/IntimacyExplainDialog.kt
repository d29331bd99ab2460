/*
 * Shows a static explanation popup whose only wiring is that tapping the detail image closes it;
 * the companion show builds and displays it.
 */
package com.garrovia.chat.common.dialog

import android.content.Context
import app.R
import com.lxj.xpopup.core.CenterPopupView
import app.ui.binding2.ItemDetailBinding
import app.viewscope.click
import com.lxj.xpopup.XPopup

class IntimacyExplainDialog(context: Context) : CenterPopupView(context) {

    private lateinit var binding: ItemDetailBinding

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_intimacy_explain
    }

    override fun onCreate() {
        super.onCreate()
        binding = ItemDetailBinding.bind(popupImplView)
        // binding is lateinit, so it is valid only from onCreate onward.
        binding.detailImage.click { dismiss() }
    }

    companion object {

        fun show(context: Context) {
            XPopup.Builder(context)
                .M(false)
                .r(IntimacyExplainDialog(context))
                .J()

        }

    }
}
