/*
 * Click handler for a bank list row: it reads the row's BankInfo model, records its id as the
 * selected bank position and then shows the unbind prompt for that card.
 */
package com.garrovia.chat.mine.ui.bind.view

import com.drake.brv.BindingAdapter

import com.garrovia.chat.common.net.entity.BankInfo

class ItemClickListener(
    private val activity: BindAccountActivity
) : ((BindingAdapter.BindingViewHolder, Int) -> Unit) {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Int) {
        val bankInfo = holder.getModel<BankInfo>()
        // A null id is stored as 0.
        BindAccountActivity.setBankPosition(activity, bankInfo.id ?: 0)
        BindAccountActivity.showUnbindBankCardStatic(activity, bankInfo)
    }

}
