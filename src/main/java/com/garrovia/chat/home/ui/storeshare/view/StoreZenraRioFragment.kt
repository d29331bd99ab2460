/*
 * Shows a pull-to-refresh, paged friend list and, when a friend is tapped, puts that friend as the
 * recipient on the share item taken from the host activity's intent, then opens a send dialog.
 * initData starts the first load. initListener sends refresh and load-more gestures to the view
 * model and observes its state. Each loaded page is added to the friends list that was given to
 * the adapter, and the adapter is then told to redraw. Empty-state visibility is updated after
 * every success, failure or error.
 */
package com.garrovia.chat.home.ui.storeshare.view

import app.chat.list.ZenraRioAdapter
import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.jeremyliao.liveeventbus.LiveEventBus
import com.garrovia.chat.common.base.BaseFragment
import com.garrovia.chat.common.dialog.StoreSendDialog
import com.garrovia.chat.common.net.entity.ImZenraRioResponse
import com.garrovia.chat.common.net.entity.StoreSendBean
import com.garrovia.chat.common.view.SafeLinearLayoutManager
import app.ui.binding.FragmentListBinding
import kotlin.jvm.JvmStatic
import app.home.ZenraRioViewModel

class StoreZenraRioFragment : BaseFragment<FragmentListBinding>() {
    private val viewModel: ZenraRioViewModel by viewModels()


    companion object {
        @JvmStatic
        fun newInstance(): StoreZenraRioFragment{
            return StoreZenraRioFragment()
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentListBinding {
        return FragmentListBinding.inflate(layoutInflater)
    }

    // 2. 数据状态管理
    private val friends = mutableListOf<ImZenraRioResponse>()

    private var adapter : ZenraRioAdapter? = null

    // 通过 Activity 获取分享内容
    private val sendBean by lazy {
        // Lazy, so the intent is read once on first tap. It is null when the fragment has no
        // activity or the extra is absent.
        activity?.intent?.getParcelableExtra<StoreSendBean>("INFO_KEY")
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initListener() {
        binding.refreshLayout.setOnRefreshListener {
            viewModel.loadFriends(refresh = true)
        }
        binding.refreshLayout.setOnLoadMoreListener {
            viewModel.loadFriends(refresh = false)
        }
        viewModel.friendsState.observeState(this) {
            onSuccess {
                // A refresh replaces the list; otherwise the new page is appended to what is
                // already shown.
                if (viewModel.refreshing) {
                    friends.clear()
                }
                friends.addAll(it.list)
                adapter?.notifyDataSetChanged()

                updateEmptyState()
            }

            setOnResponse {
                if (viewModel.isFirstPage()) {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData()
                } else {
                    binding.refreshLayout.finishLoadMore()
                }
                // Runs after both branches so the refresh indicator always stops, whichever load
                // finished.
                binding.refreshLayout.finishRefresh()
            }

            // Failures leave the list unchanged, so items from earlier pages stay visible.
            onFailed { code, msg ->
                updateEmptyState()
            }
            setOnError {
                updateEmptyState()
            }
        }
    }

    override fun initView() {
        binding.refreshLayout.setEnableRefresh(true)

        // 1. 初始化 RecyclerView
        binding.recyclerView.layoutManager = SafeLinearLayoutManager(binding.recyclerView.context)
        adapter = ZenraRioAdapter(
            binding.recyclerView.context,
            friends
        ) { item ->
            sendBean?.apply {
                this.toUserId = item.uid
                this.toUserName = item.nickname
                this.toUserAvatar = item.avatar
            }
            StoreSendDialog.show(binding.recyclerView.context,sendBean){
                // 发送成功关闭页面
                LiveEventBus.get<Boolean>("STORE_SEND_SUCCESS").post(true)
                activity?.finish()
            }
        }
        binding.recyclerView.adapter = adapter
    }

    override fun initData() {
        // Passes refresh as true so the success handler clears the list before adding the first
        // page.
        viewModel.loadFriends(true)
    }

    // 根据列表是否为空显示空数据提示
    private fun updateEmptyState() {
        if (friends.isEmpty()) {
            binding.emptyText.visibility = View.VISIBLE
            binding.recyclerView.visibility = View.GONE
        } else {
            binding.emptyText.visibility = View.GONE
            binding.recyclerView.visibility = View.VISIBLE
        }
    }
}
