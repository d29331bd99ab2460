/*
 * Shows a list of match conversations, seeded from UserManager's follow list and drawn by
 * RecentConversationAdapter. The adapter reads online status and remarks from the view model's
 * onlineUsers map. Online status is pulled by refreshVisibleOnlineStatus, which runs on resume,
 * when scrolling stops and on a repeating 10-second timer; results come back through
 * onlineListLiveData and are merged into the map under lock. Row actions can pin a conversation,
 * which moves it into the pinned list saved through UserManager, or delete it through the Tencent
 * IM conversation manager. Other screens learn of deletions and pins through LiveEventBus posts.
 */
package com.garrovia.chat.home.ui.home.view

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.chat.recent.RecentConversationAdapter
import app.home.ConversationViewModel
import app.home.PageConfig
import app.ui.binding.RefreshListBinding3
import app.user.ImManager
import app.user.UserManager
import app.viewscope.setOnClick
import com.alibaba.android.arouter.facade.annotation.Route
import com.jeremyliao.liveeventbus.LiveEventBus
import com.garrovia.chat.common.base.BaseActivity
import com.garrovia.chat.common.base.BaseDialog
import com.garrovia.chat.common.net.entity.ImRecentConversation
import com.garrovia.chat.common.net.entity.Remark
import com.garrovia.chat.common.util.AppToast
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import popup.ChatPopupBuilder
import resources.AppResources
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Collections
import kotlin.math.max
import kotlin.math.min

/** 消息列表 - 缘分匹配 */
@Route(path = "/contact/match")
class MsgMatchActivity : BaseActivity<RefreshListBinding3>() {

    /**
     * Set to true by checkUnread when any seeded conversation has unread messages; nothing in this
     * class sets it back to false.
     */
    var hasUnread = false
    /**
     * Guards merging into onlineUsers, the visible-range scan of conversations and removal after a
     * successful delete, so these do not interleave.
     */
    private val lock = Any()
    private var adapter: RecentConversationAdapter? = null
    /**
     * The adapter gets this same list instance, so removals and clears made here show up after the
     * next notifyDataSetChanged.
     */
    private var conversations = Collections.synchronizedList(ArrayList<ImRecentConversation>())
    private val viewModel by viewModels<ConversationViewModel>()
    /**
     * Built when the activity is constructed; refreshVisibleOnlineStatus reads its visible
     * positions, so it must be the manager attached to the RecyclerView.
     */
    private val layoutManager = LinearLayoutManager(this)

    override fun inflateBinding() = RefreshListBinding3.inflate(layoutInflater)

    override fun initData() {

    }

