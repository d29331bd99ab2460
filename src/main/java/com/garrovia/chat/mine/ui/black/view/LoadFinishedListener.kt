/*
 * Runs on each black-list response. It closes both the refresh and the load-more indicators, then
 * lets the state layout choose the content or empty view from whichever adapter is set at that
 * moment.
 */
package com.garrovia.chat.mine.ui.black.view

import com.garrovia.chat.common.http.entity.ApiResponse
import com.garrovia.chat.common.net.entity.BlackBean

class LoadFinishedListener(
    private val activity: BlackActivity
) : ((ApiResponse<List<BlackBean>>) -> Unit) {
    /**
     * The response content is not read; only the binding's views are touched.
     */
    override fun invoke(res: ApiResponse<List<BlackBean>>) {
        BlackActivity.getBinding(activity).recyclerView.d.refreshLayout.finishRefresh()
        BlackActivity.getBinding(activity).recyclerView.d.refreshLayout.finishLoadMore()
        // let the state layout pick content or empty view from the current adapter
        BlackActivity.getBinding(activity).recyclerView.updateEmptyFromAdapter(
            BlackActivity.getBinding(activity).recyclerView.d.recyclerView.adapter
        )
    }

}
