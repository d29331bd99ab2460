/*
 * Shows one love feed page: a header with title, description, view count and images, above a paged
 * list of love entries with reload and load-more. The view model owns both the header data and the
 * list that the adapter wraps, so each change to that list must be followed by an adapter notify.
 * The refresh layout watches the view model's state and list and rebinds the header and list on
 * each update, while a bus event for blessings patches a single row.
 */
package com.garrovia.chat.feed

import app.feed.list.LoveAdapter
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.appbar.AppBarLayout
import com.jeremyliao.liveeventbus.LiveEventBus
import com.garrovia.chat.common.extension.loadImage
import com.garrovia.chat.common.net.entity.FeedRefresh
import com.garrovia.chat.common.net.entity.LoveBlessData
import com.garrovia.chat.common.widget.BaseTitleBar
import databinding.ActivityFeedLoveBinding
import app.viewscope.DensityUtils
import app.feed.vm.FeedLoveVM

@Route(path = "/life/love")
class FeedLoveActivity : BaseTopicActivity<ActivityFeedLoveBinding>() {

    private val viewModel by viewModels<FeedLoveVM>()
    /**
     * The adapter wraps the view model's loves list itself, and it is lazy without locking, so it
     * must first be read on the main thread.
     */
    private val adapter by lazy(LazyThreadSafetyMode.NONE) { LoveAdapter(viewModel.loves) }

    companion object {
        private fun onLoveBless(activity: FeedLoveActivity, data: LoveBlessData) {
            val viewModel = activity.viewModel
            // updateLoveBless returns the changed entry's index; -1 means no match, and then
            // nothing is redrawn.
            val index = viewModel.updateLoveBless(data)
            if (index != -1) {
                activity.adapter.notifyItemChanged(index, FeedRefresh.Love)
            }
        }
    }

    override fun createBinding() = ActivityFeedLoveBinding.inflate(layoutInflater)

    override fun initView() {
        super.initView()
        binding.refreshLayout.onReload = { viewModel.loadFeed(true) }
        binding.refreshLayout.onLoadMore = { viewModel.loadFeed(false) }
        binding.refreshLayout.d.recyclerView.adapter = adapter
        binding.refreshLayout.d.recyclerView.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
    }

    override fun observeViewModel() {
        binding.refreshLayout.observeLiveState(
            this,
            viewModel.feedState,
            viewModel.loves,
        ) {
            // The header is rebound only when the payload is non-null; the list is notified either
            // way.
            it?.let {
                binding.tvTitle.text = it.title
                binding.tvDesc.text = it.desc
                binding.tvViewNum.text = it.viewNum
                binding.titleBar.setTitle(it.title)
                loadCover(it.pic)
                binding.ivHead.loadImage(it.pic, DensityUtils.dp(this, 8f))
            }
            adapter.notifyDataSetChanged()
        }

        // Anything posted on this channel must be LoveBlessData, because the cast is unchecked.
        LiveEventBus.get<Any>("FEED_LOVE_BLESS").observe(this) { data ->
            onLoveBless(this, data as LoveBlessData)
        }
    }

    // the first page loads through BaseActivity's load hook (the base refresh() this overrode is not in the tree)
    override fun loadData() = refresh()

    fun refresh() {
        viewModel.loadFeed(true)
    }

    /**
     * These views are handed to BaseTopicActivity: the back icon as content view, plus the title
     * bar, header cover and app bar.
     */
    override val contentView: View
        get() = binding.ivBack

    override val titleBar: BaseTitleBar
        get() = binding.titleBar

    override val coverView: View
        get() = binding.layoutTop

    override val appBarLayout: AppBarLayout
        get() = binding.appbar
}
