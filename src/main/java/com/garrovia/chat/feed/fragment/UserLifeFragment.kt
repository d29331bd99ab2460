/*
 * Shows one user's life moments in a vertical list whose adapter reads the same lifeMoments list
 * that UserLifeVM owns, so any change to that list must be followed by an adapter notify. Row taps
 * go through adapter callbacks to the view model, a comment dialog or the detail screen. App-wide
 * LiveEventBus events locate an item by id, patch it in place and redraw only that row with a
 * FeedRefresh payload. Each load result redraws the whole list and schedules autoplay a second
 * later. Autoplay plays the first fully shown video row; pausing the fragment pauses the player
 * and cancels any pending autoplay.
 */
package com.garrovia.chat.feed.fragment

import app.feed.list.LifeMomentAdapter2
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.get
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.garrovia.chat.common.net.entity.BuyDiamondViewFrontPage
import com.garrovia.chat.common.net.entity.FeedRefresh
import com.garrovia.chat.common.net.entity.LifeMoment
import app.binding2.RefreshListHeaderBinding
import dialog.CommentDialog
import app.feed.FeedManager
import app.log.AppLogger
import res.R
import app.route.Navigator
import app.user.UserManager
import app.viewscope.DensityUtils
import app.feed.vm.UserLifeVM

@Route(path = "/life/fragment/user")
class UserLifeFragment : BaseFeedListFragment<RefreshListHeaderBinding>() {

