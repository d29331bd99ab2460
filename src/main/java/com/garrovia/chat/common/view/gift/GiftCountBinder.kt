/*
 * Binds one gift-count row: the result of s() is cast to GiftCountModel, and an
 * ItemGiftCountNewBinding is created once per holder by calling its static bind(View) on the item
 * view through reflection and passing it to z(). Later binds reuse what v() returns.
 */
package com.garrovia.chat.common.view.gift

import android.view.View
import com.drake.brv.BindingAdapter
import com.garrovia.chat.common.databinding.ItemGiftCountNewBinding
import com.garrovia.chat.common.net.entity.GiftCountModel

object GiftCountBinder : (BindingAdapter.BindingViewHolder) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        val model = holder.s() as GiftCountModel
        val binding: ItemGiftCountNewBinding
        if (holder.v() == null) {
            // Create the binding for the item view on first bind and cache it on the holder
            val bound = ItemGiftCountNewBinding::class.java
                .getMethod("bind", View::class.java)
                .invoke(null, holder.itemView) as ItemGiftCountNewBinding
            holder.z(bound)
            binding = bound
        } else {
            binding = holder.v() as ItemGiftCountNewBinding
        }
        binding.tvCount.text = model.count.toString()
        // The selected state lets state-based backgrounds or colours mark the chosen count.
        holder.itemView.isSelected = model.select
    }
}
