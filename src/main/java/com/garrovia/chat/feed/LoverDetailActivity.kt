/*
 * Shows one couple's love post: initData asks the view model to load the detail for info, and the
 * success callback of the loverDetail observer fills the header, avatars, text, blessing count,
 * view count and picture banner. A bus subscription on "FEED_LOVE_BLESS" keeps the blessing count
 * current by comparing each event against the loveData held by vLoveFeed, so events that arrive
 * before the detail loads are ignored.
 */
package com.garrovia.chat.feed

import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.jeremyliao.liveeventbus.LiveEventBus
import com.garrovia.chat.common.extension.setTextValue
import com.garrovia.chat.common.net.entity.LoveBlessData
import com.garrovia.chat.feed.dialog.FeedLoveImagePopup
import banner.PicBannerAdapter
import com.youth.banner.indicator.CircleIndicator

@Route(path = "/life/loverDetail")
class LoverDetailActivity : BaseDetailActivity() {

    override fun initListener() {
        viewModel.loverDetail.observeWithListeners(this) {
            setOnSuccess {
                val love = this
                binding.layoutAlias.visibility = View.VISIBLE
                binding.bottom.visibility = View.VISIBLE
                binding.csssd.visibility = View.GONE
                
                binding.ctcsvs.setTextValue(love.loveTitle)
                
                binding.imgAutherLeft.setUrls(love.loveUserAvatar, love.loveDecoration?.avatarFrame)
                binding.imgAutherRight.setUrls(love.loveTargetUserAvatar, love.loveTargetDecoration?.avatarFrame)
                
                binding.totalDesc.text = love.loveContent
                binding.descBottom.setTextValue("收到了${love.loveHotNum}份祝福")
                binding.ivColleches.text = love.loveViewNum
                
                binding.banner
                    .addBannerLifecycleObserver(this@LoverDetailActivity)
                    .setAdapter(PicBannerAdapter(love.lovePicList) { index, view ->
                        FeedLoveImagePopup.create(binding.banner.context, love, view, null, index)
                    })
                    .setIndicator(CircleIndicator(this@LoverDetailActivity))
                
                binding.vHotFeed.visibility = View.GONE
                // Storing the post on vLoveFeed lets the bless-event handler below match incoming
                // updates by loveId.
                binding.vLoveFeed.loveData = love
            }
        }
        
        LiveEventBus.get<LoveBlessData>("FEED_LOVE_BLESS")
            .observe(this) { data ->
                val love = binding.vLoveFeed.loveData
                // Events for other posts are dropped; for example, an event with loveId 5 changes
                // nothing while post 7 is shown.
                val current = love != null && data.loveId == love.loveId
                if (current) {
                    // 刷新收到祝福数量
                    binding.descBottom.setTextValue("收到了${data.loveHotNum}份祝福")
                    binding.vLoveFeed.refresh()
                }
            }
    }
    
    override fun initData() {
        viewModel.loadLoverDetail(info)
    }
}
