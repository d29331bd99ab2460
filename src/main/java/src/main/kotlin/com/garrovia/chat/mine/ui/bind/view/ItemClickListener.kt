package com.garrovia.chat.mine.ui.bind.view

import recycler.RecyclerAdapter

import com.garrovia.chat.common.net.entity.BankInfo

class ItemClickListener(
    private val activity: BindAccountActivity
) : ((RecyclerAdapter.BaseViewHolder, Int) -> Unit) {
    override fun invoke(holder: RecyclerAdapter.BaseViewHolder, position: Int) {
        // The cast fails with ClassCastException if the holder's model is not a BankInfo.
        val bankInfo = holder.getModel() as BankInfo
        // A missing id is stored as 0.
        BindAccountActivity.setBankPosition(activity, bankInfo.id ?: 0)
        BindAccountActivity.showUnbindBankCardStatic(activity, bankInfo)
    }

}
