/*
 * Shows one of three relationship lists, chosen by the "type" argument (0, 1 or 2), as a paged,
 * refreshable list, and keeps it in step with follow changes. The adapter is built over the view
 * model's friendsList, so the fragment edits that list in place and then calls notify methods to
 * redraw it. Pages are requested through loadData, and each result arrives through
 * observeLiveState. Follow changes come from the view model's followState and from a bus event.
 * For type 1 the empty view holds a recommended-user list with its own pull-to-refresh; other
 * types get a tips view whose texts updateTitles fills.
 */
package com.garrovia.chat.home.ui.relation.view

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.garrovia.chat.common.base.BaseFragment
import com.garrovia.chat.common.net.entity.FollowStatusChangeBean
import com.garrovia.chat.common.net.entity.FriendsFollowFansBean
import com.garrovia.chat.common.net.entity.ListBean
import com.garrovia.chat.common.net.entity.PageBean
import com.garrovia.chat.common.net.entity.RecommendUserBean
import com.garrovia.chat.common.http.entity.ApiResponse
import com.garrovia.chat.common.view.SafeLinearLayoutManager
import databinding.FollowStatusTipsBinding
import databinding.RecomFriendListBinding
import app.ui.binding.RefreshEmptyListBinding
import friends.adapter.FriendsFollowAdapter
import app.ui.adapter.RecommendUserAdapter
import resource.R
import app.route.Navigator
import app.relation2.FriendsFollowFansViewModel

class RelationFragment : BaseFragment<RefreshEmptyListBinding>() {

    companion object {
        @JvmStatic
        fun newInstance(type: Int): RelationFragment {
            // The type is stored under "type" and read back lazily by the type property.
            return RelationFragment().apply {
                arguments = bundleOf("type" to type)
            }
        }
    }

