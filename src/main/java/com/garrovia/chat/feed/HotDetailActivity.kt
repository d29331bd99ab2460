/*
 * Shows one hot feed item: initView sets the title and asks the view model to load the item from
 * info, and the success callback fills the texts, image banner and hot feed view. The hot feed
 * view's hotData links that load to the bless event handler, which refreshes the view.
 */
package com.garrovia.chat.feed

import android.view.View
import androidx.core.view.updatePadding
import app.viewscope.DensityUtils
import banner.PicBannerAdapter
import com.alibaba.android.arouter.facade.annotation.Route
import com.jeremyliao.liveeventbus.LiveEventBus
import com.garrovia.chat.common.extension.bindText
import com.garrovia.chat.common.net.entity.HotBlessData
import com.garrovia.chat.feed.dialog.FeedHotImagePopup
import com.youth.banner.indicator.CircleIndicator

/**
 * 热点动态详情
 */
@Route(path = "/life/hotDetail")
class HotDetailActivity : BaseDetailActivity() {


    override fun initView() {
        binding.titleBar.setTitle("热点详情")
        viewModel.loadHotDetail(info)
    }

    override fun observeViewModel() {
        viewModel.hotDetail.observeWithListeners(this) {
            setOnSuccess {
                // Inside setOnSuccess the receiver is the loaded item, so it is named it;
                // this@HotDetailActivity names the activity.
                val it = this

                binding.ctcsvs.bindText(it.hotTitle)
                binding.descBottom.setText(it.reviewContent)
                binding.bottom.updatePadding(bottom = DensityUtils.dp(20))
                binding.totalDesc.setText(it.hotContent)
                // Tapping a banner image opens FeedHotImagePopup with the whole item, the tapped
                // image and its position.
                binding.banner
                    .addBannerLifecycleObserver(this@HotDetailActivity)
                    .setAdapter(
                        PicBannerAdapter(it.hotImages) { pos, image ->
                            FeedHotImagePopup.showPopup(
                                binding.banner.context,
                                it,
                                image,
                                null,
                                pos
                            )
                        }
                    ).setIndicator(CircleIndicator(this@HotDetailActivity))

                // Only the hot feed view is shown on this page.
                binding.vLoveFeed.visibility = View.GONE
                // Setting hotData here lets the bless handler below match hotId.
                binding.vHotFeed.hotData = it
            }
        }

        LiveEventBus.get<HotBlessData>("FEED_HOT_BLESS").observe(this) { data ->
            // refresh only when the blessing belongs to the hot item shown here
            val hotData = binding.vHotFeed.hotData
            // hotData is null until the success callback has set it, so an event arriving before
            // the first load is dropped.
            if (hotData != null && data.hotId == hotData.hotId) {
                binding.vHotFeed.refresh()
            }
        }
    }
}
