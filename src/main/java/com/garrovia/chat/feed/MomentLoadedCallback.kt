/*
 * After a moment loads, this reveals the title bar's more button, redraws the top section and
 * clears any selection.
 */
package com.garrovia.chat.feed

import android.view.View
import com.garrovia.chat.common.net.entity.LifeMoment

internal class MomentLoadedCallback(
    private val activity: FeedDetailActivity,
) : Function1<LifeMoment, Unit> {
    override fun invoke(it: LifeMoment) {
        val rightView = activity.binding.titleBar.ivRightMoreBar
        rightView?.setVisibility(View.VISIBLE)
        activity.topAdapter.notifyDataSetChanged()

        activity.viewModel.resetSelection()

        val recyclerView = activity.binding.stateLayout.d.recyclerView
        // After one second, this reports the list as idle (state 0), so idle-scroll handling runs
        // once even if the user never scrolls.
        recyclerView.postDelayed({ activity.onScrollIdle(recyclerView, 0) }, 1000)
    }
}
