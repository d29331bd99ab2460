/*
 * Shows one moment and its comments in a single vertical list, where a ConcatAdapter stacks
 * topAdapter, holding the moment at position 0, above commentAdapter, both fed from lists held by
 * FeedCommentVM. initView wires the list and the input panel, observeViewModel subscribes to
 * view-model state and to app-wide LiveEventBus keys, and loadData asks the view model for the
 * moment identified by infoId. Event handlers patch the current moment in place and refresh row 0
 * with a FeedRefresh payload naming the changed part. selectedIndex decides whether the input box
 * replies to the moment or to a comment, and onScrollIdle starts playback for a fully visible
 * video player.
 */
package com.garrovia.chat.feed

import app.feed.list.PlainMomentAdapter
import android.graphics.Rect
import android.text.Editable
import android.text.SpannableString
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.effective.android.panel.PanelSwitchHelper
import com.effective.android.panel.view.panel.PanelView
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.garrovia.chat.common.net.entity.FeedRefresh
import com.garrovia.chat.common.net.entity.LifeMoment
import com.garrovia.chat.feed.adapter.FeedDetailCommentAdapter
import app.ui.binding2.ConstraintImagesRecyclerBinding
import commonres.R as CommonR
import databinding.FeedDetailBinding
import app.ui.adapter.CopyAdapter
import app.feed.FeedManager
import app.log.AppLogger.logError
import res.R
import app.route.LifeRoutes
import app.viewscope.dpToPx
import app.feed.vm.FeedCommentVM

/**
 * 动态详情页面。
 *
 * 展示单条动态的完整信息内容及其评论区，支持键盘交互、面板切换以及评论回复。
 */
@Route(path = "/life/detail")
class FeedDetailActivity : BaseFeedActivity<FeedDetailBinding>(), View.OnClickListener {

    private val emojiAdapter by lazy { CopyAdapter(this) }
    /**
     * Built on first access from the view model's comment list, with callbacks that receive this
     * activity so taps on comments can reach the input box and the reply target.
     */
    internal val commentAdapter: FeedDetailCommentAdapter by lazy(LazyThreadSafetyMode.NONE) {
        FeedDetailCommentAdapter(viewModel.comments, FocusInputCallback(this)).apply {
            replyAction = IndexChangeCallback(this@FeedDetailActivity)
        }
    }
    /**
     * Every notifyItemChanged(0, ...) in this class relies on this adapter's single moment row
     * being adapter position 0, which holds because it is first in the ConcatAdapter.
     */
    internal val topAdapter: PlainMomentAdapter by lazy(LazyThreadSafetyMode.NONE) {
        PlainMomentAdapter(viewModel.moments).apply {
            praiseCallback = PositionActionCallback(this@FeedDetailActivity)
            avatarClickCallback = ItemClickCallback(this@FeedDetailActivity, this)
            deleteCallback = PositionCallback(this@FeedDetailActivity)
            commentCallback = FocusPositionCallback(this@FeedDetailActivity)
        }
    }
    internal val viewModel: FeedCommentVM by viewModels()
    /**
     * Read as a string extra and parsed, so "42" gives 42 while a missing or non-numeric value
     * such as "abc" gives -1.
     */
    private val infoId by lazy { intent.getStringExtra("INFO_KEY")?.toIntOrNull() ?: -1 }
    private var emojiPanelBinding: ConstraintImagesRecyclerBinding? = null
    private var panelSwitchHelper: PanelSwitchHelper? = null

    private fun onPrivateMomentChanged(moment: LifeMoment) {
        // 根据收到的动态更新其是否是私有
        val currentMoment = viewModel.getCurrentMoment()
        // Events for any moment other than the one shown are ignored.
        if (currentMoment != null && moment.id == currentMoment.id) {
            viewModel.updateAllowOtherSee(moment)
            topAdapter.notifyItemChanged(0, FeedRefresh.Private)
        }
    }

