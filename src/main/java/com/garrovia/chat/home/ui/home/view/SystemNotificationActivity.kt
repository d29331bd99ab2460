/*
 * Shows the system notification messages for the user id carried in the launching intent's ImBean
 * extra, and asks the view model to mark that conversation as read. The messages list is the one
 * store the adapter is built on. History pages from viewModel.messages are appended to it, older
 * pages from c2cMessages are inserted at its front, and live messages from newMessage are added at
 * its end. An IM login event clears the list and reloads the history.
 */
package com.garrovia.chat.home.ui.home.view

import android.annotation.SuppressLint
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.LoadMoreListBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.jeremyliao.liveeventbus.LiveEventBus
import com.garrovia.chat.common.base.BaseActivity
import com.garrovia.chat.common.net.entity.ImBean
import com.garrovia.chat.common.net.entity.ImMessageInfo
import com.garrovia.chat.home.ui.home.widget.LoadMoreRecyclerView
import app.home.SystemNotificationViewModel
import app.chat.recent.SystemNoticeAdapter as MessageAdapter
import resources.AppResources
import app.user.Router

/**
 * 系统信息
 */
@Route(path = "/sys/notification")
class SystemNotificationActivity : BaseActivity<LoadMoreListBinding>() {
    val layoutId: Int
        get() = AppResources.Layouts.system_notification
    val messages = mutableListOf<ImMessageInfo>()
    val viewModel by viewModels<SystemNotificationViewModel>()
    var adapter: MessageAdapter? = null
    var userId: String? = ""
    /**
     * Kept as a field so that the same instance registered with observeForever can be removed
     * again in onDestroy.
     */
    private val newMessageObserver = Observer<ImMessageInfo> { onNewMessage(it) }
    override fun initView() {

        userId = intent?.getParcelableExtra<ImBean>("INFO_KEY")?.userId
        // The conversation is marked as read only when the extra supplied a non-null user id.
        userId?.let { viewModel.markC2CMessageAsRead2(it) }
        initRecyclerView()

    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initEvents() {
        binding.recyclerView.onLoadMoreListener = object : LoadMoreRecyclerView.OnLoadMoreListener {
            override fun onLoadMore(position: Int) {
                // Older messages are requested only when the list holds a whole number of full
                // pages. With pageSize 20, holding 40 messages asks for more, while holding 35
                // means the last page came back short, so nothing is requested.
                if (messages.size >= viewModel.pageSize && messages.size % viewModel.pageSize == 0) {
                    val nextMessage = if (messages.isNotEmpty()) messages[0] else null
                    // The first held message is passed as the anchor, so the view model loads the
                    // messages that come before it.
                    viewModel.loadC2CMessage(userId, nextMessage)
                }
            }
        }
        viewModel.messages.observe(this) { appendPage(it) }
        viewModel.c2cMessages.observe(this) { prependMessages(it) }
        // This observer is not tied to the activity lifecycle, so it stays registered until
        // onDestroy removes it.
        viewModel.newMessage.observeForever(newMessageObserver)
        LiveEventBus.get<Boolean>("IM_LOGIN_SUCCESS").observe(this) { reloadOnLogin(it) }
    }

    override fun inflateBinding() = LoadMoreListBinding.inflate(layoutInflater)

    override fun loadData() {
        viewModel.loadHistoryMessages(userId, null, loadMore = true)
    }

    private fun appendPage(messageList: List<ImMessageInfo>?) {
        // A null or empty page is ignored and leaves the list and the adapter untouched.
        if (messageList.isNullOrEmpty()) return
        messages.addAll(messageList)

        adapter?.notifyDataSetChanged()
        refreshAdapter()
    }

    private fun prependMessages(messageList: List<ImMessageInfo>?) {
        if (messageList.isNullOrEmpty()) return
        // These are inserted at index 0, so the next load-more request anchors on the first of
        // them.
        messages.addAll(0, messageList)

        adapter?.notifyChange(0, messageList.size)
    }

    fun refreshAdapter() {
        adapter?.notifyLoadMore()
    }

    private fun reloadOnLogin(success: Boolean?) {
        // The list is emptied before reloading so the fresh history page appended by appendPage
        // does not follow stale entries. This runs whatever value the success flag carries.
        messages.clear()
        viewModel.loadHistoryMessages(userId, null, loadMore = true)
    }

    private fun onNewMessage(message: ImMessageInfo?) {
        if (message != null) {
            messages.add(message)
            adapter?.notifyChange(2, 1)
        }
    }

    override fun onDestroy() {
        viewModel.newMessage.removeObserver(newMessageObserver)
        super.onDestroy()
    }

    fun initRecyclerView() {
        // The adapter is handed this activity's messages list. Clicking an item opens its
        // customBean router only when one is present.
        adapter = MessageAdapter(this, messages, onItemClick = {
            it.customBean?.router?.let { router -> Router.open(router) }
        })
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
    }
}
