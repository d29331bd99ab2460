/*
 * Shows a fixed snapshot of conversations copied from UserManager's unread list, with online
 * status, a one-tap mark-as-read action and a per-item pin/delete popup. The adapter shares two
 * things with this class: the synchronized conversations list and viewModel.onlineUsers, so any
 * change to either appears after a notify. Online status is requested for the visible range after
 * the first layout, on resume, when scrolling stops and every ten seconds. Replies come back
 * through onlineListLiveData and are merged into the map off the main thread. The lock object
 * serializes map merges, remark patches, range scans and deletions.
 */
package com.garrovia.chat.home.ui.home.view

import app.chat.recent.RecentConversationAdapter
import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.jeremyliao.liveeventbus.LiveEventBus
import com.garrovia.chat.common.base.BaseActivity
import com.garrovia.chat.common.base.BaseDialog
import com.garrovia.chat.common.net.entity.ImRecentConversation
import com.garrovia.chat.common.net.entity.Remark
import com.garrovia.chat.common.util.AppToast
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import androidx.core.content.ContextCompat as ResourceUtils
import app.ui.binding.RefreshPageBinding
import app.viewscope.singleClick
import kotlin.math.max
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.user.ImManager
import app.user.UserManager
import popup.ChatPopupBuilder
import res.R
import app.home.ConversationViewModel
import app.home.PageConfig

/**
 * ARouter registers this activity under this path, so navigating by the path string opens it.
 */
@Route(path= "/contact/reply")
class MsgNoReplyActivity : BaseActivity<RefreshPageBinding>() {

    /**
     * Created in initView. Every use goes through ?., so calls made before initView do nothing.
     */
    private var adapter: RecentConversationAdapter? = null

    private val viewModel by viewModels<ConversationViewModel>()
    private val layoutManager = LinearLayoutManager(this)
    /**
     * Monitor shared by the remark observer, the online-status merge, loadVisibleOnlineStatus and
     * the delete success callback.
     */
    private val lock = Any()

    /**
     * Set to true only by checkUnread and back to false only by the title bar click, which does
     * nothing while it is false.
     */
    var isUnread = false
    /**
     * The adapter holds this same list instance, so removing an item here changes what it renders
     * on the next notify.
     */
    private var conversations = java.util.Collections.synchronizedList(ArrayList<ImRecentConversation>())
    override fun initData() {
    }

