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
    private val records = mutableListOf<CallRecordsResponse>()
    private var adapter: CallRecordsAdapter? = null
    private var selectedRecord: CallRecordsResponse? = null

    fun showToast(message: String?) {
        activity?.let { DialogHelper.showVerifyTip(it, message) }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initListener() {
        binding.refreshLayout.p { 
            viewModel.loadRecords(true)
        }
        
        binding.refreshLayout.i0 { 
            viewModel.loadRecords(false)
        }

        viewModel.recordsState.observeState(this) {
            onSuccess { page ->
                if (viewModel.isRefreshing) {
                    records.clear()
                }
                records.addAll(page.list)
                adapter?.notifyDataSetChanged()
                updateEmptyState()
            }
            onComplete {
                // Which finish call runs depends on whether the finished request was the first
                // page, so the header or the footer indicator stops.
                if (viewModel.isFirstPage) binding.refreshLayout.m0() else binding.refreshLayout.W()
                binding.refreshLayout.x()
            }
            onFailed { _, _ ->
                updateEmptyState()
            }
            onError {
                updateEmptyState(true)
            }
        }

        // Tapping the error view retries from the first page.
        binding.toolbar.container.singleClick {
            viewModel.loadRecords(true)
        }
        
        binding.submitButton.singleClick {
            LiveEventBus.get<Int>("IM_SHOW_CONTACT_LIST_PAGE").post(0)
        }
    }

    override fun initData() {
    }

    override fun initView() {
        // The argument false turns off one refresh-layout feature before any load starts.
        binding.refreshLayout.c(false)
        
        binding.list.run {
            layoutManager = SafeLinearLayoutManager(context)
            // The adapter holds the same `records` list instance, so later clear/addAll on
            // `records` show up after notifyDataSetChanged without handing it a new list.
            adapter = CallRecordsAdapter(
                context = context,
                mData = records,
                userClickListener = { record ->
                    Navigator.navigate("/home/userDetail", record.uid)
                },
                callClickListener = { record ->
                    selectedRecord = record
                    CallManager.getInstance()
                        .startCall(
                            activity,
                            record.type == 2,
                            record.uid,
                            record.nickname,
                            record.avatar,
                            TTCallSourceType.callListView,
                            frontPage = BuyDiamondDialogFrontPage.CALL_RECORDS_GO.frontPage,
                            extra = ""
                        )
                }
            ).also {
                // Inside run, `adapter` names the RecyclerView property, so the fragment field is
                // set through an explicit qualifier; the observer notifies through this field.
                this@CallRecordsFragment.adapter = it
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Records reload from the first page on every resume, so calls made on another screen
        // appear when the user returns.
        viewModel.loadRecords(true)
    }

    /**
     * Exactly one of the error toolbar, the empty container and the list is shown; the error view
     * wins only when there is no data at all, so a failed later page keeps the loaded rows
     * visible.
     */
    private fun updateEmptyState(error: Boolean = false) {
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

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): RefreshListBinding =
        RefreshListBinding.inflate(inflater)
}
