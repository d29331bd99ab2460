package com.garrovia.chat.common.view.gift

import android.view.View
import b8.e_2
import com.garrovia.chat.common.databinding.ItemGiftCountNewBinding
import com.garrovia.chat.common.net.entity.GiftCountModel

object GiftCountBinder : (e_2.a_2) -> Unit {
    override fun invoke(holder: e_2.a_2) {
        val model = holder.s() as GiftCountModel
        val binding: ItemGiftCountNewBinding
        if (holder.v() == null) {
            // Create the binding for the item view on first bind and cache it on the holder
            val bound = ItemGiftCountNewBinding::class.java
                .getMethod("a", View::class.java)
                .invoke(null, holder.itemView) as ItemGiftCountNewBinding
            holder.z(bound)
            binding = bound
        } else {
            binding = holder.v() as ItemGiftCountNewBinding
        }
        // Full bind sets both the count text and the selected state.
        binding.tvCount.text = model.count.toString()
        holder.itemView.isSelected = model.select
    }
}
