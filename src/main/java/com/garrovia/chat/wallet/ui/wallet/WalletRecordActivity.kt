/*
 * Shows a paged list of wallet records, filtered by a record category chosen from a title popup
 * and by a time range chosen from a second popup. The time ranges come from the app config, and
 * the list's refresh, load-more and popup listeners are attached only once that config yields at
 * least one range. Every change of filter or every swipe goes through the `refreshing` setter,
 * which asks the view model for the first page or the next page. Each popup turns its arrow icon
 * while it is open and turns it back when it closes.
 */
package com.garrovia.chat.wallet.ui.wallet

import android.view.View
import android.view.animation.RotateAnimation
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.lxj.xpopup.core.BasePopupView
import com.garrovia.chat.common.base.BaseActivity
import com.garrovia.chat.common.net.entity.AssetLogTimeType
import app.user.CommonConfigManager
import app.ui.binding2.RefreshListBinding
import chat.wallet.ui.AssetLogAdapter as RecordAdapter
import com.lxj.xpopup.XPopup as PopupKit
import com.lxj.xpopup.interfaces.SimpleCallback as PopupCallback
import app.chat.ui.showTopPopup
import com.scwang.smart.refresh.layout.api.RefreshLayout as RefreshContainer
import res.R
import walletmodel.WalletRecordViewModel

@Route(path = "/wallet/record")
class WalletRecordActivity : BaseActivity<RefreshListBinding>() {

    private val viewModel: WalletRecordViewModel by viewModels()
    override fun createBinding(): RefreshListBinding {
        return RefreshListBinding.inflate(layoutInflater)
    }

    override fun initView() {
        binding.recyclerView.d.emptyText.text = getString(R.string.wallet_record_title, selectedTitle)
        binding.textSecond.text = selectedTitle
        binding.imageFirst.setOnClickListener { onBackClick(it) }
        binding.recyclerView.d.recyclerView.layoutManager =
            LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.recyclerView.d.recyclerView.adapter = adapter
        // The config arrives asynchronously; if it has no time ranges, no listeners are bound and
        // no data is ever requested.
        CommonConfigManager.loadAppConfig(lifecycleScope) {
            timeTypes.clear()
            it.assetLogTimeType?.let { types -> timeTypes.addAll(types) }
            if (timeTypes.isNotEmpty()) {
                // The first configured range is the default, and it matches the label set in
                // bindListeners.
                viewModel.timeType = timeTypes[0].type
                bindListeners()
                refreshing = true
            }
        }
    }


    private fun bindListeners() {
        with(binding.recyclerView.d.refreshLayout) {
            setOnLoadMoreListener { refreshLayout -> onLoadMoreEvent(refreshLayout) }
            setOnRefreshListener { refreshLayout -> onRefreshEvent(refreshLayout) }
        }
        // Indexing element 0 is valid because this is only reached after the non-empty check.
        binding.textFirst.text = timeTypes[0].name
        binding.textSecond.setOnClickListener { view -> showTitleMenu(view) }
        binding.textFirst.setOnClickListener { view -> showTimeTypeMenu(view) }
    }

    override fun initData() {
    }

    override fun observeData() {
        // Each update redraws the whole list, since the adapter holds the view model's records
        // list directly.
        binding.recyclerView.observeLiveState(this, viewModel.loader, viewModel.records) {
            adapter.notifyDataSetChanged()
        }
    }


    private fun showTitleMenu(anchorView: View) {
        PopupKit.Builder(this)
            .atView(binding.textSecond)
            .setPopupCallback(ArrowRotateCallback(binding.ivTitleArrow))
            .showTopPopup(this, typeNames) { position ->
                if (viewModel.selectedTab != position) {
                    viewModel.selectedTab = position
                    selectedTitle = typeNames[position]
                    // The empty-state text and the header both show the new category name.
                    binding.recyclerView.d.emptyText.text =
                        getString(R.string.wallet_record_title, selectedTitle)
                    binding.textSecond.text = selectedTitle
                    refreshing = true
                }
            }
            .show()
    }

    
    private fun showTimeTypeMenu(anchorView: View) {
        PopupKit.Builder(this)
            .atView(anchorView)
            .setPopupCallback(ArrowRotateCallback(binding.ivRightArrow))
            .showTopPopup(this, timeTypes.map { it.name }) { position ->
                if (viewModel.timeType != timeTypes[position].type) {
                    viewModel.timeType = timeTypes[position].type
                    binding.textFirst.text = timeTypes[position].name
                    refreshing = true
                }
            }
            .show()
    }

    /**
     * Pull-to-refresh restarts from the first page.
     */
    private fun onRefreshEvent(refreshLayout: RefreshContainer) {
        refreshing = true
    }

    /**
     * Swiping up at the end of the list fetches the next page without scrolling.
     */
    private fun onLoadMoreEvent(refreshLayout: RefreshContainer) {
        refreshing = false
    }

    
    private fun onBackClick(view: View) {
        finish()
    }


    /**
     * Built on first use in initView; NONE skips locking because only the UI thread reads it.
     */
    private val adapter by lazy(LazyThreadSafetyMode.NONE) {
        RecordAdapter(viewModel.records)
    }
    private val typeNames = listOf("全部记录", "提现记录", "充值记录", "消费记录", "收益记录", "其他记录")
    private val timeTypes = mutableListOf<AssetLogTimeType>()
    
    private var selectedTitle: String = typeNames[0]

    // true reloads from the first page, false loads the next page
    private var refreshing: Boolean = false
        set(value) {
            field = value
            if (value) {
                binding.recyclerView.d.recyclerView.scrollToPosition(0)
                binding.recyclerView.d.refreshLayout.autoRefresh()
            }
            viewModel.loadData(value)
        }

    inner class ArrowRotateCallback(val arrowView: ImageView) : PopupCallback() {
        override fun onShow(popupView: BasePopupView?) {
            rotateArrow(arrowView, true)
        }

        override fun onDismiss(popupView: BasePopupView?) {
            rotateArrow(arrowView, false)
        }
    }

    /**
     * Opening turns the arrow 0 to 180 degrees and closing turns it 180 to 360, so it always spins
     * the same way. It pivots on its centre and fillAfter keeps the final angle after the 350 ms
     * run.
     */
    fun rotateArrow(view: View, isOpen: Boolean) {
        val pivotX = view.width / 2f
        val pivotY = view.height / 2f
        val fromDegrees = if (isOpen) 0f else 180f
        val toDegrees = if (isOpen) 180f else 360f
        RotateAnimation(
            fromDegrees, toDegrees,
            pivotX, pivotY
        ).apply {
            duration = 350
            fillAfter = true
            view.startAnimation(this)
        }
    }
}