    private fun onCommentIdChanged(index: Int?) {
        try {
            val selectedIndex = index
            // -1 表示回复动态本身，否则为被回复评论的下标
            if (selectedIndex == -1) {
                // Before the moment is loaded the tip visibility is left untouched.
                if (viewModel.moments.isNotEmpty()) {
                    binding.tvCommentTip.visibility = if (viewModel.getCurrentMoment()?.isShowTips == 1) View.VISIBLE else View.GONE
                }
                binding.etText.setHint(R.string.feed_comment_hint)
            } else {
                val selectedIndexValue = selectedIndex!!
                binding.tvCommentTip.visibility = if (viewModel.comments[selectedIndexValue].isShowTips == 1) View.VISIBLE else View.GONE
                binding.etText.hint = "回复" + viewModel.comments[selectedIndexValue].nickname
            }
            // Typed text is cleared on every target change, including a change back to the moment
            // itself.
            binding.etText.setText("")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun onPraiseChanged(event: FeedManager.PraiseEvent) {
        val currentMoment = viewModel.getCurrentMoment() ?: return
        if (currentMoment.id == event.feedId) {
            currentMoment.praiseState = event.praiseState
            currentMoment.praiseCount = event.praiseCount
        }
        // Once a moment is loaded, row 0 is refreshed after any praise event, whether or not the
        // ids matched.
        topAdapter.notifyItemChanged(0, FeedRefresh.Praise)
    }

    private fun onCommentCountChanged(event: FeedManager.CommentEvent) {
        val currentMoment = viewModel.getCurrentMoment()
        if (currentMoment != null && currentMoment.id == event.feedId) {
            currentMoment.commentNum = event.commentNum
            panelSwitchHelper?.h()
            topAdapter.notifyItemChanged(0, FeedRefresh.Comment)
            // After a matching comment event the count is patched, row 0 is refreshed and the
            // comment list is fetched again.
            viewModel.loadComments()
        }
    }

    private fun onHeartReceived(uid: String?) {
        val currentMoment = viewModel.getCurrentMoment()
        // Matched by the moment author's uid rather than the moment id.
        if (currentMoment != null && currentMoment.uid == uid) {
            currentMoment.isGreet = 1
            topAdapter.notifyItemChanged(0, FeedRefresh.Heart)
        }
    }

    /**
     * 在滚动空闲时重新检查视频 item 的可见性并在必要时开始播放。
     */
    override fun onScrollIdle(recyclerView: RecyclerView, position: Int) {
        try {
            val count = recyclerView.childCount
            val rect = Rect()
            // Walks the attached children in layout order and considers only those whose tag is a
            // moment ViewHolder, then finds the moment through its bindingAdapterPosition.
            for (i in 0 until count) {
                val childAt = recyclerView.getChildAt(i)
                if (childAt.tag is PlainMomentAdapter.ViewHolder) {
                    val v = childAt.tag as PlainMomentAdapter.ViewHolder
                    logError("test", "mPosition_" + v.bindingAdapterPosition)
                    val video = (viewModel.moments[v.bindingAdapterPosition] as LifeMoment).video
                    if (video != null) {
                        v.binding.contentBinding.playerView.getLocalVisibleRect(rect)
                        // A player counts as fully on screen only when its visible rect runs from
                        // 0 to exactly 300dp, so a player scrolled partly off, for example with
                        // top 40, is only logged.
                        if (rect.top == 0 && rect.bottom == dpToPx(300)) {
                            // A player that is already the active one and playing is skipped, and
                            // the scan moves on to later children.
                            if (playerView == v.binding.contentBinding.playerView && v.binding.contentBinding.playerView.player?.isPlaying == true) {
                                continue
                            }
                            play(v.binding.contentBinding, video, position)
                            // Only the first fully visible video that is not already playing is
                            // started.
                            break
                        } else {
                            logError("test", rect.top.toString() + "_" + rect.bottom)
                        }
                    }
                }
            }
        } catch (_: Throwable) {
        }
    }

    /**
     * 初始化底部输入面板（表情列表及输入框监听）。
     * 面板实际显示与隐藏由 PanelSwitchHelper 统一调度。
     */
    private fun initPanel() {
        val emotionPanel = binding.panelEmotion
        // If the emotion panel has no child, emojiPanelBinding stays null and the emoji grid setup
        // below is skipped.
        if (emotionPanel.childCount > 0) {
            val itemBinding = ConstraintImagesRecyclerBinding.bind(emotionPanel.getChildAt(0))
            itemBinding.firstImage.setOnClickListener(this)
            emojiPanelBinding = itemBinding
        }
        binding.etText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                // Whitespace-only text counts as empty, so typing "   " keeps the send button
                // hidden.
                val hasText = editable != null && editable.isNotBlank()
                binding.tvSend.visibility = if (hasText) View.VISIBLE else View.GONE
            }
        })
        binding.tvSend.setOnClickListener(this)
        emojiPanelBinding?.let {
            val recyclerView = it.list
            // The emoji grid shows eight items per row.
            recyclerView.layoutManager = GridLayoutManager(recyclerView.context, 8)
            emojiAdapter.setOnCopyListener(object : CopyAdapter.OnCopyListener {
                override fun onCopy(text: String) {
                    val emoji = text
                    val spannableString = SpannableString(emoji)
                    // The copied emoji is inserted at the cursor's start position instead of
                    // appended to the end.
                    binding.etText.editableText.insert(binding.etText.selectionStart, spannableString)
                }
            })
            recyclerView.adapter = emojiAdapter
        }
        // The helper is built only once, so a repeated call reuses the existing instance.
        if (panelSwitchHelper == null) {
            panelSwitchHelper = PanelSwitchHelper.Builder(window, binding.root)
                .addPanelChangeListener {
                    a { binding.emojiToggle.isSelected = false }
                    f {
                        binding.emojiToggle.isSelected = false
                        viewModel.resetSelection()
                    }
                    g { panelView ->
                        if (panelView is PanelView) {
                            // The emoji toggle is selected only while the panel being shown is the
                            // emotion panel.
                            binding.emojiToggle.isSelected = panelView.id == CommonR.id.panel_emotion
                        }
                    }
                }
                .addContentScrollMeasurer {
                    d { R.id.content_list }
                }
                .E(false)
                .o()
        }
        binding.stateLayout.panelSwitchHelper = panelSwitchHelper
    }

    override fun initView() {
        // The id must be set before loadData or onReload ask the view model to load.
        viewModel.feedId = infoId
        // The detail page loads one moment with its comments, so the list never pages.
        binding.stateLayout.disableLoadMore()
        val recyclerView = binding.stateLayout.d.recyclerView
        // The moment's row, then its comments.
        recyclerView.adapter = ConcatAdapter(topAdapter, commentAdapter)
        recyclerView.setClipToPadding(false)
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, RecyclerView.VERTICAL, false)
        bindRecyclerView(recyclerView)
        // Retrying from the state layout reloads the moment itself.
        binding.stateLayout.onReload = { viewModel.loadFeedInfo() }
        binding.stateLayout.emptyView?.findViewById<TextView>(R.id.btn_empty_action)?.setOnClickListener(this::onEmptyViewClicked)
        // The title bar's more button is given the same click handling as the moment row at
        // position 0.
        binding.titleBar.ivRightMoreBar?.let { topAdapter.setClickListeners(0, it) }
        initPanel()
    }

    override fun observeViewModel() {
        // Two observers are registered on commentsState, each with its own response callback, and
        // both run on every emission.
        viewModel.commentsState.observeWithListeners(this) { setOnResponse(CommentsLoadedCallback(this@FeedDetailActivity)) }
        LiveEventBus.get<LifeMoment>("FEED_PRIVATE").observe(this) { onPrivateMomentChanged(it) }
        viewModel.commentsState.observeWithListeners(this) { setOnResponse(CommentsRefreshCallback(this@FeedDetailActivity)) }
        // Moment loading has separate success and failure callbacks, both holding this activity.
        viewModel.momentState.observeWithListeners(this) {
            setOnSuccess(MomentLoadedCallback(this@FeedDetailActivity))
            setOnFailed(MomentErrorCallback(this@FeedDetailActivity))
        }
        // Each change of the reply target rewrites the tip, hint and text through
        // onCommentIdChanged.
        viewModel.selectedIndex.observe(this) { onCommentIdChanged(it) }
        viewModel.deleteResult.observeWithListeners(this) { setOnSuccess(DeleteSuccessCallback(this@FeedDetailActivity)) }
        LiveEventBus.get<FeedManager.PraiseEvent>("FEED_PRAISE").observe(this) { onPraiseChanged(it) }
        LiveEventBus.get<FeedManager.CommentEvent>("FEED_COMMENT").observe(this) { onCommentCountChanged(it) }
        LiveEventBus.get<String>("USER_HEART").observe(this) { onHeartReceived(it) }
    }

    override fun onClick(view: View?) {
        val id = view?.id
        if (id == R.id.iv_delete) {
            // 模拟键盘删除事件，配合表情面板中的删除按钮使用。
            val down = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)
            val up = KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL)
            binding.etText.onKeyDown(KeyEvent.KEYCODE_DEL, down)
            binding.etText.onKeyUp(KeyEvent.KEYCODE_DEL, up)
        } else if (id == R.id.tv_send) {
            // The text is sent as typed, without trimming.
            viewModel.sendComment(binding.etText.text.toString())
        }
    }

    override fun onPause() {
        super.onPause()
        // Playback of the shared player stops whenever the page leaves the foreground.
        exoPlayer.pause()
    }

    override fun onResume() {
        super.onResume()
        // Playback resumes only from STATE_READY, so an idle or ended player is not restarted.
        if (exoPlayer.playbackState == Player.STATE_READY) {
            exoPlayer.play()
        }
    }

    private fun onEmptyViewClicked(view: View) {
        showMoreDialog()
    }

    private fun showMoreDialog() {
        LifeRoutes.showFeedPostFragment(supportFragmentManager)
    }

    fun getLayoutId(): Int = R.layout.activity_feed_detail

    override fun inflateBinding(): FeedDetailBinding = FeedDetailBinding.inflate(layoutInflater)

    /**
     * Returns null when the view holds no player_view.
     */
    override fun findPlayerInView(view: View): StyledPlayerView? = view.findViewById(R.id.player_view)

    override fun loadData() = viewModel.loadFeedInfo()
}
