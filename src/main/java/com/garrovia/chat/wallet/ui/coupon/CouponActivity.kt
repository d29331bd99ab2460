/*
 * Coupon picker that loads coupons through CouponViewModel and shows them in a list with refresh
 * and load-more disabled. The confirm view sends the selected coupon to checkCoupon. A valid
 * result posts that coupon on PICK_COUPON_KEY and closes the page. With nothing selected, null is
 * posted instead. After a non-empty list loads, a main-thread handler ticks every second to update
 * countdowns until the activity is destroyed.
 */
package com.garrovia.chat.wallet.ui.coupon

import adapters.CouponAdapter
import android.os.Handler
import android.os.Looper
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.jeremyliao.liveeventbus.LiveEventBus
import com.garrovia.chat.common.base.BaseActivity
import com.garrovia.chat.common.net.entity.CouponBean
import app.binding3.RefreshListBinding
import app.viewscope.throttleClick
import viewmodels.CouponViewModel

/**
 * 卡券选择页面
 */
@Route(path = "/wallet/coupon")
class CouponActivity : BaseActivity<RefreshListBinding>() {
    val viewModel: CouponViewModel by viewModels()
    var adapter: CouponAdapter? = null

    override fun createBinding(): RefreshListBinding {
        return RefreshListBinding.inflate(layoutInflater)
    }

    override fun initView() {
        binding.tataList.d.recyclerView.run {
            layoutManager = LinearLayoutManager(this@CouponActivity)
            // A zero change duration stops the once-a-second countdown updates from running a
            // change animation.
            itemAnimator?.changeDuration = 0
        }
        binding.tataList.d.refreshLayout.setEnableRefresh(false)
        binding.tataList.d.refreshLayout.setEnableLoadMore(false)
    }

    override fun initListeners() {
        binding.emptyText.throttleClick { v ->
            val position = adapter?.getSelectedPosition() ?: -1
            val couponBean = if (position > -1) adapter?.getCoupons()?.get(position) else null
            if (couponBean != null) {
                viewModel.checkCoupon(couponBean.id.toString())
            } else {
                LiveEventBus.get<CouponBean>("PICK_COUPON_KEY").post(null)
                finish()
            }
        }
        viewModel.checkCouponState.observeState(this) {
            onSuccess { value ->
                if (value.isValidFlag) {
                    val position = adapter?.getSelectedPosition() ?: -1
                    // The selection is read again when the response arrives, so it reflects any
                    // change made while the check was in flight.
                    val couponBean = if (position > -1) adapter?.getCoupons()?.get(position) else null
                    LiveEventBus.get<CouponBean>("PICK_COUPON_KEY").post(couponBean)
                    finish()
                }
            }
        }
        viewModel.couponListState.observeState(this) {
            onSuccess { value ->
                val list = value.list
                if (list?.isNotEmpty() == true) {
                    adapter = CouponAdapter(list.toMutableList(), binding.tataList)
                    binding.tataList.d.recyclerView.adapter = adapter
                    postRefresh()
                }
            }
            // On failure, the empty state is derived from whatever adapter is currently attached,
            // which may be none.
            onFailed { _, _ -> binding.tataList.updateEmptyFromAdapter(binding.tataList.d.recyclerView.adapter) }
        }
    }

    override fun loadData() {
        viewModel.loadCoupons()
    }

    var handler = Handler(Looper.getMainLooper())

    /**
     * The task reschedules itself while the adapter holds coupons. It stops when the adapter is
     * null or the list is empty.
     */
    val refreshTask = {
        adapter?.updateCountdown()
        val count: Int = adapter?.getCoupons()?.size ?: 0
        if (count > 0) postRefresh()
        Unit
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing every pending callback ends the countdown loop so it cannot run after
        // destruction.
        handler.removeCallbacksAndMessages(null)
    }

    fun postRefresh(delayMillis: Long = 1000) {
        handler.postDelayed(refreshTask, delayMillis)
    }
}