    override fun initView() {
        // addAll copies the entries once. Items added to UserManager's list later do not appear
        // here.
        conversations.addAll(UserManager.instance.getUnreadList())
        binding.titleBar.tvTitleBar?.text= "未回复消息"
        // Both gestures are disabled because the page never reloads its snapshot.
        binding.refreshLayout.setEnableRefresh(false)
        binding.refreshLayout.setEnableLoadMore(false)
        binding.recyclerView.let { recyclerView ->
            recyclerView.layoutManager = layoutManager
            adapter = RecentConversationAdapter(
                recyclerView.context,
                conversations,
                viewModel.onlineUsers,
                { openConversation(it) },
                { conversation, view -> showConversationMenu(conversation, view) },
            )
            recyclerView.adapter = adapter
        }
        // Must run after the list is filled, or the read-all button is left in its disabled state.
        checkUnread()
        updateEmptyView()
        // Posting waits for the first layout pass. Before it, the layout manager has no visible
        // positions to report.
        binding.recyclerView.post {
            loadVisibleOnlineStatus()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun observeViewModel() {
        // Copies the new remark onto the cached online entry for that uid. If there is no entry,
        // only the redraw happens.
        LiveEventBus.get<Remark>("USER_SET_REMARK").observe(this) { remark: Remark ->
            synchronized(lock) {
                viewModel.onlineUsers[remark.targetUid]?.let {
                    it.remark = (remark.remark)
                }
                adapter?.notifyDataSetChanged()
            }
        }

        // Null or empty replies are ignored. Entries are written into the shared map on a
        // background dispatcher, and a later bean with the same userId overwrites an earlier one.
        // The notify is posted back to Main because the adapter must be touched on the UI thread.
        viewModel.onlineListLiveData.observe(this) { response ->
            if (!response.list.isNullOrEmpty()) {
                lifecycleScope.launch(Dispatchers.Default) {
                    kotlin.runCatching {
                        synchronized(lock) {
                            response.list?.let { list ->
                                for (bean in list) {
                                    viewModel.onlineUsers.run {
                                        this[bean.userId] = bean
                                    }
                                }
                            }
                            lifecycleScope.launch(Dispatchers.Main) {
                               adapter?.notifyDataSetChanged()
                            }
                        }

                    }
                }

            }
        }

        // Zeroes each conversation's local unread count and asks the view model to mark that user
        // as read, then greys out the button and redraws.
        binding.titleBar.setRightTvClick {
            kotlin.runCatching {
                if (isUnread) {
                    isUnread = false
                    for (conversation in conversations) {
                        if (conversation.unreadCount > 0) {
                            conversation.unreadCount = (0)
                            viewModel.markAsRead(conversation.userId)
                        }
                    }
                    updateReadAllButton(false)
                    adapter?.notifyDataSetChanged()
                }
            }
        }

        // Only the idle state triggers a load, so a fling causes one request when it settles, not
        // one per frame.
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    loadVisibleOnlineStatus()
                }
            }
        })
    }

    override fun inflateBinding() = RefreshPageBinding.inflate(layoutInflater)

    // Reloads the online status of the visible items every 10 seconds
    private val refreshRunnable = object : Runnable {
        // The pending copy is removed before posting, so at most one is queued. Calls from
        // scrolling or onResume restart the ten-second wait instead of stacking. Because run
        // reaches schedule again through loadVisibleOnlineStatus, the cycle repeats until the
        // callback is removed.
        fun schedule() {
            binding.root.removeCallbacks(this)
            binding.root.postDelayed(this, 10_000)
        }

        override fun run() {
            loadVisibleOnlineStatus()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onResume() {
        super.onResume()
        // Besides loading, this re-arms the periodic timer that onStop removed.
        loadVisibleOnlineStatus()
    }

    override fun onDestroy() {
        // Passing null clears every callback and message queued on the root view's handler,
        // including refreshRunnable. The handler is null when the view is detached, and then
        // nothing runs.
        binding.root.handler?.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun onStop() {
        super.onStop()
        // Stops the periodic refresh while hidden; onResume re-arms it.
        binding.root.removeCallbacks(refreshRunnable)
    }

    /**
     * Reschedules the timer first, so the periodic cycle continues even if the scan below throws.
     * Any exception, including an out-of-range subList, is caught and only printed.
     */
    private fun loadVisibleOnlineStatus() {
        refreshRunnable.schedule()
        synchronized(lock) {
            kotlin.runCatching {
                val needLoadOnlineStatuses = ArrayList<String>()
                val firstIndex = layoutManager.findFirstVisibleItemPosition()
                var lastIndex = layoutManager.findLastVisibleItemPosition()
                // A last position of 0 is replaced by the list size, so the scan covers the whole
                // list.
                if (lastIndex == 0) {
                    lastIndex = conversations.size
                }
                // subList's end is exclusive, so one is added to include the last visible row,
                // capped at the list size.
                for (conversation in conversations.subList(firstIndex, Math.min(conversations.size, lastIndex + 1))) {
                    // A user id is collected whenever hasGetOnlineStatus returns true for that
                    // conversation against the cached map.
                    if (conversation.hasGetOnlineStatus(viewModel.onlineUsers)) {
                        needLoadOnlineStatuses.add(conversation.userId)
                    }
                }

                // The first pass only decides whether to fetch. The request itself covers a wider
                // range. For example, with rows 5–9 visible and 30 items: buffer 4, start max(0,
                // 1) = 1, end min(30, 9 + 8) = 17, so subList(1, 17) is scanned.
                if (needLoadOnlineStatuses.isNotEmpty()) {
                    // Widen the range by the visible count on both sides
                    needLoadOnlineStatuses.clear()
                    val BufferLength = (lastIndex - firstIndex)
                    val realFirstIndex = max(0, firstIndex - BufferLength)
                    val realLastIndex = Math.min(conversations.size, lastIndex + (lastIndex - realFirstIndex))
                    for (conversation in conversations.subList(realFirstIndex, realLastIndex)) {
                        if (conversation.hasGetOnlineStatus(viewModel.onlineUsers)) {
                            needLoadOnlineStatuses.add(conversation.userId)
                        }
                    }
                    // Sent as one batched request. Results return through onlineListLiveData and
                    // are merged in observeViewModel.
                    viewModel.fetchUserOnlineStatus(needLoadOnlineStatuses)
                }
            }.onFailure {
                it.printStackTrace()
            }
        }
    }

    /**
     * User id "1001" goes through sendSystemNotification and every other id through openP2pChat. A
     * null faceUrl is passed as an empty string.
     */
    private fun openConversation(conversation: ImRecentConversation) {
        if(conversation.userId == "1001"){
            ImManager.sendSystemNotification(conversation.userId,conversation.faceUrl ?: "",conversation.showName)
        }else{
            ImManager.openP2pChat(conversation.userId,conversation.faceUrl ?: "",conversation.showName)
        }

    }

    /**
     * Called after every removal, so the status text replaces the list once the last item is gone.
     */
    private fun updateEmptyView() {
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
        kotlin.runCatching {
            for (conversation in conversations) {
                if (conversation.unreadCount > 0) {
                    isUnread = (true)
                }
            }
            updateReadAllButton(isUnread)
        }
    }

    /**
     * Swaps the label and colour and also enables or disables the whole title bar, not just its
     * right text.
     */
    private fun updateReadAllButton(hasUnread: Boolean) {
        if (hasUnread) {
            binding.titleBar.rightText = "一键已读"
            binding.titleBar.setRightTextColor(R.color.text_enabled)
            binding.titleBar.isEnabled = true
        } else {
            binding.titleBar.rightText = "全部已读"
            binding.titleBar.setRightTextColor(R.color.text_disabled)
            binding.titleBar.isEnabled = false
        }
    }

    /**
     * The clear item and its divider are hidden. The pin label and icon follow the conversation's
     * current pinned state.
     */
    private fun showConversationMenu(conversation: ImRecentConversation, anchor: View) {
        val popupBuilder = ChatPopupBuilder
            .builder()
            .setContentView(this,R.layout.popup_conversation_menu)
            .setOutsideTouchable(true)
            .build()
        val tvClear: TextView = popupBuilder.getContentView().findViewById(R.id.tvClear)
        val tvLine1: View = popupBuilder.getContentView().findViewById(R.id.tvLine1)
        tvClear.visibility = View.GONE
        tvLine1.visibility = View.GONE
        val tvPin: TextView = popupBuilder.getContentView().findViewById(R.id.tvPin)
        tvPin.text = if (conversation.isPinned) {
            "取消置顶"
        } else {
            "置顶"
        }
        if (conversation.isPinned) {
            tvPin.setCompoundDrawablesWithIntrinsicBounds(
                ResourceUtils.getDrawable(this, R.mipmap.ic_unpin),
                null,
                null,
                null,
            )
        }
        // The popup is dismissed before the confirmation dialog opens, so the two are never shown
        // together.
        popupBuilder.getContentView().findViewById<View>(R.id.tvDelete).singleClick { view ->
            popupBuilder.dismiss()
            showDeleteConfirm(conversation)
        }
        tvPin.singleClick { view ->
            val pinnedList = arrayListOf<ImRecentConversation>()
            pinnedList.addAll(UserManager.instance.getFriendList())
            val arrayList = pinnedList.filter {
                it.isPinned
            }
            if (arrayList.size >= PageConfig.pageSize && !conversation.isPinned) {
                AppToast.show("置顶列表已达上限")
                return@singleClick
            }
            // The flag flips before the server call and is rolled back if the call fails.
            conversation.isPinned = (!conversation.isPinned)
            // On failure the flag is flipped back. A successful pin removes the item from this
            // screen, while a successful unpin leaves it in place. When the list becomes empty,
            // the notify is skipped and updateEmptyView hides the list.
            viewModel.pinConversation(conversation.conversationID, conversation.isPinned) { isSuccess ->
                if (!isSuccess) conversation.isPinned = (!conversation.isPinned)
                if (isSuccess && conversation.isPinned) {
                    conversations.remove(conversation)
                    if (conversations.isNotEmpty()) {
                        adapter?.notifyDataSetChanged()
                    }
                    updateEmptyView()
                }
            }
            popupBuilder.dismiss()
        }

        // Shows the popup at the tapped row with offsets 3 and 0.
        popupBuilder.showAtAnchorView(anchor, 3, 0)
    }

    @SuppressLint("UseRequireInsteadOfGet")
    private fun showDeleteConfirm(c: ImRecentConversation) {
        val title = ""
        val content: String = getString(R.string.delete_conversation_content,c.showName)
        val yesString = getString(R.string.cancel)
        val noString = getString(R.string.delete)
        BaseDialog.create(this, title, content, yesString, noString, onConfirm = {
                deleteConversation(c)
            }
        )
    }

    /**
     * Deletes the conversation through the IM SDK. On success, the item is removed under the lock
     * and broadcast on the NO_REPLY_DELETE_DATA event key. onError has an empty body, so a failed
     * delete leaves the list as it was.
     */
    private fun deleteConversation(b: ImRecentConversation) {
        V2TIMManager.getConversationManager()
            .deleteConversation(b.conversationID, object : V2TIMCallback {
                @SuppressLint("NotifyDataSetChanged")
                override fun onSuccess() {
                    runCatching {
                        synchronized(lock) {
                            conversations.remove(b)
                            LiveEventBus.get<ImRecentConversation>("NO_REPLY_DELETE_DATA").post(b)
                            if (conversations.isNotEmpty()) {
                                adapter?.notifyDataSetChanged()
                            }
                            updateEmptyView()
                        }
                    }.onFailure {
                        it.printStackTrace()
                    }
                }

                override fun onError(code: Int, desc: String?) {}
            })
    }
}
