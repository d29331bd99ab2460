/*
 * Refreshes only a row's selected state from its GiftCountModel, ignoring payload contents and
 * leaving the count text unchanged.
 */
package com.garrovia.chat.common.view.gift

import com.drake.brv.BindingAdapter
import com.garrovia.chat.common.net.entity.GiftCountModel

object GiftCountPayloadBinder : (BindingAdapter.BindingViewHolder, List<Any>) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, payloads: List<Any>) {
        val model = holder.s() as GiftCountModel
        holder.itemView.isSelected = model.select
    }
}
