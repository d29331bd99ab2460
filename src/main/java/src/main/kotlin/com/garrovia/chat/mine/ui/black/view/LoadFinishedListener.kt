package com.garrovia.chat.mine.ui.black.view

import com.garrovia.chat.common.http.entity.ApiResponse
import com.garrovia.chat.common.net.entity.BlackBean

class LoadFinishedListener(
    private val activity: BlackActivity
) : ((ApiResponse<List<BlackBean>>) -> Unit) {
    /**
     * Runs after every load, success or failure, so both refresh and load-more spinners stop.
     */
    override fun invoke(res: ApiResponse<List<BlackBean>>) {
        BlackActivity.getBinding(activity).stateLayout.contentBinding.refreshLayout.finishRefresh()
        BlackActivity.getBinding(activity).stateLayout.contentBinding.refreshLayout.finishLoadMore()
        // let the state layout pick content or empty view from the current adapter
        BlackActivity.getBinding(activity).stateLayout.updateState(
            BlackActivity.getBinding(activity).stateLayout.contentBinding.recyclerView.adapter
        )
    }

}
