/*
 * Shows one conversation's messages in a list so the user can tick the ones to report, and closes
 * the screen once the selection is within the allowed count. Setup reads the peer key from the
 * activity intent and builds the adapter over the fragment's message list. It then asks the
 * activity-scoped view model for chat info and the first page of history. Two LiveData streams
 * feed the list: history pages are prepended and C2C pages appended, each filtered on a background
 * coroutine under a lock and applied on the main thread. Selected messages live in the
 * ReportIMManager singleton, whose emptiness decides whether the title button is enabled.
 */
package com.garrovia.chat.im.view

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import chat.message.adapter.ChatMessageAdapter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.garrovia.chat.common.base.BaseFragment
import com.garrovia.chat.common.net.entity.ImMessageInfo
import com.garrovia.chat.common.util.AppToast
import com.garrovia.chat.im.widget.AutoHidePanelRecyclerView
import com.garrovia.chat.im.widget.CustomLinearLayoutManager
import app.im.vm.MessageReportViewModel
import app.user.ReportIMManager
import app.viewscope.onClick
import listener.OnItemClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ui.binding.ChatListBinding

class MessageReportFragment :
    BaseFragment<ChatListBinding>() {

    companion object {
        @JvmStatic
        fun create() = MessageReportFragment()
    }

    /**
     * Scoped to the activity, so fragments of the same activity see the same loaded counts and
     * LiveData.
     */
    val viewModel by activityViewModels<MessageReportViewModel>()

    /**
     * Kept as fields so setSelectionMode and setSelectAllStatus can reach them; both stay null
     * until initView runs initAdapter.
     */
    var adapter: ChatMessageAdapter? = null
    var layoutManager: CustomLinearLayoutManager? = null

    /**
     * Messages whose userId differs from this key are dropped; when it is null no chat info is
     * requested.
     */
    var infoKey: String? = null
    /**
     * Backing list handed to the adapter; it is changed only inside main-thread coroutines, while
     * the background passes read it for duplicate checks.
     */
    private val messages: MutableList<ImMessageInfo> = ArrayList()

    /**
     * Makes the filtering passes of the two message streams run one at a time.
     */
    private val lock = Any()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ChatListBinding {
        return ChatListBinding.inflate(layoutInflater)
    }

    /**
     * Inside with() the names adapter and layoutManager resolve to the RecyclerView's, so the
     * labelled receivers store the same objects on the fragment too.
     */
    private fun initAdapter() = with(binding.recyclerList) {
        this@MessageReportFragment.adapter = ChatMessageAdapter(messages)
        this@MessageReportFragment.layoutManager = CustomLinearLayoutManager(context)
        this.layoutManager = this@MessageReportFragment.layoutManager
        adapter = this@MessageReportFragment.adapter
    }

    override fun initData() {
        infoKey?.let { viewModel.loadChatInfo(it) }
        // A null anchor with the true flag requests the first history page, even when the key is
        // null.
        viewModel.loadHistoryMessages(infoKey, null, true)
    }

    override fun initListener() {
        binding.textTitle.onClick { onConfirmClick(it) }
        // Ticking adds the message's underlying message to the manager and, once added, posts
        // false after 50 ms; unticking removes by id and posts true at once. Either way the title
        // button is enabled only while the selection is non-empty.
        adapter?.callback = object : OnItemClickListener {
            override fun onItemClick(view: View?, position: Int, messageBean: ImMessageInfo?) {
                messageBean?.let {
                    if (it.checked) {
                        ReportIMManager.instance.add(it.timMessage) {
                            LiveEventBus.get<Boolean>("REPORT_MESSAGE_CANCEL_CHECK")
                                .postDelay(false, 50)
                            binding.textTitle.isEnabled = !ReportIMManager.instance.isMsgMapEmpty()
                        }
                    } else {
                        ReportIMManager.instance.remove(it.id)
                        LiveEventBus.get<Boolean>("REPORT_MESSAGE_CANCEL_CHECK").post(true)
                        binding.textTitle.isEnabled = !ReportIMManager.instance.isMsgMapEmpty()
                    }
                }
            }

        }
        binding.recyclerList.setOnLoadMoreListener(
            object : AutoHidePanelRecyclerView.OnLoadMoreListener {
                override fun onLoadMore(time: Int) {
                    // A short page means nothing older is left, e.g. 12 of 20 history items; after
                    // the first load the last C2C page is checked the same way.
                    if (viewModel.historyLoadedCount < viewModel.pageSize) {
                        return
                    }
                    if (!viewModel.firstLoad && viewModel.c2cLoadedCount < viewModel.pageSize) {
                        return
                    }
                    var lastMessage: ImMessageInfo? = null
                    // Item 0 is the top of the list and serves as the paging anchor; an empty
                    // adapter sends a null anchor.
                    if (adapter?.itemCount!! > 0) {
                        lastMessage = adapter?.getItem(0)!!
                    }
                    viewModel.loadC2cMessages(infoKey, lastMessage)
                }
            })
        viewModel.c2cMessages.observe(this) {
            onCheckedListChanged(it)
        }
        viewModel.historyMessages.observe(this) {
            onMessagesChanged(it)
        }
    }

    private fun onCheckedListChanged(messageList: List<ImMessageInfo>?) {
        if (messageList.isNullOrEmpty()) {
            return
        }
        // Filter off the main thread, then update the list on the main thread
        lifecycleScope.launch(Dispatchers.Default) {
            runCatching {
                synchronized(lock) {
                    val list = ArrayList<ImMessageInfo>()
                    messageList.forEach {
                        // Keeps only the peer's messages that are not already in this batch or the
                        // list, presetting each checked flag to the manager's current reporting
                        // state.
                        if (it.userId == infoKey && !list.contains(it) && !messages.contains(it)) {
                            it.checked = ReportIMManager.instance.reporting
                            list.add(it)
                        }
                    }
                    lifecycleScope.launch(Dispatchers.Main) {
                        // C2C pages go to the end of the list, unlike history pages.
                        messages.addAll(list)
                        adapter?.dispatchChange(4, 1)
                        refreshAdapter()
                    }
                }
            }.onFailure {
                Log.e("MessageReportFragment", "Failed to process C2C messages", it)
            }
        }
    }

    private fun onConfirmClick(view: View) {
        // Closing is blocked while the selection exceeds the manager's limit; the toast names that
        // limit.
        if (ReportIMManager.instance.isOverLimit()) {
            AppToast.show("最多${ReportIMManager.instance.imLimit}条，超出部分无法上传")
        } else {
            activity?.finish()
        }
    }

    override fun initView() {
        infoKey = activity?.intent?.getStringExtra("INFO_KEY")
        initAdapter()
        binding.textTitle.isEnabled = !ReportIMManager.instance.isMsgMapEmpty()
    }

    fun setSelectionMode(isSelected: Boolean) {
        // Selecting first locks scrolling and disables the title, then asks the manager to add all
        // of the peer's messages; its callback unlocks and redraws. Deselecting disables the
        // title, redraws and clears the manager.
        if (isSelected) {
            setSelectAllStatus(false)
            infoKey?.let { ReportIMManager.instance.addAll(it) { setSelectAllStatus(true); adapter?.notifyDataSetChanged() } }
        } else {
            binding.textTitle.isEnabled = false
            adapter?.notifyDataSetChanged()
            ReportIMManager.instance.clear()
        }
    }

    private fun onMessagesChanged(messageList: List<ImMessageInfo>?) {
        if (messageList.isNullOrEmpty()) {
            return
        }
        // Filter off the main thread, then prepend on the main thread
        lifecycleScope.launch(Dispatchers.Default) {
            runCatching {
                synchronized(lock) {
                    val list = ArrayList<ImMessageInfo>()
                    messageList.forEach {
                        if (it.userId == infoKey && !list.contains(it) && !messages.contains(it)) {
                            it.checked = ReportIMManager.instance.reporting
                            list.add(it)
                        }
                    }
                    lifecycleScope.launch(Dispatchers.Main) {
                        // Older history goes to the front, and the notified range matches the
                        // insert, e.g. 5 new items fill positions 0 to 4.
                        messages.addAll(0, list)
                        adapter?.dispatchChange(0, list.size)
                    }
                }
            }.onFailure {
                Log.e("MessageReportFragment", "Failed to process history messages", it)
            }
        }

    }

    /**
     * Scrolling, the title button and the broadcast event all follow this one flag.
     */
    fun setSelectAllStatus(isSelectedAll: Boolean) {
        layoutManager?.setVerticalScrollEnabled(isSelectedAll)
        binding.textTitle.isEnabled = isSelectedAll
        LiveEventBus.get<Boolean>("SELECT_ALL_STATUS_EVENT").post(isSelectedAll)
    }

    private fun refreshAdapter() {
        // Runs after each C2C append.
        adapter?.hidePanel()
    }
}
