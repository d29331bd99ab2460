/*
 * Moves the single selected flag in the shared list from the dialog's selectedIndex to the row
 * given by u(), refreshes both rows with a payload, and takes selectedCount from countOptions at
 * the new index.
 */
package com.garrovia.chat.common.view.gift

import com.drake.brv.BindingAdapter
import com.garrovia.chat.common.net.entity.GiftCountModel

class GiftCountClickHandler(
    private val dialog: GiftDialog,
    private val list: List<GiftCountModel>
) : (BindingAdapter.BindingViewHolder, Int) -> Unit {

    override fun invoke(holder: BindingAdapter.BindingViewHolder, i: Int) {
        onItemClick(holder, i)
    }

    private fun onItemClick(holder: BindingAdapter.BindingViewHolder, pos: Int) {
        if (dialog.selectedIndex != holder.u()) {
            // selectedIndex must already be a valid index into list before the first tap.
            list[dialog.selectedIndex].select = false
            holder.o().notifyItemChanged(dialog.selectedIndex, false)
            dialog.selectedIndex = holder.u()
            list[dialog.selectedIndex].select = true
            holder.o().notifyItemChanged(dialog.selectedIndex, false)
            dialog.selectedCount = dialog.countOptions[dialog.selectedIndex]
        }
        dialog.selectedIndex = holder.u()
    }
}
