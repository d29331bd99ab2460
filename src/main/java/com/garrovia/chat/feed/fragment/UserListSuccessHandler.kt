/*
 * Runs after the recommended-user list loads. The first call builds the adapter over the view
 * model's recommendUsers and attaches it to the header's vertical list, and later calls refresh
 * it.
 */
package com.garrovia.chat.feed.fragment

import app.ui.adapter.RecommendUserAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.garrovia.chat.common.net.entity.ListBean
import com.garrovia.chat.common.net.entity.RecommendUserBean

internal class UserListSuccessHandler(
    private val fragment: LifeListFragment,
) : Function1<ListBean<RecommendUserBean>, Unit> {
    override fun invoke(resp: ListBean<RecommendUserBean>) {
        if (fragment.recommendUserAdapter == null) {
            fragment.recommendUserAdapter = RecommendUserAdapter(fragment.feedViewModel.recommendUsers)
            // With no header, the adapter is still created, so later calls only notify and never
            // attach it.
            fragment.recommendHeader?.let { header ->
                header.recyclerView.adapter = fragment.recommendUserAdapter
                header.recyclerView.layoutManager =
                    LinearLayoutManager(fragment.context, LinearLayoutManager.VERTICAL, false)
            }
        } else {
            fragment.recommendUserAdapter?.notifyDataSetChanged()
        }
        if (fragment.feedViewModel.recommendUsers.isNotEmpty()) {
            // Hidden only when users exist, and an empty result leaves the layout's visibility
            // unchanged.
            fragment.binding.recyclerView.d.refreshLayout.visibility = android.view.View.GONE
        }
    }
}
