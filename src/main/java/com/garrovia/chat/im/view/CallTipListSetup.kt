/*
 * Sets up a BindingAdapter so a RecyclerView shows plain strings as call tips: each String model
 * uses the call tip layout, and its text goes into the binding's callTipText view.
 */
package com.garrovia.chat.im.view

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.garrovia.chat.im.databinding.ItemCallTipBinding
import resources.AppResources

object CallTipListSetup : (BindingAdapter, RecyclerView) -> Unit {
    override fun invoke(adapter: BindingAdapter, rv: RecyclerView) {
        adapter.setup(rv)
    }

    private fun BindingAdapter.setup(rv: RecyclerView) {
        addType<String>(AppResources.LayoutIds.callTipLayout)
        onBind {
            val model = getModel<String>()
            // Each bind overwrites the text, so a recycled row never keeps an earlier tip.
            getBinding<ItemCallTipBinding>().callTipText.text = model
        }
        onClick(AppResources.IdRes.callTipText) {  }
    }
}
