/*
 * Shows a scrolling list of life moments from `HomeLifeVM`, with an optional topic header and an
 * empty-state layout chosen by tab, and auto-plays videos in view. `lifeAdapter` and the view
 * model share one `feedList`. Event-bus and LiveData observers change entries in that list in
 * place, then notify the adapter at the same index with a `FeedRefresh` payload, so only part of
 * the row is rebound. A new feed result schedules `autoPlayTask` one second later. `scrollPending`
 * records that a run is still due, so `onPause` can cancel it and `onResume` can post it again.
 */
package com.garrovia.chat.feed.fragment

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.get
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.garrovia.chat.common.net.entity.FeedRefresh
import com.garrovia.chat.common.net.entity.FollowStatusChangeBean
import com.garrovia.chat.common.net.entity.HotBlessData
import com.garrovia.chat.common.net.entity.LifeMoment
import com.garrovia.chat.common.net.entity.LoveBlessData
import com.garrovia.chat.common.net.entity.TitleTab
import app.feed.list.FeedTopicAdapter
import app.feed.list.LifeFeedAdapter
import app.binding2.RefreshListBinding
import app.binding2.RefreshRecyclerBinding
import decoration.DividerDecoration
import dialog.CommentDialog
import app.feed.FeedManager
import app.viewscope.dp
import app.log.AppLogger
import res.R
import app.ui.adapter.RecommendUserAdapter
import app.util.MmkvUtil
import app.feed.vm.HomeLifeVM
import kotlin.LazyThreadSafetyMode

/**
 * Feed list page reached through the "/life/fragment/list" route. It reads its tab and topic id
 * from the fragment arguments.
 */
