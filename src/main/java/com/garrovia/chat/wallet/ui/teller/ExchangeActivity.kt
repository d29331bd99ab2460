/*
 * Shows exchangeable goods in a two-column grid with the current balance above it, and runs an
 * exchange when the subtitle text is tapped. loadData asks the view model for the list, and a
 * successful result builds a new GoodsAdapter whose click callback stores the chosen item in
 * viewModel.selectedGoods. The tap handler checks that stored item, disables the subtitle and
 * calls goldExchange, whose result is shown through goldExchangeState.
 */
package com.garrovia.chat.wallet.ui.teller

import app.ui.adapter.GoodsAdapter
import androidx.activity.viewModels
import androidx.core.view.updatePadding
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.jeremyliao.liveeventbus.LiveEventBus
import com.garrovia.chat.common.base.BaseDialog
import com.garrovia.chat.common.util.AppToast
import com.garrovia.chat.wallet.ui.BaseWalletActivity
import app.binding3.TitledListBinding
import app.viewscope.onClick
import app.util.ScreenUtil
import app.wallet.vm.ExchangeViewModel

@Route(path = "/wallet/exchange")
class ExchangeActivity : BaseWalletActivity<TitledListBinding>() {

    private val viewModel by viewModels<ExchangeViewModel>()

    override fun inflateBinding() = TitledListBinding.inflate(layoutInflater)

    override fun getRecyclerView() = binding.recyclerView

    override fun getScrollView() = binding.scrollView

    override fun getTitleBar() = binding.titleBar

    override fun initView() {
        super.initView()
        // Both views are pushed down by the status bar height so their content starts below it.
        binding.titleBar.updatePadding(top = ScreenUtil.getStatusBarHeight(this))
        binding.balanceTv.updatePadding(top = ScreenUtil.getStatusBarHeight(this))
        binding.recyclerView.itemAnimator?.changeDuration = 0L
        binding.recyclerView.isNestedScrollingEnabled = false
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.layoutManager = GridLayoutManager(this, 2)
        binding.subtitleText.onClick {
            // With nothing selected yet, a toast is shown and no exchange request is sent.
            if (viewModel.selectedGoods == null) {
                AppToast.show("请选择兑换档位")
                return@onClick
            }
            // A null selection already returned above, so this compares only a real canExchange()
            // result.
            if (viewModel.selectedGoods?.canExchange() == false) {
                AppToast.show("金币不足")
                return@onClick
            }
            // The subtitle is disabled and dimmed to block repeat taps while the request runs;
            // only the onFailed branch restores it, so after success it stays disabled.
            binding.subtitleText.isEnabled = false
            binding.subtitleText.alpha = 0.5f
            viewModel.goldExchange()
        }
    }

    override fun observeData() {
        viewModel.goldExchangeState.observeState(this) {
            onSuccess {
                BaseDialog.create(
                    this@ExchangeActivity,
                    "兑换成功",
                    "你兑换的钻石已到账",
                    confirmTxt = "我知道了",
                    dismissOutside = false
                )
            }
            onFailed { _, _ ->
                binding.subtitleText.isEnabled = true
                binding.subtitleText.alpha = 1f
            }
        }
        viewModel.exchangeListState.observeState(this) {
            onSuccess {
                binding.balanceTv.text = it.amount
                // Each successful load replaces the adapter, and the list is copied with
                // toMutableList.
                binding.recyclerView.adapter = GoodsAdapter(this@ExchangeActivity, it.products.toMutableList()) {
                    viewModel.selectedGoods = it
                }
            }
        }
    }

    override fun loadData() {
        viewModel.getExchangeList()
    }

    override fun onStop() {
        super.onStop()
        // Posts true on this event bus key every time the activity stops, whether or not an
        // exchange happened.
        LiveEventBus.get<Boolean>("STORE_SEND_SUCCESS").post(true)
    }
}