    /**
     * Holds at most one open comment dialog, so a new comment tap can close the previous one
     * first.
     */
    private var dialog: CommentDialog? = null
    /**
     * Kept as a single Runnable instance so onPause can cancel it with removeCallbacks.
     */
    private val autoPlayTask = Runnable { autoPlayVisible(binding.recyclerView.d.recyclerView, 0) }
    /**
     * Scopes the view model to this fragment's own store and builds it with
     * UserLifeFragmentViewModelFactory.
     */
    private val viewModel: UserLifeVM by run {
        val owner = lazy<ViewModelStoreOwner>(LazyThreadSafetyMode.NONE) { this@UserLifeFragment }
        createViewModelLazy(
            UserLifeVM::class,
            { owner.value.viewModelStore },
            {
                (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty
            },
            UserLifeFragmentViewModelFactory(this@UserLifeFragment, owner)
        )
    }
    /**
     * Built on first use without locking, over the view model's list itself, so the `it` and idx
     * values in these callbacks are indexes into viewModel.lifeMoments.
     */
    private val feedAdapter by lazy(LazyThreadSafetyMode.NONE) {
        LifeMomentAdapter2(viewModel.lifeMoments).apply {
            praiseCallback = { idx ->
                viewModel.praiseMoment(idx)
            }
            deleteCallback = { idx ->
                viewModel.deleteFeed(idx)
            }
            avatarClickCallback = {
                activity?.apply {
                    UserManager.instance.sendHeart(
                        this,
                        this.findViewById(android.R.id.content),
                        items[it].uid,
                        fromPage = BuyDiamondViewFrontPage.DYNAMIC_GO.frontPage
                    )
                }
            }
            commentCallback = {
                activity?.apply {
                    dialog?.dismiss()
                    // Passes isShowTips == 1 as a flag; the captured row index `it` tells
                    // commentMoment which moment the input belongs to.
                    dialog = CommentDialog.create(this, items[it].isShowTips == 1) { inputParams ->
                        viewModel.commentMoment(it, inputParams)
                    }
                    dialog?.show()
                }
            }
            // Opens the detail screen with request code 1 and hands it the feed id under
            // "INFO_KEY".
            callback = { feedId ->
                activity?.let { activity ->
                    Navigator.navigateForResult(
                        path = "/life/detail", activity = activity, requestCode = 1
                    ) {
                        withString("INFO_KEY", feedId)
                    }
                }
            }
        }
    }

    /**
     * Receives the index the view model reports as deleted and removes that row; an emptied list
     * triggers a fresh first-page load.
     */
    private val onItemsUpdated = Observer<Int> { idx ->
        notifyFeedDeleted(idx)
        if (viewModel.lifeMoments.isEmpty()) {
            viewModel.getMyLifeFeed(true)
        }
    }

    /**
     * updateAllowOtherSee returns -1 when the moment is not in this list, and then nothing is
     * redrawn.
     */
    private val onPrivateFeedChanged = Observer<LifeMoment> { obj: LifeMoment ->
        val idx = viewModel.updateAllowOtherSee(obj)
        if (idx != -1) {
            feedAdapter.notifyItemChanged(idx, FeedRefresh.Private)
        }
    }
    /**
     * A feed id of 0 asks for a full reload. Any other id is looked up, removed from the shared
     * list and then from the adapter, in that order, so both agree on positions.
     */
    private val onFeedDeleteEvent = Observer<Int?> { feedId ->
        if (feedId == 0) {
            viewModel.getMyLifeFeed(true)
        } else {
            val deleteIdx = viewModel.lifeMoments.indexOfFirst { item -> item.id == feedId }
            if (deleteIdx != -1) {
                viewModel.lifeMoments.removeAt(deleteIdx)
                notifyFeedDeleted(deleteIdx)
                if (viewModel.lifeMoments.isEmpty()) {
                    viewModel.getMyLifeFeed(true)
                }
            }
        }
    }
    /**
     * Copies the praise state and count from the event into the matching item, then redraws only
     * its praise part.
     */
    private val onPraiseEvent = Observer<FeedManager.PraiseEvent> {
        val praiseIdx = viewModel.lifeMoments.indexOfFirst { item -> item.id == it.feedId }
        if (praiseIdx != -1) {
            viewModel.lifeMoments[praiseIdx].apply {
                praiseState = it.praiseState
                praiseCount = it.praiseCount
            }
            feedAdapter.notifyItemChanged(praiseIdx, FeedRefresh.Praise)
        }
    }
    /**
     * Also closes the open comment dialog, but only when the commented feed is in this list.
     */
    private val onCommentEvent = Observer<FeedManager.CommentEvent> {//评论 更新列表
        val commentIdx = viewModel.lifeMoments.indexOfFirst { item -> item.id == it.feedId }
        if (commentIdx != -1) {
            viewModel.lifeMoments[commentIdx].commentNum = it.commentNum
            dialog?.dismiss()
            feedAdapter.notifyItemChanged(commentIdx, FeedRefresh.Comment)
        }
    }
    /**
     * Marks every moment by the given uid as greeted. No row is redrawn here, so the change shows
     * when a row is next bound.
     */
    private val onUserHeartEvent = Observer<String> {
        viewModel.lifeMoments.forEach { moment ->
            if (moment.uid == it) {
                moment.isGreet = 1
            }
        }

    }

    /**
     * Any post success event reloads the first page, whatever its value.
     */
    private val onPostFeedSuccess = Observer<Boolean?> { viewModel.getMyLifeFeed(true) }
    private fun notifyFeedDeleted(idx: Int) {
        feedAdapter.removeItem(idx)
        // Announces the removal on the "FEED_DELETE" channel.
        LiveEventBus.get<Boolean>("FEED_DELETE").post(true)
    }

    override fun initData() {
        viewModel.getMyLifeFeed(true)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): RefreshListHeaderBinding {
        return RefreshListHeaderBinding.inflate(inflater, container, false)
    }

    override fun initListener() {
        // On each load result the whole list is redrawn, then autoplay runs 1000 ms later, after
        // the new rows are laid out.
        binding.recyclerView.observeLiveState(this, viewModel.resultLiveData, viewModel.lifeMoments) {
            feedAdapter.notifyDataSetChanged()

            val recyclerView = binding.recyclerView.d.recyclerView
            recyclerView.postDelayed(autoPlayTask, 1000)
        }
        viewModel.deletedPosition.observe(this, onItemsUpdated)

        LiveEventBus.get<LifeMoment>("FEED_PRIVATE").observe(this, onPrivateFeedChanged)
        LiveEventBus.get<Boolean?>("post_feed_success").observe(this, onPostFeedSuccess)
        LiveEventBus.get<FeedManager.PraiseEvent>("FEED_PRAISE").observe(this, onPraiseEvent)
        LiveEventBus.get<FeedManager.CommentEvent>("FEED_COMMENT").observe(this, onCommentEvent)
        LiveEventBus.get<Int?>("FEED_DELETE").observe(this, onFeedDeleteEvent)
        LiveEventBus.get<String>("USER_HEART").observe(this, onUserHeartEvent)
    }

    override fun initView() {
        // Reads the profile uid and the hasBottom flag; a missing flag counts as false.
        viewModel.userId = arguments?.getString("uid")
        val hasBottom = arguments?.getBoolean("hasBottom")

        val recyclerView = binding.recyclerView.d.recyclerView
        recyclerView.adapter = feedAdapter

        // With hasBottom true the list gets 24dp top and 80dp bottom padding; otherwise 8dp and
        // 16dp.
        val top = DensityUtils.dp(if (hasBottom == true) 24 else 8)
        val bottom = DensityUtils.dp(if (hasBottom == true) 80 else 16)
        recyclerView.setPadding(
            recyclerView.paddingLeft,
            top,
            recyclerView.paddingRight,
            bottom
        )

        // Lets rows scroll through the padding instead of being clipped at its edge.
        recyclerView.clipToPadding = false
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, RecyclerView.VERTICAL, false)
        setupRecyclerView(recyclerView)

        // A pull to refresh stops the current video before loading the first page again; load more
        // asks for the next page with false.
        binding.recyclerView.onReload = {
            playerView?.player?.stop()
            viewModel.getMyLifeFeed(true)
        }

        binding.recyclerView.onLoadMore = {
            viewModel.getMyLifeFeed(false)
        }

    }

