/*
 * Shows a pull-to-refresh list of SmallScripListBean rows loaded through
 * ScriptListViewModel.pageData. Results arrive through observeState callbacks. A success adds a
 * page to scrips and notifies the adapter built from that list. Every response ends the refresh
 * and load-more indicators. Failures switch between the empty view and the error view.
 */
package com.garrovia.chat.home.ui.home.view

import app.chat.recent.SmallScriptAdapter
import android.annotation.SuppressLint
import android.view.View
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.garrovia.chat.common.base.BaseActivity
import com.garrovia.chat.common.net.entity.SmallScripListBean
import com.garrovia.chat.common.view.SafeLinearLayoutManager
import app.ui.binding.RefreshListBinding4
import app.home.ScriptListViewModel

/**
 * ARouter path under which this screen is registered.
 */
@Route(path = "/scrip/list")
class SmallScripListActivity : BaseActivity<RefreshListBinding4>() {


    private val viewModel: ScriptListViewModel by viewModels()

    /**
     * Rows collected across pages; they are cleared only when a refreshing load succeeds.
     */
    private val scrips = mutableListOf<SmallScripListBean>()

    /**
     * Kept so the observer can notify it; it stays null until initView runs.
     */
    private var adapter: SmallScriptAdapter? = null

    /**
     * Shows exactly one of three views. With rows, the list shows. With no rows and isError,
     * includedLayout shows; otherwise container shows. For example, onFailure with zero rows
     * passes true, so the error layout appears.
     */
    private fun updateEmptyState(isError: Boolean = false) {
        if (scrips.isEmpty()) {
            if (isError) {
                binding.includedLayout.root.visibility = View.VISIBLE
                binding.container.visibility = View.GONE
                binding.recyclerView.visibility = View.GONE
            } else {
                binding.container.visibility = View.VISIBLE
                binding.includedLayout.root.visibility = View.GONE
                binding.recyclerView.visibility = View.GONE
            }
        } else {
            binding.container.visibility = View.GONE
            binding.includedLayout.root.visibility = View.GONE
            binding.recyclerView.visibility = View.VISIBLE
        }
    }

    override fun initView() {
        binding.titleBar.visibility = View.VISIBLE
        binding.refreshLayout.setEnableAutoLoadMore(false)
        binding.refreshLayout.setEnableRefresh(true)
        binding.recyclerView.run {
            layoutManager = SafeLinearLayoutManager(context)
            adapter = SmallScriptAdapter(context, scrips, onItemClick = {

            }).also {
                // The qualified this is needed because inside run an unqualified adapter means the
                // RecyclerView's own property.
                this@SmallScripListActivity.adapter = it
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initListeners() {
        binding.titleBar.setRightMoreClick {

        }
        binding.refreshLayout.setOnRefreshListener {

        }
        binding.refreshLayout.setOnLoadMoreListener {

        }
        viewModel.pageData.observeState(this) {
            onSuccess { page ->
                if (viewModel.refreshing) {
                    scrips.clear()
                }
                scrips.addAll(page.list)
                // The whole list is redrawn, which is why the lint warning is suppressed above.
                adapter?.notifyDataSetChanged()
                updateEmptyState()
            }
            onResponse {
                // When hasNoUnread is true, the footer is marked as having no more data.
                if (viewModel.hasNoUnread()) {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData()
                } else {
                    binding.refreshLayout.finishLoadMore()
                }
                binding.refreshLayout.finishRefresh()
            }
            onFailed { code, msg ->
                updateEmptyState()
            }
            onFailure {
                updateEmptyState(true)
            }
        }
    }

    fun initPlaceholder() {

    }

    override fun inflateBinding(): RefreshListBinding4 {
        return RefreshListBinding4.inflate(layoutInflater)
    }
}