    private val viewModel: FriendsFollowFansViewModel by viewModels()
    /**
     * Falls back to 0 when the fragment has no arguments, so it then behaves as type 0.
     */
    private val type by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getInt("type") ?: 0
    }
    private var adapter: FriendsFollowAdapter? = null
    private var recommendAdapter: RecommendUserAdapter? = null

    private var layoutBinding: RecomFriendListBinding? = null
    private var tipsBinding: FollowStatusTipsBinding? = null

    /**
     * Uid of the last user whose follow button was tapped; an empty string means none, and
     * clearFollowedUser skips its work in that case.
     */
    private var selectedUid: String = ""

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): RefreshEmptyListBinding {
        return RefreshEmptyListBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        val rv = binding.recyclerView.RV
        rv.layoutManager = SafeLinearLayoutManager(rv.context)

        // The adapter shares viewModel.friendsList, so every change to that list below must be
        // followed by a notify call.
        adapter = FriendsFollowAdapter(rv.context,
            type,
            viewModel.friendsList,
            OpenDetailAction,
            FollowClickListener()
        )
        rv.adapter = adapter

        // Only type 1 inflates the recommendation empty view, and pulling to refresh there reruns
        // initData. Every other type leaves layoutBinding null.
        if (type == 1) {
            layoutBinding = RecomFriendListBinding.bind(
                binding.recyclerView.inflateEmptyView(R.layout.recom_friend_list)
            ).apply {
                refreshLayout.setOnRefreshListener { initData() }
            }
        } else {
            tipsBinding = FollowStatusTipsBinding.bind(
                binding.recyclerView.inflateEmptyView(R.layout.follow_status_tips)
            )
        }

        // Returns at once for type 1, because tipsBinding is only set in the else branch.
        updateTitles()
    }

    override fun initData() {
        loadData(true)
    }

    /**
     * Maps the fragment type to the request kind: 0 sends 3, 1 sends 1, 2 sends 2, and any other
     * type sends nothing. Reload passes true to restart paging, and load-more passes false.
     */
    fun loadData(refresh: Boolean) {
        when (type) {
            0 -> viewModel.loadFriendFollowFans(refresh, 3)
            1 -> viewModel.loadFriendFollowFans(refresh, 1)
            2 -> viewModel.loadFriendFollowFans(refresh, 2)
        }
    }

    /**
     * 用户关注，取消关注之后，实时刷新关注列表
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun initListener() {
        binding.recyclerView.onReload = ReloadListener()
        binding.recyclerView.onLoadMore = LoadMoreListener()
        binding.recyclerView.observeLiveState(
            this,
            viewModel.friendFansResult,
            viewModel.friendsList,
            PageLoadedListener()
        )
        viewModel.followState.observe(this, ::handleLoadingChange)
        // On success the recommendation adapter is built or redrawn, and every response, success
        // or failure, ends the pull-to-refresh.
        viewModel.recommendResult.observeWithListeners(this) {
            setOnSuccess(RecommendSuccessObserver())
            setOnResponse(RecommendFinishObserver())
        }

        // While recommendations exist and friendsList is empty, the recommended list is what the
        // user sees. Only the matching recommended row is redrawn, with payload 1, and friendsList
        // is left untouched.
        LiveEventBus.get<FollowStatusChangeBean>("USER_DETAIL_PAGE_FOLLOW_CHANGED").observe(this) { data ->
            if (recommendAdapter != null && viewModel.friendsList.isEmpty()) {
                val index = viewModel.recommendList.indexOfFirst { user -> user.userId == data.uid }
                if (index != -1) {
                    recommendAdapter?.notifyItemChanged(index, 1)
                }
                return@observe
            }
            handleFollowChangedEvent(data)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun handleFollowChangedEvent(data: FollowStatusChangeBean) {
        // Types 0 and 1 remove or reload rows; type 2 keeps the row and only copies the new
        // isFollowed value onto it.
        when (type) {
            0, 1 -> handleFollowStatusChange(data)
            2 -> {
                val user = viewModel.friendsList.firstOrNull { user -> user.uid == data.uid }
                user?.isFollowed = data.isFollowed
                adapter?.notifyDataSetChanged()
            }
        }
    }

    object OpenDetailAction : (FriendsFollowFansBean) -> Unit {
        override fun invoke(it: FriendsFollowFansBean) {
            Navigator.navigate("/home/userDetail", it.uid)
        }
    }

    /**
     * The uid is remembered before the follow request, so clearFollowedUser can find the row when
     * followState later reports false.
     */
    private inner class FollowClickListener : (FriendsFollowFansBean) -> Unit {
        override fun invoke(user: FriendsFollowFansBean) {
            this@RelationFragment.selectedUid = user.uid
            viewModel.setUserFollow(user.uid, true)
        }
    }

    private inner class PageLoadedListener : ((PageBean<FriendsFollowFansBean>?) -> Unit) {
        @SuppressLint("NotifyDataSetChanged")
        override fun invoke(t: PageBean<FriendsFollowFansBean>?) {
            adapter?.apply {
                notifyDataSetChanged()
            }
            // For type 1, the refreshLayout reached through d is visible only while friendsList
            // has items, leaving room for the recommendation empty view.
            if (type == 1) {
                val hasData = viewModel.friendsList.isNotEmpty()
                binding.recyclerView.d.refreshLayout.isVisible = hasData
            }
            // For type 0, emptyText is made visible after every page result, whatever the result
            // holds.
            if (type == 0) {
                binding.emptyText.isVisible = true
            }
        }
    }

    private inner class LoadMoreListener : Function0<Unit> {
        override fun invoke() {
            loadData(false)
        }
    }

    private inner class ReloadListener : Function0<Unit> {
        override fun invoke() {
            loadData(true)
        }
    }

    private inner class RecommendSuccessObserver : ((ListBean<RecommendUserBean>) -> Unit) {
        @SuppressLint("NotifyDataSetChanged")
        override fun invoke(it: ListBean<RecommendUserBean>) {
            // The first success creates the adapter over viewModel.recommendList; later successes
            // only redraw it. When layoutBinding is null, the adapter is created but never
            // attached to a list.
            if (recommendAdapter == null) {
                recommendAdapter = RecommendUserAdapter(viewModel.recommendList)
                layoutBinding?.apply {
                    recyclerList.adapter = recommendAdapter
                    recyclerList.layoutManager =
                        LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                }
            } else {
                recommendAdapter?.notifyDataSetChanged()
            }
            // Once recommendations exist, the refreshLayout reached through d is hidden.
            if (viewModel.recommendList.isNotEmpty()) {
                binding.recyclerView.d.refreshLayout.isVisible = false
            }
        }
    }

   private inner class RecommendFinishObserver : ((ApiResponse<ListBean<RecommendUserBean>>) -> Unit){
        override fun invoke(it: ApiResponse<ListBean<RecommendUserBean>>) {
            layoutBinding?.refreshLayout?.finishRefresh()
        }
    }

    /**
     * 状态为 false 时，重置所选用户的关注状态
     */
    private fun handleLoadingChange(isLoading: Boolean) {
        // Only a false value triggers the reset; a true value is ignored.
        if (!isLoading) {
            clearFollowedUser()
        }
    }

    private fun clearFollowedUser() {
        // Sets isFollowed to 0 on every row whose uid matches. selectedUid is not cleared, so each
        // later false value resets the same rows again.
        if (selectedUid.isNotEmpty()) {
            viewModel.friendsList.forEach {
                if (it.uid == selectedUid) {
                    it.isFollowed = 0
                }
            }
            adapter?.notifyDataSetChanged()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun handleFollowStatusChange(data: FollowStatusChangeBean) {
        // A value of 0 removes every row with that uid. For example, with rows [a, b], unfollowing
        // b leaves [a]; unfollowing a then empties the list, and initData reloads the first page.
        // If the list is already empty, nothing happens. Any other value reloads the first page.
        if (data.isFollowed == 0) { //取消关注
            if (viewModel.friendsList.isNotEmpty()) {
                viewModel.friendsList.removeAll { user -> user.uid == data.uid }
                adapter?.notifyDataSetChanged()
                if (viewModel.friendsList.isEmpty()) {
                    initData()
                }
            }
        } else { //重新关注
            loadData(true)
        }
    }

    private fun updateTitles() {
        // This local name shadows the fragment's binding property for the rest of the method.
        val binding = tipsBinding ?: return

        when (type) {
            0 -> {
                binding.titleTips.text = getString(R.string.follow_status_all)
                binding.tipsDescription.text = getString(R.string.follow_status_all_tips)
            }

            1 -> {
                binding.titleTips.text = getString(R.string.follow_status_fans)
                binding.tipsDescription.text = getString(R.string.follow_status_fans_tips)
            }

            2 -> {
                binding.titleTips.text = getString(R.string.follow_status_follow)
                binding.tipsDescription.text = getString(R.string.follow_status_follow_tips)
            }
        }
    }

}
