/*
 * Shows the shared recent-contact view model's conversations in two lists, pinned ones above and
 * the rest below, with both adapters reading one online-status map. Each new list from
 * unreadConversations is split by isPinned into the two backing lists, which are cleared and
 * refilled in place. Online-status answers are merged into the map. When the lower list stops
 * scrolling, the fragment asks for the status of the pinned rows and the visible lower rows. A
 * long press deletes the conversation through the IM SDK and drops it from whichever list holds
 * it.
 */
package com.garrovia.chat.home.ui.home.view

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.chat.recent.RecentConversationAdapter
import app.home.RecentContactViewModel
import app.ui.binding.RefreshListHeaderBinding
import app.user.ImManager
import com.garrovia.chat.common.base.BaseFragment
import com.garrovia.chat.common.net.entity.ImRecentConversation
import com.garrovia.chat.home.ui.home.dialog.RecentContactDialog
import com.lxj.xpopup.XPopup
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import kotlinx.coroutines.launch
import kotlin.math.max
import kotlin.math.min

/**
 * The recent conversations of the messages tab: pinned conversations in the upper list, the
 * others below, each with its last message and unread count. A tap opens the chat, a long press
 * offers to delete the conversation.
 */
class RecentContactFragment : BaseFragment<RefreshListHeaderBinding>() {

    /**
     * Scoped to the host activity, so this fragment works on the same instance as the activity and
     * any sibling fragment that asks for the activity's one.
     */
    private val viewModel by activityViewModels<RecentContactViewModel>()
    /**
     * Both lists are handed to their adapters by reference and refilled in place. Reassigning them
     * would leave the adapters showing the old lists.
     */
    private val conversations = mutableListOf<ImRecentConversation>()
    private val pinnedConversations = mutableListOf<ImRecentConversation>()
    /**
     * Kept so the deletion handler can notify the upper list; the lower adapter is read back from
     * its RecyclerView.
     */
    var pinnedAdapter: RecentConversationAdapter? = null

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        RefreshListHeaderBinding.inflate(inflater, container, false)

    override fun initView() {
        // Only pull-to-refresh is used, and it reloads from the start.
        binding.refreshLayout.setEnableLoadMore(false)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = newAdapter(conversations)
        binding.secondRecyclerView.layoutManager = LinearLayoutManager(context)
        pinnedAdapter = newAdapter(pinnedConversations)
        binding.secondRecyclerView.adapter = pinnedAdapter
        binding.refreshLayout.setOnRefreshListener {
            // Resetting nextSeq restarts paging from the first page. The refresh indicator closes
            // at once, not when the data arrives.
            viewModel.nextSeq = 0
            viewModel.loadConversations()
            it.finishRefresh()
        }
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Runs once each time scrolling stops, not on every scroll step.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) refreshVisibleOnlineStatus()
            }
        })
    }

    /**
     * A tap opens the chat and a long press shows the delete menu; the position argument is
     * ignored.
     */
    private fun newAdapter(list: MutableList<ImRecentConversation>) = RecentConversationAdapter(
        requireContext(), list, viewModel.onlineUsers, { startChat(it) }, { conversation, _ -> showItemMenu(conversation) }
    )

    override fun initData() {
        viewModel.registerConversationListener()
        viewModel.registerMessageListener()
        viewModel.loadConversations()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initListener() {
        viewModel.unreadConversations.observe(viewLifecycleOwner) { list ->
            pinnedConversations.clear()
            // Each conversation lands in exactly one of the two lists, by its isPinned flag.
            pinnedConversations.addAll(list.filter { it.isPinned })
            conversations.clear()
            conversations.addAll(list.filter { !it.isPinned })
            // Only the lower adapter is notified here; RecentConversationCoroutine is then
            // launched in the fragment's lifecycle scope.
            binding.recyclerView.adapter?.notifyDataSetChanged()
            lifecycleScope.launch { RecentConversationCoroutine(this@RecentContactFragment)(this) }
        }
        // Entries are keyed by userId, so a later status for the same user replaces the earlier
        // one.
        viewModel.onlineLiveData.observe(viewLifecycleOwner) { response ->
            response.list?.forEach { viewModel.onlineUsers[it.userId] = it }
            lifecycleScope.launch { RefreshRecentAdaptersCoroutine(this@RecentContactFragment)(this) }
        }
    }

    /** Shows the empty text when neither list has a conversation. */
    fun updateEmptyStateOf() {
        // The empty text shows only when both lists are empty. The pinned list is hidden whenever
        // it is empty, even if the lower list has rows.
        val empty = conversations.isEmpty() && pinnedConversations.isEmpty()
        binding.emptyText.visibility = if (empty) View.VISIBLE else View.GONE
        binding.secondRecyclerView.visibility = if (pinnedConversations.isEmpty()) View.GONE else View.VISIBLE
    }

    /** Asks for the online status of the visible conversations whose status is not known yet. */
    fun refreshVisibleOnlineStatus() {
        val layoutManager = binding.recyclerView.layoutManager as? LinearLayoutManager ?: return
        if (conversations.isEmpty()) return
        // With 10 conversations and rows 3 to 7 on screen, subList(3, 8) takes those five. If the
        // layout reports no visible position (-1), first and last both become 0, so one row is
        // taken instead of a negative range.
        val first = max(0, layoutManager.findFirstVisibleItemPosition())
        val last = min(conversations.size - 1, max(first, layoutManager.findLastVisibleItemPosition()))
        // Pinned conversations are always included, visible or not; every candidate is then
        // filtered by hasGetOnlineStatus against the shared map.
        val userIds = (pinnedConversations + conversations.subList(first, last + 1))
            .filter { it.hasGetOnlineStatus(viewModel.onlineUsers) }
            .map { it.userId }
        // No request goes out when nothing passes the filter.
        if (userIds.isNotEmpty()) viewModel.getUserOnlineStatus(userIds)
    }

    private fun startChat(conversation: ImRecentConversation) {
        // The conversation is marked read before the chat opens, whichever screen it routes to.
        viewModel.markConversationAsRead(conversation.userId)
        // This id is routed to the notification screen instead of a one-to-one chat.
        if (conversation.userId == "1001") {
            // A missing face URL is passed as an empty string on both paths.
            ImManager.sendSystemNotification(conversation.userId, conversation.faceUrl ?: "", conversation.showName)
        } else {
            ImManager.openP2pChat(conversation.userId, conversation.faceUrl ?: "", conversation.showName)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun showItemMenu(conversation: ImRecentConversation) {
        XPopup.Builder(requireContext()).asCustom(RecentContactDialog(requireContext()) {
            // The deletion goes straight to the IM SDK; on an error the lists are left as they
            // were.
            V2TIMManager.getConversationManager().deleteConversation(conversation.conversationID, object : V2TIMCallback {
                override fun onSuccess() {
                    // Removes by equality from both lists, since the conversation sits in only
                    // one, then refreshes both adapters and the empty state.
                    conversations.remove(conversation)
                    pinnedConversations.remove(conversation)
                    binding.recyclerView.adapter?.notifyDataSetChanged()
                    pinnedAdapter?.notifyDataSetChanged()
                    updateEmptyStateOf()
                }

                override fun onError(code: Int, desc: String?) {
                }
            })
        }).show()
    }
}
