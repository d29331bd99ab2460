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
        // Read lazily on first tap from the host Activity's intent. It is null if there is no
        // "INFO_KEY" extra or no attached activity at that moment.
        activity?.intent?.getParcelableExtra<StoreSendBean>("INFO_KEY")
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initListener() {
        binding.refreshLayout.p {
            viewModel.loadFriends(isRefresh = true)
        }
        binding.refreshLayout.i0 {
            viewModel.loadFriends(isRefresh = false)
        }
        viewModel.friendsState.observeState(this) {
            onSuccess {
                // A refresh replaces the list, while a load-more page is appended to what is
                // already shown.
                if (viewModel.isRefreshing) {
                    friends.clear()
                }
                friends.addAll(it.list)
                // The adapter was built with this same friends list, so it is mutated in place and
                // then fully redrawn.
                adapter?.notifyDataSetChanged()

                updateEmptyState()
            }

            onComplete {
                if (viewModel.isFirstPage) {
                    binding.refreshLayout.m0()
                } else {
                    binding.refreshLayout.W()
                }
                binding.refreshLayout.x()
            }

            // On failure the current list is kept, and only the empty-state view is recomputed.
            onFailed { code, msg ->
                updateEmptyState()
            }
            onError {
                updateEmptyState()
            }
        }
    }

    override fun initView() {
        binding.refreshLayout.S(true)

        // 1. 初始化 RecyclerView
        binding.rvContact.layoutManager = SafeLinearLayoutManager(binding.rvContact.context)
        // The adapter receives the friends list that onSuccess later mutates.
        adapter = ZenraRioAdapter(
            binding.rvContact.context,
            friends
        ) { item ->
            sendBean?.apply {
                this.toUserId = item.uid
                this.toUserName = item.nickname
                this.toUserAvatar = item.avatar
            }
            StoreSendDialog.show(binding.rvContact.context,sendBean){
                // 发送成功关闭页面
                LiveEventBus.get<Boolean>("STORE_SEND_SUCCESS").post(true)
                activity?.finish()
            }
        }
        binding.rvContact.adapter = adapter
    }

    override fun initData() {
        // The first load counts as a refresh, so any leftover items are cleared before the first
        // page is added.
        viewModel.loadFriends(true)
    }

    // 根据列表是否为空显示空数据提示
    private fun updateEmptyState() {
        // The RecyclerView is hidden whenever nothing has loaded, including after a failed first
        // load.
        if (friends.isEmpty()) {
            binding.tvEmpty.visibility = View.VISIBLE
            binding.rvContact.visibility = View.GONE
        } else {
            binding.tvEmpty.visibility = View.GONE
            binding.rvContact.visibility = View.VISIBLE
        }
    }
}
