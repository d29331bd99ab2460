package com.garrovia.chat.common.view.gift

import b8.e_2
import com.garrovia.chat.common.net.entity.GiftCountModel

class GiftCountClickHandler(
    private val dialog: GiftDialog,
    private val list: List<GiftCountModel>
) : (e_2.a_2, Int) -> Unit {

    override fun invoke(holder: e_2.a_2, i: Int) {
        onItemClick(holder, i)
    }

    private fun onItemClick(holder: e_2.a_2, pos: Int) {
        // Both the old and new items are flagged and refreshed with a payload, so only their
        // selection state redraws.
        if (dialog.selectedIndex != holder.u()) {
            list[dialog.selectedIndex].select = false
            holder.o().notifyItemChanged(dialog.selectedIndex, false)
            dialog.selectedIndex = holder.u()
            list[dialog.selectedIndex].select = true
            holder.o().notifyItemChanged(dialog.selectedIndex, false)
            // countOptions is indexed by the same position as list, so both must stay the same
            // length and order.
            dialog.setSelectedCount(dialog.countOptions[dialog.selectedIndex])
        }
        dialog.selectedIndex = holder.u()
    }
}
