/*
 * Replaces the list adapter with a new BlackListAdapter built from a mutable copy of each
 * successful result, so every load rebuilds the whole list.
 */
package com.garrovia.chat.mine.ui.black.view

import app.mine.black.BlackListAdapter

import com.garrovia.chat.common.net.entity.BlackBean

class BlackListLoadedListener(
    private val activity: BlackActivity
) : ((List<BlackBean>) -> Unit) {
    override fun invoke(list: List<BlackBean>) {
        BlackActivity.getBinding(activity).recyclerView.d.recyclerView.adapter =
            BlackListAdapter(BlackActivity.getBinding(activity), list.toMutableList())
    }

}
