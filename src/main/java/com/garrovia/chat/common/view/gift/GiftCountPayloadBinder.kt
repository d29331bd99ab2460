package com.garrovia.chat.common.view.gift

import b8.e_2
import com.garrovia.chat.common.net.entity.GiftCountModel

object GiftCountPayloadBinder : (e_2.a_2, List<Any>) -> Unit {
    /**
     * Partial rebind for any payload only refreshes selection, leaving the count text untouched.
     */
    override fun invoke(holder: e_2.a_2, payloads: List<Any>) {
        val model = holder.s() as GiftCountModel
        holder.itemView.isSelected = model.select
    }
}
