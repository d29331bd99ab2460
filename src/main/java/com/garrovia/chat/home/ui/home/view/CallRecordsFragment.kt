/*
 * Shows the user's call records in a list that refreshes when pulled down and loads further pages
 * when pulled up. Each resume and each pull-down ask the view model for the first page, and
 * pull-up asks for the next one. The observer merges each page into the fragment-owned records
 * list, which the adapter holds by reference, then redraws the list. Afterwards it picks one of
 * three screens: the list, an empty container, or an error toolbar. Tapping a row opens the user's
 * detail page, and the call action starts a call through CallManager.
 */
package com.garrovia.chat.home.ui.home.view

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.chat.recent.CallRecordsAdapter
import app.home.CallRecordsViewModel
import app.route.Navigator
import app.ui.binding.RefreshListBinding
import app.user.CallManager
import app.user.DialogHelper
import app.viewscope.singleClick
import com.jeremyliao.liveeventbus.LiveEventBus
import com.garrovia.chat.common.base.BaseFragment
import com.garrovia.chat.common.net.entity.BuyDiamondDialogFrontPage
import com.garrovia.chat.common.net.entity.CallRecordsResponse
import com.garrovia.chat.common.net.entity.TTCallSourceType
import com.garrovia.chat.common.view.SafeLinearLayoutManager

class CallRecordsFragment : BaseFragment<RefreshListBinding>() {
    private val viewModel: CallRecordsViewModel by viewModels()
    /**
     * The adapter is given this very list as its data, so rows change only by mutating it and then
     * notifying the adapter.
     */
    private val records = mutableListOf<CallRecordsResponse>()
    /**
     * Set in initView, so observer callbacks that arrive earlier skip the notify through the safe
     * call.
     */
    private var adapter: CallRecordsAdapter? = null
    private var selectedRecord: CallRecordsResponse? = null

    fun showToast(message: String?) {
        activity?.let { DialogHelper.showVerifyTip(it, message) }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initListener() {
        // Pull-down passes true to load the first page, and pull-up passes false to load the next
        // one.
        binding.refreshLayout.setOnRefreshListener { 
            viewModel.loadRecords(true)
        }
        
        binding.refreshLayout.setOnLoadMoreListener { 
            viewModel.loadRecords(false)
        }

        viewModel.recordsState.observeWithListeners(this) {
            // When refreshing, old rows are cleared first: with 20 shown, a refresh returning 10
            // leaves 10, and a following load-more returning 10 makes 20.
            onSuccess = { page ->
                if (viewModel.refreshing) {
                    records.clear()
                }
                records.addAll(page.list)
                adapter?.notifyDataSetChanged()
                updateEmptyState()
            }
            onResponse = {
                // A null or zero cursor after the response means there is no further page, so the
                // footer shows no more data. The refresh header is finished in every case.
                if (viewModel.isFirstPage()) binding.refreshLayout.finishLoadMoreWithNoMoreData() else binding.refreshLayout.finishLoadMore()
                binding.refreshLayout.finishRefresh()
            }
            // A failure keeps any rows already shown, and with none it shows the empty container.
            onFailed = { _, _ ->
                updateEmptyState()
            }
            // An error with no rows shows the toolbar, whose action button retries, instead of the
            // empty container.
            onError = {
                updateEmptyState(true)
            }
        }

        binding.toolbar.actionButton.singleClick {
            viewModel.loadRecords(true)
        }
        
        // Posts 0 under this event-bus key for whatever observer listens to it.
        binding.submitButton.singleClick {
            LiveEventBus.get<Int>("IM_SHOW_CONTACT_LIST_PAGE").post(0)
        }
    }

    override fun initData() {
    }

    override fun initView() {
        // Pages load only when the user pulls up, not automatically at the end of the list.
        binding.refreshLayout.setEnableAutoLoadMore(false)
        
        binding.list.run {
            layoutManager = SafeLinearLayoutManager(context)
            // `record.type == 2` is passed as the call's second argument, and the tapped record is
            // kept in selectedRecord.
            adapter = CallRecordsAdapter(
                context = context,
                data = records,
                onItemClick = { record ->
                    Navigator.navigate("/home/userDetail", record.uid)
                },
                onCall = { record ->
                    selectedRecord = record
                    CallManager.instance
                        .call(
                            activity,
                            record.type == 2,
                            record.uid,
                            record.avatar,
                            record.nickname,
                            TTCallSourceType.callListView,
                            frontPage = BuyDiamondDialogFrontPage.CALL_RECORDS_GO.frontPage,
                            liveId = ""
                        )
                }
            ).also {
                // Inside `run`, a bare `adapter` means the RecyclerView's property, so the label
                // is needed to store the fragment's field.
                this@CallRecordsFragment.adapter = it
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloading from the first page on every resume refreshes the list after returning from a
        // call or a detail page.
        viewModel.loadRecords(true)
    }

    private fun updateEmptyState(error: Boolean = false) {
        // The toolbar is visible only for an error with no rows, and the list only when rows
        // exist.
        if (records.isEmpty()) {
            if (error) {
                binding.toolbar.root.visibility = View.VISIBLE
                binding.container.visibility = View.GONE
                binding.list.visibility = View.GONE
            } else {
                binding.container.visibility = View.VISIBLE
                binding.list.visibility = View.GONE
                binding.toolbar.root.visibility = View.GONE
            }
        } else {
            binding.container.visibility = View.GONE
            binding.toolbar.root.visibility = View.GONE
            binding.list.visibility = View.VISIBLE
        }
    }

    companion object {
        @JvmStatic
        fun create(): CallRecordsFragment {
            return CallRecordsFragment()
        }
    }

    /**
     * Inflates without a parent view.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): RefreshListBinding =
        RefreshListBinding.inflate(inflater)
}