    override fun onPause() {
        super.onPause()
        player?.pause()
        // Drops the pending delayed autoplay.
        binding.recyclerView.d.recyclerView.removeCallbacks(autoPlayTask)
    }

    override fun onResume() {
        super.onResume()
        // Resumes only a player that was already prepared.
        player?.apply {
            // playback state READY
            if (playbackState == 3) {
                player?.play()
            }
        }
    }

    //自动播放
    override fun autoPlayVisible(recyclerView: RecyclerView, position: Int) {
        // Any exception in this scan, such as an index outside the list, is caught by runCatching
        // and ends the scan without playing.
        runCatching {
            // 可见的
            val start = 0
            val visibleCount = recyclerView.childCount

            val localRect = Rect()
            for (i in start until visibleCount) {
                val view = recyclerView[i]
                val tag = view.tag
                // Only rows whose view tag is a LifeMomentAdapter2.ViewHolder are checked. Rows
                // with no adapter position or no video are skipped.
                if (tag is LifeMomentAdapter2.ViewHolder) {
                    AppLogger.logError("test", "mPosition_${tag.bindingAdapterPosition}")
                    val moment = tag.bindingAdapterPosition
                    if (moment == -1) continue
                    val video = viewModel.lifeMoments[moment].video ?: continue

                    tag.binding.contentBinding.root.getLocalVisibleRect(localRect)
                    // A row counts as fully shown only when its content's visible rect starts at 0
                    // and ends at exactly dp(300). For example, a row scrolled 10 pixels off the
                    // top has top 10 and is passed over.
                    if (localRect.top == 0 && localRect.bottom == DensityUtils.dp(300)) {
                        // 已经是同一个了播放，没必要再播放了。
                        if (playerView == tag.binding.contentBinding.playerView &&
                            tag.binding.contentBinding.playerView.player?.isPlaying == true
                        ) continue

                        // Plays the first row that qualifies and stops the scan, so at most one
                        // video starts per call.
                        play(tag.binding.contentBinding, video, position)
                        return
                    }
                    AppLogger.logError("test", "${localRect.top}_${localRect.bottom}")
                }
            }
        }
    }

    /**
     * Lets the base class find the player view inside a row by its R.id.player_view id.
     */
    override fun findPlayerView(itemView: View): StyledPlayerView? {
        return itemView.findViewById(R.id.player_view)
    }

}
