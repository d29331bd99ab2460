/*
 * Shows one list tab, picked by an int type stored in the arguments, and hands loading, paging and
 * rendering to CommendListViewModel. Results arrive through observeLiveState on the refresh
 * recycler binding. Each one is passed to showHomeList, then a sort of the visible rows is posted
 * 88 ms later. The first page reloads on reload, on event-bus messages, and when the tab is shown
 * again after enough time since lastRefreshTime. onDestroyView cancels the pending sort and
 * releases the layout manager and adapter.
 */
package com.garrovia.chat.home.ui.commend

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.home.adapter.CommendListAdapter
import app.home.adapter.PositionHolder
import app.binding2.RefreshRecyclerBinding
import app.viewscope.DensityUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.garrovia.chat.common.base.BaseFragment
import home.commend.viewmodel.CommendListViewModel
import home.AppResources
import app.chat.ui2.EndlessScrollListener as LoadMoreScrollListener

class CommendListFragment : BaseFragment<RefreshRecyclerBinding>() {

    companion object {
        const val TYPE_KEY: String = "TYPE_KEY"

        const val TYPE_NORMAL = 0
        const val TYPE_HOT = 1

        /**
         * Keeps the type in the arguments Bundle so it survives the fragment being recreated. The
         * type property reads it back.
         */
        @JvmStatic
        fun newInstance(type: Int): CommendListFragment {
            return CommendListFragment().apply {
                arguments = Bundle().apply { putInt(TYPE_KEY, type) }
            }
        }
    }

    /**
     * Falls back to TYPE_NORMAL when there are no arguments. Being lazy, it is read once per
     * instance.
     */
    val type: Int by lazy { arguments?.getInt(TYPE_KEY) ?: TYPE_NORMAL }
    val viewModel: CommendListViewModel by viewModels()

    val layoutManager: LinearLayoutManager = LinearLayoutManager(activity)
    var adapter: CommendListAdapter? = null
    /**
     * A single stored Runnable, so onDestroyView can remove exactly the callback that was posted.
     */
    private val sortRunnable = Runnable { adapter?.sortVisibleItems(layoutManager) }
    /**
     * Epoch millis of the last delivered result, 0 until the first one. All staleness checks
     * compare against it.
     */
    var lastRefreshTime = 0L

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): RefreshRecyclerBinding {
        return RefreshRecyclerBinding.inflate(inflater)
    }

    override fun initView() {
        this.binding.recyclerView.d.emptyText.text = getString(AppResources.string.msg_empty)
        this.binding.recyclerView.d.recyclerView.layoutManager = layoutManager
        // With a zero change duration, updated rows redraw at once instead of cross-fading.
        this.binding.recyclerView.d.recyclerView.itemAnimator?.changeDuration = 0L
        // Together with the 12 dp bottom padding, this lets rows draw into the padding while the
        // last row can scroll clear of the bottom edge.
        this.binding.recyclerView.d.recyclerView.clipToPadding = false
        this.binding.recyclerView.d.recyclerView.setPadding(0, 0, 0, DensityUtils.dp2px(12))
    }

    override fun initData() {
        // With no adapter, this requests the first page using id 0. Otherwise it reattaches the
        // existing adapter to the new RecyclerView.
        if (adapter == null) {
            viewModel.getHomeList(this, type, 0)
        } else {
            this.binding.recyclerView.d.recyclerView.adapter = adapter
        }
    }

    override fun initListener() {
        LiveEventBus.get<Boolean>("HOME_DOUBLE_CLICK").observe(this) {
            // only the tab that is currently shown refreshes
            if (PositionHolder.position == type) {
                viewModel.refreshHomeList(this, type)
            }
        }

        this.binding.recyclerView.d.recyclerView.addOnScrollListener(object : LoadMoreScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Re-sorts only when scrolling has stopped, not during each scroll frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    adapter?.sortVisibleItems(layoutManager)
                }
            }
        })

        this.binding.recyclerView.onReload = {
            viewModel.loadFirstPage(this, type)
        }
        this.binding.recyclerView.onLoadMore = {
            if (!viewModel.isFirstPage()) {
                viewModel.getHomeList(this, type, viewModel.lastId)
            } else {
                this.binding.recyclerView.d.refreshLayout.finishLoadMoreWithNoMoreData()
            }
        }
        this.binding.recyclerView.d.recyclerView.addOnScrollListener(LoadMoreScrollListener { if (!viewModel.isFirstPage()) viewModel.getHomeList(this, type, viewModel.lastId) })
        this.binding.recyclerView.observeLiveState(this, viewModel.resultLiveData, viewModel.homeList) { homePageBean ->
            homePageBean?.let {
                viewModel.showHomeList(this, binding, it)
            }

            // Set even when homePageBean is null, so an empty result also resets the refresh
            // timers.
            lastRefreshTime = System.currentTimeMillis()
            binding.root.postDelayed(sortRunnable, 88)
        }
        LiveEventBus.get<Boolean>("HOME_REFRESH_LIST_KEY").observe(this) {
            if (it) {
                viewModel.loadFirstPage(this, type)
            }
        }

        LiveEventBus.get<String>("USER_HEART").observe(this){
            this.adapter?.markGreeted(it)
        }
    }

    override fun initOptional() {
        // 15 * 60 * 1000 = 900000 ms. For example, coming back after 16 minutes reloads the first
        // page, but after 10 minutes it does not.
        if (System.currentTimeMillis() - lastRefreshTime > 15 * 60 * 1000L) viewModel.loadFirstPage(this, type)
    }

    override fun onDestroyView() {
        // Drops the pending delayed sort before the view goes away.
        binding.root.removeCallbacks(sortRunnable)
        // The layoutManager field outlives the view, and a LinearLayoutManager can be attached to
        // only one RecyclerView at a time. It must be detached here before initView attaches it to
        // the next view.
        this.binding.recyclerView.d.recyclerView.layoutManager = null
        adapter = null

        super.onDestroyView()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Uses a 60-second threshold, shorter than the one in initOptional. isAdded stops a load
        // for a detached fragment.
        if (!hidden && isAdded && System.currentTimeMillis() - lastRefreshTime > 1000 * 60) {
            viewModel.loadFirstPage(this, type)
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Applies the same 60-second rule when a pager reports the tab as visible.
        if (isVisibleToUser && isAdded && System.currentTimeMillis() - lastRefreshTime > 1000 * 60) {
            viewModel.loadFirstPage(this, type)
        }
    }


}
