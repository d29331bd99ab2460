/*
 * Shows a paged visitor list in a pull-to-refresh layout, loading pages through MineTiaViewModel.
 * initView binds the adapter to seeMeList. initListener registers the refresh, load-more and click
 * handlers, plus an observer that fills seeMeList from each successful response, stores the VIP
 * flag and toggles the header and list container. Tapping the empty text opens a payment dialog or
 * a recharge web page, and a successful payment reloads the first page.
 */
package com.garrovia.chat.mine.ui.seeme.view

import android.annotation.SuppressLint
import android.view.View
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.garrovia.chat.common.base.BaseActivity
import com.garrovia.chat.common.dialog.BuyVipDialog
import com.garrovia.chat.common.net.entity.MineTiaBean
import com.garrovia.chat.common.view.SafeLinearLayoutManager
import app.binding3.SmartRefreshBinding
import app.config.UserStore
import app.route.Navigator
import app.user.AppNavigator
import app.user.CommonConfigManager
import app.user.UserManager
import app.viewscope.onClick
import minetia.ui.MineTiaAdapter as SeeMeAdapter
import mine.seeme.viewmodel.MineTiaViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout

@Route(path = "/see/me")
class MineTiaActivity : BaseActivity<SmartRefreshBinding>() {

    private var adapter: SeeMeAdapter? = null

    // Set from the VIP purchase result; blocks further recharge clicks once paid
    private var payPending = false
    /**
     * Backing list handed to the adapter; the observer clears and appends to it, then calls
     * notifyDataSetChanged.
     */
    private val seeMeList = mutableListOf<MineTiaBean>()

    private val viewModel: MineTiaViewModel by viewModels()

    override fun createBinding(): SmartRefreshBinding = SmartRefreshBinding.inflate(layoutInflater)

    override fun initView() {
        binding.refreshLayout.setEnableAutoLoadMore(false)
        binding.refreshLayout.setEnableRefresh(true)

        binding.recyclerView.apply {
            layoutManager = SafeLinearLayoutManager(context)
            // Inside apply, adapter names the RecyclerView's property, so also copies the same
            // instance into the activity field used by the observer.
            adapter = SeeMeAdapter(context, seeMeList) { item ->
                // Opening a profile is allowed for VIP users and for non-male users
                if (UserManager.instance.isVip() || !UserManager.instance.isMale()) {
                    Navigator.navigateWithString("/home/userDetail", item.userId)
                }
            }.also { this@MineTiaActivity.adapter = it }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initListener() {
        binding.chatHeader.actionButton.onClick { onReloadClick(it) }
        binding.emptyText.onClick { onRechargeClick(it) }

        binding.refreshLayout.setOnRefreshListener { onRefresh(it) }
        binding.refreshLayout.setOnLoadMoreListener { onLoadMore(it) }

        viewModel.visitors.observeState(this) {
            onSuccess { data ->
                if (viewModel.refresh) seeMeList.clear()
                // When viewModel.refresh is set the old rows are dropped first, so a refresh
                // replaces the list while other loads append.
                seeMeList.addAll(data.list)
                adapter?.notifyDataSetChanged()

                UserManager.instance.userInfo?.isVip = data.vip

                // Shown only for a male user without VIP; for example, vip=false for a male user
                // gives VISIBLE, and vip=true gives GONE.
                binding.listContainer.visibility =
                    if (!data.vip && UserManager.instance.isMale()) View.VISIBLE else View.GONE

                updateEmptyState()
            }
            setOnResponse {
                // Both indicators are stopped after every response; load-more is finished with no
                // further data when isFirstPage() is true.
                if (viewModel.isFirstPage()) binding.refreshLayout.finishLoadMoreWithNoMoreData()
                else binding.refreshLayout.finishLoadMore()
                binding.refreshLayout.finishRefresh()
            }
            onFailed { _, _ ->
                updateEmptyState()
            }
            setOnError {
                updateEmptyState(true)
            }
        }
    }

    override fun loadData() {
        viewModel.getVisitor(true)
    }

    /**
     * Rows present always hide the header; with an empty list it is shown only when showEmpty is
     * true (the error path), otherwise left unchanged.
     */
    private fun updateEmptyState(showEmpty: Boolean = false) {
        if (seeMeList.isEmpty()) {
            if (showEmpty) binding.chatHeader.root.visibility = View.VISIBLE
        } else {
            binding.chatHeader.root.visibility = View.GONE
        }
    }

    private fun onReloadClick(view: View) {
        viewModel.getVisitor(true)
    }

    private fun onRefresh(refreshLayout: RefreshLayout) {
        viewModel.getVisitor(true)
    }

    private fun onLoadMore(refreshLayout: RefreshLayout) {
        viewModel.getVisitor(false)
    }

    private fun onRechargeClick(view: View) {
        if (payPending) return
        CommonConfigManager.fetchRechargeType { result ->
            if (result.nativePay == 1) {
                BuyVipDialog.show(this) { success ->
                    payPending = success
                    if (success) {
                        // Reloading the first page brings back the new vip flag, which hides the
                        // list container.
                        viewModel.getVisitor(true)
                    }
                }
            } else {
                AppNavigator.openWebPage(UserStore.getRechargeUrl())
            }
        }
    }
}
