/*
 * Shows a paged, pull-to-refresh list of relation entries, chosen by the "type" argument, and lets
 * the user pick one as the recipient of a store send. initData starts the first refresh, and the
 * refresh and load-more listeners also call fetchData. Results come back through the view model's
 * friendFansResult and are merged into the friends list, which the adapter reads directly. Tapping
 * an entry fills the activity's StoreSendBean and opens StoreSendDialog, whose callback posts a
 * success event and finishes the activity.
 */
package com.garrovia.chat.home.ui.storeshare.view

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import app.chat.list.FriendsFollowFansAdapter
import app.relation2.FriendsFollowFansViewModel
import app.ui.binding.RefreshListBinding5
import com.jeremyliao.liveeventbus.LiveEventBus
import com.garrovia.chat.common.base.BaseFragment
import com.garrovia.chat.common.dialog.StoreSendDialog
import com.garrovia.chat.common.net.entity.FriendsFollowFansBean
import com.garrovia.chat.common.net.entity.StoreSendBean
import com.garrovia.chat.common.view.SafeLinearLayoutManager

class StoreRelationFragment : BaseFragment<RefreshListBinding5>() {

    private val viewModel by viewModels<FriendsFollowFansViewModel>()

    /**
     * With no arguments the type is 0, which fetchData maps to relation type 3.
     */
    private val type: Int by lazy(LazyThreadSafetyMode.NONE) {
        this.arguments?.getInt("type") ?: 0
    }

    private val sendBean: StoreSendBean? by lazy {
        this.activity?.intent?.getParcelableExtra("INFO_KEY")
    }


    private var adapter: FriendsFollowFansAdapter? = null
    /**
     * The adapter holds this same list instance, so it must be changed in place and never
     * reassigned.
     */
    private val friends = mutableListOf<FriendsFollowFansBean>()

    @SuppressLint("NotifyDataSetChanged")
    override fun initListener() {
        binding.refreshLayout.setOnRefreshListener {
            fetchData(true)
        }
        binding.refreshLayout.setOnLoadMoreListener {
            fetchData(false)
        }
        viewModel.friendFansResult.observeState(this) {
            onSuccess {
                // The list is cleared only on a refresh, so load-more pages are appended after the
                // existing entries.
                if (viewModel.refreshing) friends.clear()
                friends.addAll(it.list)
                adapter?.notifyDataSetChanged()
                updateEmptyState()
            }
            setOnResponse {
                // On the first page, load-more is marked as exhausted. Otherwise only its
                // indicator stops. The refresh indicator stops in both cases.
                if (viewModel.isFirstPage()) {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData()
                } else {
                    binding.refreshLayout.finishLoadMore()
                }
                binding.refreshLayout.finishRefresh()
            }
            // On failure or error the existing entries stay, and only the empty or list visibility
            // is rechecked.
            onFailed { _, _ ->
                updateEmptyState()
            }
            setOnError {
                updateEmptyState()
            }
        }
    }

    override fun initView() {
        binding.refreshLayout.setEnableAutoLoadMore(false)
        binding.refreshLayout.setEnableRefresh(true)
        binding.list.apply {
            layoutManager = SafeLinearLayoutManager(context)
            // Inside apply, adapter means the RecyclerView property, so also stores the same
            // instance in this fragment's field.
            adapter = FriendsFollowFansAdapter(context, friends) {
                // If the intent has no INFO_KEY, sendBean is null, these assignments are skipped
                // and the dialog receives null.
                sendBean?.toUserId = it.uid
                sendBean?.toUserName = it.nickname
                sendBean?.toUserAvatar = it.avatar
                StoreSendDialog.show(context,sendBean) {
                            LiveEventBus.get<Boolean>("STORE_SEND_SUCCESS").post(true)
                            activity?.finish()
                        }
            }.also { this@StoreRelationFragment.adapter = it }
        }
    }

    private fun updateEmptyState() {
        if (friends.isEmpty()) {
            binding.emptyText.visibility = View.VISIBLE
            binding.list.visibility = View.GONE
        } else {
            binding.emptyText.visibility = View.GONE
            binding.list.visibility = View.VISIBLE
        }
    }

    override fun initData() {
        fetchData(true)
    }

    // Maps the page type to the relation type requested from the view model
    private fun fetchData(isRefresh: Boolean) {
        // Type 1 requests 1, type 2 requests 2 and type 0 requests 3. Any other value sends no
        // request.
        when (type) {
            0 -> viewModel.loadFriendFollowFans(isRefresh, 3)
            1 -> viewModel.loadFriendFollowFans(isRefresh, 1)
            2 -> viewModel.loadFriendFollowFans(isRefresh, 2)
        }
    }

    companion object {

        @JvmStatic
        fun newInstance(type: Int): StoreRelationFragment {
            // The key must match the "type" key that the lazy type property reads.
            return StoreRelationFragment().apply { arguments = bundleOf("type" to type) }
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): RefreshListBinding5 {
        return RefreshListBinding5.inflate(layoutInflater)

    }
}