    override fun initView() {
        // Filled before the adapter is created so the first layout already has rows.
        conversations.addAll(UserManager.instance.getFollowList())
        binding.titleBar.tvTitleBar?.text = "缘分匹配"
        binding.refreshLayout.setEnableRefresh(false)
        binding.refreshLayout.setEnableLoadMore(false)

        binding.recyclerView.apply {
            this.layoutManager = this@MsgMatchActivity.layoutManager
            // The first callback opens a chat for a row; the second receives the row and its view
            // and opens the pin/delete popup.
            this@MsgMatchActivity.adapter = RecentConversationAdapter(
                context,
                conversations,
                viewModel.onlineUsers,
                { startChat(it) },
                { conv, view -> showItemMenu(conv, view) }
            )
            adapter = this@MsgMatchActivity.adapter
        }

        // Runs after seeding so the clear button's colour and enabled state match whether the list
        // is empty.
        checkUnread()
        updateEmptyState()
        // 初始化加载完成后触发首次在线状态刷新
        binding.recyclerView.post { refreshVisibleOnlineStatus() }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun observeViewModel() {
        // Only updates a user already present in onlineUsers; a remark for an unknown uid is
        // dropped, but the list is still redrawn.
        LiveEventBus.get<Remark>("USER_SET_REMARK").observe(this) { remark ->
            synchronized(lock) {
                viewModel.onlineUsers[remark.targetUid]?.remark = remark.remark
                adapter?.notifyDataSetChanged()
            }
        }
        // Empty or null results are ignored. Non-empty ones are merged on an IO coroutine, and the
        // redraw is posted to Main because the adapter must be touched on the UI thread. Any
        // exception is swallowed by runCatching.
        viewModel.onlineListLiveData.observe(this) {
            if (!it.list.isNullOrEmpty()) {
                lifecycleScope.launch(Dispatchers.IO) {
                    kotlin.runCatching {
                        synchronized(lock) {
                            it.list?.forEach { item ->
                                viewModel.onlineUsers[item.userId] = item
                            }
                            lifecycleScope.launch(Dispatchers.Main) {
                                adapter?.notifyDataSetChanged()
                            }
                        }
                    }
                }
            }
        }

        // Confirming clears the local list, posts MATCH_DELETE_ALL_DATA with an empty payload,
        // then disables the button and shows the empty text.
        binding.titleBar.setRightTvClick {
            runCatching {
                BaseDialog.create(
                    this,
                    contentTxt = "是否清空缘分列表",
                    confirmTxt = "清空",
                    onConfirm = {
                        conversations.clear()
                        LiveEventBus.get<String>("MATCH_DELETE_ALL_DATA").post("")
                        adapter?.notifyDataSetChanged()
                        updateClearButton()
                        updateEmptyState()
                    }
                )
            }
        }

        // 监听列表滚动，滚动停止后触发在线状态刷新
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Refreshes only once the list comes to rest, not on every scroll frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    refreshVisibleOnlineStatus()
                }
            }
        })
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onResume() {
        super.onResume()
        // Also restarts the 10-second chain that onStop cancelled.
        refreshVisibleOnlineStatus()
    }

    // 定时刷新任务
    private val refreshTask = object : Runnable {
        // Each run calls refreshVisibleOnlineStatus, which schedules the next run, so the task
        // keeps repeating until its callback is removed.
        override fun run() {
            refreshVisibleOnlineStatus()
        }

        // Removing before posting keeps at most one run pending, so calls from resume, scroll and
        // the timer do not stack up.
        fun scheduleRefresh() {
            binding.root.removeCallbacks(this)
            binding.root.postDelayed(this, 10 * 1000L)
        }
    }

    /**
     * Example: with rows 10–14 visible, endIndex is 15. If any of those rows needs a status, the
     * window widens to start = max(0, 10−5) = 5 and end = min(size, 15+10) = 25, and ids from rows
     * 5–24 are requested. When nothing is laid out, the first position is RecyclerView.NO_POSITION
     * (−1), subList throws, and the failure is only printed.
     */
    private fun refreshVisibleOnlineStatus() {
        // 重新安排10秒后的下一次刷新
        refreshTask.scheduleRefresh()
        synchronized(lock) {
            runCatching {
                val textUserIds: MutableList<String> = ArrayList()
                val startIndex = layoutManager.findFirstVisibleItemPosition()
                // When the last visible position is 0 the whole list is taken as the visible
                // range, so a single-row or not-yet-laid-out list still gets its ids checked;
                // subList treats the end as exclusive, so one is added to include the last visible
                // row otherwise.
                val endIndex = layoutManager.findLastVisibleItemPosition().let { if (it == 0) conversations.size else it + 1 }
                conversations.subList(startIndex, endIndex).forEach {
                    // Rows count when hasGetOnlineStatus, checked against the current map, returns
                    // true.
                    if (it.hasGetOnlineStatus(viewModel.onlineUsers)) {
                        textUserIds.add(it.userId)
                    }
                }
                // The first pass only decides whether a request is needed. The list is then
                // rebuilt from the wider window so rows just off screen are fetched in the same
                // request.
                if (textUserIds.isNotEmpty()) {
                    textUserIds.clear()
                    val start = max(0, startIndex - (endIndex - startIndex))
                    val end = min(conversations.size, endIndex + (endIndex - start))
                    conversations.subList(start, end).forEach {
                        if (it.hasGetOnlineStatus(viewModel.onlineUsers)) {
                            textUserIds.add(it.userId)
                        }
                    }
                    // The answer arrives later through onlineListLiveData and is merged there.
                    viewModel.fetchUserOnlineStatus(textUserIds)
                }
            }.onFailure {
                it.printStackTrace()
            }
        }
    }

    private fun startChat(conversation: ImRecentConversation) {
        // The id "1001" is routed to ImManager.sendSystemNotification and every other id opens a
        // p2p chat; a null faceUrl is passed as an empty string.
        if (conversation.userId == "1001") {
            ImManager.sendSystemNotification(conversation.userId, conversation.faceUrl ?: "", conversation.showName)
        } else {
            ImManager.openP2pChat(conversation.userId, conversation.faceUrl ?: "", conversation.showName)
        }
    }

    /**
     * Shows the status text in place of the list when there are no conversations.
     */
    private fun updateEmptyState() {
        if (conversations.isEmpty()) {
            binding.recyclerView.visibility = View.GONE
            binding.statusText.visibility = View.VISIBLE
        } else {
            binding.recyclerView.visibility = View.VISIBLE
            binding.statusText.visibility = View.GONE
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun checkUnread() {
        runCatching {
            conversations.forEach {
                if (it.unreadCount > 0) hasUnread = true
            }
            updateClearButton()
        }
    }

    /**
     * Both branches set the same label; only the colour and the title bar's enabled state depend
     * on whether the list is empty.
     */
    private fun updateClearButton() {
        if (conversations.isEmpty()) {
            binding.titleBar.rightText = "清空列表"
            binding.titleBar.setRightTextColor(AppResources.ColorRes.textDisabled)
            binding.titleBar.isEnabled = false
        } else {
            binding.titleBar.rightText = "清空列表"
            binding.titleBar.setRightTextColor(AppResources.ColorRes.textEnabled)
            binding.titleBar.isEnabled = true
        }
    }

    /**
     * Reuses a shared popup layout: the clear item and its divider are hidden, and the title item
     * toggles pinning.
     */
    private fun showItemMenu(conversation: ImRecentConversation, anchorView: View) {
        val popup = ChatPopupBuilder.builder()
            .setContentView(this, AppResources.Layout.popupMenuLayout)
            .setOutsideTouchable(true)
            .build()

        val tvTitle = popup.contentView.findViewById<TextView>(AppResources.IdRes.tvTitle)
        val ivClear = popup.contentView.findViewById<TextView>(AppResources.IdRes.tvClear)
        val v1 = popup.contentView.findViewById<View>(AppResources.IdRes.tvLine1)
        ivClear.isVisible = false
        v1.isVisible = false

        tvTitle.text=if (conversation.isPinned) "取消置顶" else "置顶"

        popup.contentView.findViewById<View>(AppResources.IdRes.tvDelete).setOnClick {
            popup.dismiss()
            confirmDelete(conversation)
        }

        tvTitle.setOnClick {
            /**
             * 判断是否已达到最大置顶数量
             */
            val temp = ArrayList<ImRecentConversation>()
            temp.addAll(UserManager.instance.getRecentConversations())
            val pinnedList=ArrayList<ImRecentConversation>()
            for (item in temp){
                if (item.isPinned) pinnedList.add(item)
            }
            // The limit counts pinned items in UserManager's recent conversations, not in this
            // list. Unpinning is always allowed.
            if (pinnedList.size>=PageConfig.pageSize&&!conversation.isPinned){
                AppToast.show("置顶列表已达上限")
                return@setOnClick
            }


            // Flipped before the request so the callback can read the new state; a failed request
            // flips it back.
            conversation.isPinned = !conversation.isPinned

            viewModel.pinConversation(
                userId = conversation.conversationID,
                conversationPinned = conversation.isPinned
            ) {
                if (!it) {
                    conversation.isPinned = !conversation.isPinned
                    return@pinConversation
                }
                //置顶和取消置顶都要更新conversations列表中的数据
                if (it && conversation.isPinned) {//请求成功并且是置顶
                    //置顶后从当前列表中移除
                    conversations.remove(conversation)
                    if (conversations.isNotEmpty())
                        adapter?.notifyDataSetChanged()
                    updateEmptyState()
                }


                // Rebuilt from the stored pinned list on every success. Pinning puts the
                // conversation at the head, unpinning removes it, and the result is saved before
                // REFRESH_PINNED_LIST is posted.
                val conversationList = Collections.synchronizedList(ArrayList<ImRecentConversation>())
                conversationList.addAll(UserManager.instance.getPinnedListLoaded())

                if (conversation.isPinned) {//置顶时要添加到列表头部
                    conversationList.add(0, conversation)
                } else {//取消置顶时需要从列表中删除该数据
                    // When no entry matches, targetIndex stays -1 and nothing is removed; the
                    // loop keeps scanning after a match, so the last matching index
                    // wins.
                    var targetIndex=-1
                    conversationList.forEachIndexed { index, item ->
                        if (item.userId==conversation.userId){
                            targetIndex=index
                            return@forEachIndexed
                        }
                    }
                    if (targetIndex >= 0)
                        conversationList.removeAt(targetIndex)
                }
                //重新保存本地置顶列表数据
                UserManager.instance.savePinnedList(conversationList)
                //通知刷新置顶列表
                LiveEventBus.get<ImRecentConversation>("REFRESH_PINNED_LIST").post(conversation)
            }
            // The popup closes right away and does not wait for the pin request to finish.
            popup.dismiss()
        }

        popup.showAtAnchorView(anchorView, 3, 0)
    }

    @SuppressLint("UseRequireInsteadOfGet")
    private fun confirmDelete(c: ImRecentConversation) {
        // Deletion only starts after the user confirms this dialog.
        BaseDialog.create(
            this, titleTxt = "",
            contentTxt = getString(AppResources.StringRes.deleteConversationFormat, c.showName),
            cancelTxt = getString(AppResources.StringRes.cancel),
            confirmTxt = getString(AppResources.StringRes.delete),
            onConfirm = {
                deleteConversation2(c)
            }
        )
    }

    private fun deleteConversation2(conversation: ImRecentConversation) {
        // The local list changes only after the SDK reports success. onError does nothing, so on
        // failure the row stays and no event is posted.
        V2TIMManager.getConversationManager().deleteConversation(
            conversation.conversationID,
            object : V2TIMCallback {
                @SuppressLint("NotifyDataSetChanged")
                override fun onSuccess() {
                    runCatching {
                        synchronized(lock) {
                            conversations.remove(conversation)
                            LiveEventBus.get<ImRecentConversation>("MATCH_DELETE_DATA").post(conversation)
                            // When the last row is removed the redraw is skipped and
                            // updateEmptyState hides the list instead.
                            if (conversations.isNotEmpty())
                                adapter?.notifyDataSetChanged()
                            updateEmptyState()
                        }
                    }.onFailure {
                        it.printStackTrace()
                    }
                }

                override fun onError(code: Int, desc: String?) {}
            })
    }

    override fun onStop() {
        // Removing the task itself is enough here, because at most one run is ever pending.
        super.onStop()
        // Stops the periodic refresh while hidden; it resumes in onResume, when a scroll settles or
        // when something else calls refreshVisibleOnlineStatus again.
        binding.root.removeCallbacks(refreshTask)
    }

    override fun onDestroy() {
        // Clears every callback and message on the root's handler, including refreshTask, before
        // teardown; the handler is null once the view is detached, so the call is skipped then.
        binding.root.handler?.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
}