@Route(path = "/life/fragment/list")
class LifeListFragment :
    BaseFeedListFragment<RefreshRecyclerBinding>() {
    internal val feedViewModel: HomeLifeVM by viewModels()
    /**
     * Starts at zero, so the first call to `initData` always passes the one-second throttle.
     */
    private var lastRefreshTime: Long = 0
    /**
     * Read from the "table" argument key. It is null when the fragment has no arguments.
     */
    private val titleTab by lazy(LazyThreadSafetyMode.NONE) { arguments?.getParcelable<TitleTab?>("table") }
    /**
     * Defaults to -1 when the key is missing. It is null when there are no arguments at all, and
     * `initView` treats that differently from -1.
     */
    private val feedTopicId by lazy(LazyThreadSafetyMode.NONE) { arguments?.getInt("feedTopicId", -1) }
    /**
     * Built lazily around the view model's own `feedList` object, so changes the view model makes
     * show up here without copying. Each handler gets this fragment, and some also get the adapter
     * itself.
     */
    internal val lifeAdapter: LifeFeedAdapter by lazy(LazyThreadSafetyMode.NONE) {
        LifeFeedAdapter(feedViewModel.needsRecommend(), feedViewModel.feedList).apply {
            deleteCallback = RemoveItemHandler(this@LifeListFragment)
            praiseCallback = LikeItemHandler(this@LifeListFragment)
            avatarClickCallback = FeedDetailHandler(this@LifeListFragment, this)
            commentCallback = ReportDialogHandler(this@LifeListFragment, this)
            loadMoreCallback = ReloadHandler(this@LifeListFragment)
        }
    }
    /**
     * Holds only `lifeAdapter` at first. `onFeedListChanged` puts `pageAdapter` in front of it
     * when topics exist.
     */
    private val wrapAdapter by lazy {
        ConcatAdapter(lifeAdapter)
    }
    private val pageAdapter by lazy {
        FeedTopicAdapter(this, feedViewModel.topicList)
    }
    internal var recommendUserAdapter: RecommendUserAdapter? = null
    internal var recommendHeader: RefreshListBinding? = null
    private var itemDivider: DividerDecoration? = null
    /**
     * True from the moment an autoplay run is posted until it runs. `onPause` cancels the post but
     * leaves this flag set, so `onResume` can post it again.
     */
    internal var scrollPending: Boolean = false
    internal var commentDialog: CommentDialog? = null
    private val autoPlayTask = Runnable {
        scrollPending = false
        autoPlayVisible(binding.recyclerView.d.recyclerView, 0)
    }

    /**
     * Refreshes at most once per second. For example, a call 400 ms after the previous refresh is
     * ignored.
     */
    override fun initData() {
        if (System.currentTimeMillis() - lastRefreshTime > 1000) {
            lastRefreshTime = System.currentTimeMillis()
            refreshFeeds()
        }
    }

    override fun initListener() {
        // On each feed result, the whole list is rebound and the selected row is restored from the
        // view model.
        binding.recyclerView.observeLiveState(this, feedViewModel.feedResult, feedViewModel.feedList) {
            lifeAdapter.selectedPosition = feedViewModel.selectedIndex
            lifeAdapter.notifyDataSetChanged()
            // Autoplay is only scheduled when there is something to play and the fragment is on
            // screen. The one-second delay lets the new rows lay out before their visible area is
            // measured.
            if (feedViewModel.feedList.isNotEmpty() && isVisible) {
                val recyclerView = binding.recyclerView.d.recyclerView
                recyclerView.postDelayed(autoPlayTask, 1000)
                scrollPending = true
            }
            // With an empty list the refresh layout is hidden, which leaves the empty view
            // inflated in `initView` showing.
            binding.recyclerView.d.refreshLayout.isVisible = feedViewModel.feedList.isNotEmpty()
        }
        feedViewModel.deleteLiveData.observe(this) {
            onFeedRemoved(it)
        }
        feedViewModel.topicLiveData.observe(this) {
            onFeedListChanged(it)
        }

        LiveEventBus.get<FeedManager.PraiseEvent>("FEED_PRAISE").observe(
            this
        ) { event: FeedManager.PraiseEvent -> this.onFeedPraised(event) }

        LiveEventBus.get<FeedManager.CommentEvent>("FEED_COMMENT").observe(
            this
        ) { event: FeedManager.CommentEvent -> this.onFeedCommented(event) }

        LiveEventBus.get<LoveBlessData>("FEED_LOVE_BLESS")
            .observe(this) { data: LoveBlessData -> this.onLoveBlessed(data) }

        LiveEventBus.get<HotBlessData>("FEED_HOT_BLESS")
            .observe(this) { data: HotBlessData -> this.onHotBlessed(data) }

        // Recommended-user results get a success handler and a handler that runs on every
        // response.
        feedViewModel.recommendResult.observeWithListeners(this) {
            setOnSuccess(UserListSuccessHandler(this@LifeListFragment))
            setOnResponse(RefreshFinishHandler(this@LifeListFragment))
        }

        // Follow changes only matter while the recommended-user list is the one on screen.
        LiveEventBus.get<FollowStatusChangeBean>("USER_DETAIL_PAGE_FOLLOW_CHANGED")
            .observe(this) { data: FollowStatusChangeBean ->
                this.onFollowStatusChanged(data)
            }
        LiveEventBus.get<String>("USER_HEART").observe(this) { userId ->
            onUserHeartGreeted(userId)
        }

        LiveEventBus.get<LifeMoment>("FEED_PRIVATE")
            .observe(this) { data: LifeMoment ->
                onFeedPrivateChanged(
                    data
                )
            }
    }

    /**
     * If removing the item empties the list, the first page is reloaded so the page is not left
     * blank.
     */
    private fun onFeedRemoved(position: Int) {
        lifeAdapter.removeItem(position)
        if (feedViewModel.feedList.isEmpty()) {
            feedViewModel.loadLifeFeed(true)
        }
    }

    /**
     * The divider's skip check captures this particular list, so it stays empty or non-empty until
     * the next topic update.
     */
    private fun onFeedListChanged(list: List<*>) {
        itemDivider?.skipCheck = { list.isNullOrEmpty() }
        // The topic adapter is always removed before it may be re-added at index 0. This keeps it
        // in the concat adapter at most once and always above the feed.
        wrapAdapter.removeAdapter(pageAdapter)
        if (list.isNotEmpty()) {
            wrapAdapter.addAdapter(0, pageAdapter)
        }
        pageAdapter.notifyDataSetChanged()
    }

    /**
     * The feed is found by id rather than position, because events can come from other screens.
     * Feeds not in this list are ignored.
     */
    private fun onFeedPraised(event: FeedManager.PraiseEvent) {
        val index = feedViewModel.feedList.indexOfFirst { it.feed?.id == event.feedId }
        if (index != -1) {
            feedViewModel.feedList[index].feed?.let {
                it.praiseState = event.praiseState
                it.praiseCount = event.praiseCount
            }
            lifeAdapter.notifyItemChanged(index, FeedRefresh.Praise)
        }
    }

    private fun onFeedCommented(event: FeedManager.CommentEvent) {
        val index = feedViewModel.feedList.indexOfFirst { it.feed?.id == event.feedId }
        if (index != -1) {
            feedViewModel.feedList[index].feed?.commentNum = event.commentNum
            // An open comment dialog is closed only when the comment belongs to a feed in this
            // list.
            commentDialog?.dismiss()
            lifeAdapter.notifyItemChanged(index, FeedRefresh.Comment)
        }
    }

    /**
     * `updateLove` returns the changed row index, or -1 when no row matched.
     */
    private fun onLoveBlessed(data: LoveBlessData) {
        val index = feedViewModel.updateLove(data)
        if (index != -1) {
            lifeAdapter.notifyItemChanged(index, FeedRefresh.Love)
        }
    }

    private fun onHotBlessed(data: HotBlessData) {
        val index = feedViewModel.updateHot(data)
        if (index != -1) {
            lifeAdapter.notifyItemChanged(index, FeedRefresh.Hot)
        }
    }

    /**
     * Payload 1 asks the recommended-user row to rebind only its follow state.
     */
    private fun onFollowStatusChanged(bean: FollowStatusChangeBean) {
        if (recommendUserAdapter != null && feedViewModel.feedList.isEmpty()) {
            val index = feedViewModel.recommendUsers.indexOfFirst { it.userId == bean.uid }
            if (index != -1) {
                recommendUserAdapter?.notifyItemChanged(index, 1)
            }
        }
    }

    /**
     * Every feed by that user is marked as greeted, so several rows may be notified.
     */
    private fun onUserHeartGreeted(userId: String?) {
        feedViewModel.feedList.forEachIndexed { index, bean ->
            if (bean.feed?.uid == userId) {
                bean.feed?.isGreet = 1
                lifeAdapter.notifyItemChanged(index, FeedRefresh.Heart)
            }
        }
    }

    private fun onFeedPrivateChanged(moment: LifeMoment) {
        val index = feedViewModel.updateMoment(moment)
        if (index != -1) {
            lifeAdapter.notifyItemChanged(index, FeedRefresh.Private)
        }
    }

    /**
     * The tab and topic id must be pushed into the view model before `offset` is read to pick the
     * bottom padding.
     */
    override fun initView() {
        feedViewModel.currentTab = titleTab
        // Runs when there are no arguments too. In that case `feedTopicId` is null, so `offset` is
        // set to null.
        if (feedTopicId != -1) {
            feedViewModel.offset = feedTopicId
        }
        val recyclerView = binding.recyclerView.d.recyclerView
        // A null offset gives 64 dp of bottom padding, and any topic offset gives 96 dp.
        val fixBottomMargin =
            if (feedViewModel.offset == null) {
                64.dp
            } else {
                96.dp
            }
        recyclerView.adapter = wrapAdapter
        recyclerView.setPadding(
            recyclerView.paddingLeft,
            recyclerView.paddingTop,
            recyclerView.paddingRight,
            fixBottomMargin
        )
        // Lets rows scroll into the bottom padding instead of being clipped at its edge.
        recyclerView.clipToPadding = false
        itemDivider =
            DividerDecoration().apply {
                dividerColor = ContextCompat.getColor(recyclerView.context, R.color.divider)
                dividerHeight = 1.dp
                startInset = 16.dp
                endInset = 16.dp
                includeLast = false
            }
        itemDivider?.let {
            recyclerView.addItemDecoration(it)
        }
        recyclerView.layoutManager =
            LinearLayoutManager(
                recyclerView.context,
                RecyclerView.VERTICAL,
                false
            )
        setupRecyclerView(recyclerView)

        // 按 tab 配置推荐头部
        binding.recyclerView.onReload = {
            refreshFeeds()
        }
        binding.recyclerView.onLoadMore = {
            feedViewModel.loadLifeFeed(false)
        }
        // Only tabs with `needRecommend == 1` get the recommend empty view, whose own
        // pull-to-refresh reloads the feeds.
        if (titleTab?.needRecommend == 1) {
            val headerBinding = RefreshListBinding.bind(
                binding.recyclerView.inflateEmptyView(R.layout.layout_life_recommend)
            )
            recommendHeader = headerBinding
            headerBinding.refreshLayout.setOnRefreshListener {
                refreshFeeds()
            }
        } else {
            binding.recyclerView.inflateEmptyView(R.layout.layout_life_header)
        }
    }

    /**
     * Reloads the first page. The recommended users are fetched only on the Recommend tab.
     */
    internal fun refreshFeeds() {
        feedViewModel.loadLifeFeed(true)
        if (feedViewModel.currentTab?.type == HomeLifeVM.FeedTabType.Recommend.type) {
            feedViewModel.loadRecommend()
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): RefreshRecyclerBinding {
        return RefreshRecyclerBinding.inflate(inflater, container, false)
    }

    override fun findPlayerView(view: View): StyledPlayerView? {
        return view.findViewById(R.id.player_view)
    }

    /**
     * Releases the shared player and cancels any pending play job once the fragment is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        player?.release()
        playJob?.cancel()
    }

    /**
     * Cancels a posted autoplay but keeps `scrollPending` set, so the run can happen again on
     * resume.
     */
    override fun onPause() {
        super.onPause()
        player?.pause()
        feedViewModel.resetLoadTime()
        binding.recyclerView.d.recyclerView.removeCallbacks(autoPlayTask)
    }

    /**
     * The three branches are: reload when the recommend view is showing with no feeds, reload when
     * the view model asks for a fresh load on entry, and otherwise resume playback.
     */
    override fun onResume() {
        super.onResume()
        if (recommendUserAdapter != null && feedViewModel.feedList.isEmpty()) {
            feedViewModel.loadLifeFeed(true)
        } else if (feedViewModel.freshOnEntry){
            feedViewModel.loadLifeFeed(true)
        } else {
            // A pending autoplay is posted again, and it picks a video afresh. Otherwise, a player
            // that is already prepared simply continues.
            if (scrollPending) {
                val recyclerView = binding.recyclerView.d.recyclerView
                recyclerView.postDelayed(autoPlayTask, 1000)
            } else {
                player?.run {
                    if (playbackState == Player.STATE_READY) {
                        play()
                    }
                }
            }
        }
    }

    /**
     * Hides the comment tip once, clearing it in both the view model and the adapter. It also
     * stores the current time under "commentTipDay". Any exception is printed and ignored.
     */
    internal fun checkCommentTip() {
        try {
            if (lifeAdapter.isShowCommentTip) {
                feedViewModel.showCommentTip = false
                lifeAdapter.isShowCommentTip = false
                // Only the selected row is rebound, with the Tips payload.
                lifeAdapter.notifyItemChanged(feedViewModel.selectedIndex, FeedRefresh.Tips)
                lifeAdapter.loading = false
                MmkvUtil.putLong("commentTipDay", System.currentTimeMillis())
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Walks the attached child views in layout order and plays the first video whose player is
     * fully visible. The whole scan runs inside `runCatching`, so a failure stops it without an
     * error reaching the caller.
     */
    override fun autoPlayVisible(recyclerView: RecyclerView, visibleIndex: Int) {
        runCatching {
            val visibleCount = recyclerView.childCount
            val rect = Rect()
            for (index in 0 until visibleCount) {
                val view = recyclerView[index]
                // Only rows whose tag is a `MomentViewHolder` are considered. Topic rows and other
                // views are skipped.
                if (view.tag is LifeFeedAdapter.MomentViewHolder) {
                    val holder = view.tag as LifeFeedAdapter.MomentViewHolder
                    AppLogger.logInfo("test", "mPosition_" + holder.bindingAdapterPosition)
                    // `bindingAdapterPosition` is relative to `lifeAdapter`, so it indexes
                    // `feedList` directly even when the topic adapter sits in front of it in the
                    // concat adapter.
                    val position = holder.bindingAdapterPosition
                    if (position != RecyclerView.NO_POSITION) {
                        val videoUrl = feedViewModel.feedList[position].feed?.video
                        if (videoUrl != null) {
                            holder.binding.contentBinding.playerView.getLocalVisibleRect(rect)
                            // The row counts only when its visible rect starts at 0 and ends at
                            // 300 dp. For example, a player with its top 20 px scrolled off gives
                            // top 20 and is skipped.
                            if (rect.top == 0 && rect.bottom == 300.dp) {
                                // Playback starts if the visible player is not the current one, or
                                // if it is the current one but not playing. A video that is
                                // already playing is left alone.
                                if (
                                    playerView != holder.binding.contentBinding.playerView ||
                                    holder.binding.contentBinding.playerView.player?.isPlaying != true
                                ) {
                                    play(holder.binding.contentBinding, videoUrl, visibleIndex)
                                    // Stops after the first match, so at most one video is started
                                    // per scan.
                                    return
                                }
                            } else {
                                AppLogger.logInfo("test", rect.top.toString() + "_" + rect.bottom)
                            }
                        }
                    }
                }
            }
        }
    }
}
