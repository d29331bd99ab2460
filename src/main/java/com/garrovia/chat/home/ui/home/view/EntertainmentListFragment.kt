package com.garrovia.chat.home.ui.home.view

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.chat.recent.EntertainmentUserAdapter
import app.home.EntertainmentViewModel
import app.ui.binding.RefreshListBinding
import app.user.CallManager
import com.garrovia.chat.common.base.BaseFragment
import com.garrovia.chat.common.net.entity.BuyDiamondDialogFrontPage
import com.garrovia.chat.common.net.entity.TTCallSourceType
import com.garrovia.chat.home.ui.detail.FriendCallDialog

/**
 * One page of the entertainment tab: the users of one table type in a two-column grid, paged by
 * the view model's lastId cursor.
 */
class EntertainmentListFragment : BaseFragment<RefreshListBinding>() {

    companion object {
        private const val KEY_TYPE = "type"

        @JvmStatic
        fun create(type: Int): EntertainmentListFragment {
            return EntertainmentListFragment().apply {
                arguments = Bundle().apply { putInt(KEY_TYPE, type) }
            }
        }
    }

    // One view model per page, so each tab keeps its own list and cursor.
    private val viewModel by viewModels<EntertainmentViewModel>()
    private var adapter: EntertainmentUserAdapter? = null

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): RefreshListBinding =
        RefreshListBinding.inflate(inflater, container, false)

    override fun initView() {
        viewModel.type = arguments?.getInt(KEY_TYPE) ?: 0
        binding.list.layoutManager = GridLayoutManager(context, 2)
        adapter = EntertainmentUserAdapter(viewModel.users) { position -> showCallDialog(position) }
        binding.list.adapter = adapter
    }

    override fun initData() {
        viewModel.resetRefreshTime()
        viewModel.loadData(true)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initListener() {
        binding.refreshLayout.setOnRefreshListener {
            viewModel.resetRefreshTime()
            viewModel.loadData(true)
        }
        binding.refreshLayout.setOnLoadMoreListener { viewModel.loadData(false) }

        viewModel.listResult.observeWithListeners(this) {
            onResponse = { response ->
                binding.refreshLayout.finishRefresh()
                // A null or zero cursor means the server has no further page.
                val lastId = viewModel.lastId
                if (lastId == null || lastId == 0) binding.refreshLayout.finishLoadMoreWithNoMoreData()
                else binding.refreshLayout.finishLoadMore()
                adapter?.notifyDataSetChanged()
                updateEmptyState(!response.isSuccess)
            }
        }

        // The error view retries from the first page.
        binding.toolbar.actionButton.setOnClickListener { viewModel.loadData(true) }
    }

    override fun onResume() {
        super.onResume()
        // A page left for more than a minute reloads from the first page when shown again.
        if (!viewModel.isFresh()) {
            viewModel.resetRefreshTime()
            viewModel.loadData(true)
        }
    }

    private fun showCallDialog(position: Int) {
        val user = viewModel.users.getOrNull(position) ?: return
        viewModel.currentUser = user
        FriendCallDialog.show(requireContext(), user) {
            CallManager.instance.call(
                activity,
                user.type == 2,
                user.userId,
                user.avatar,
                user.nickname,
                TTCallSourceType.makeFriendView,
                frontPage = BuyDiamondDialogFrontPage.HOME_VIDEO_GO.frontPage,
                liveId = ""
            )
        }
    }

    /**
     * The error view shows only when a load failed with nothing loaded; an empty success shows the
     * empty container, and any loaded rows keep the list visible.
     */
    private fun updateEmptyState(error: Boolean) {
        if (viewModel.users.isEmpty()) {
            binding.toolbar.root.visibility = if (error) View.VISIBLE else View.GONE
            binding.container.visibility = if (error) View.GONE else View.VISIBLE
            binding.list.visibility = View.GONE
        } else {
            binding.container.visibility = View.GONE
            binding.toolbar.root.visibility = View.GONE
            binding.list.visibility = View.VISIBLE
        }
    }
}
