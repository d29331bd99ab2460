/*
 * Full-screen viewer for a hot-topic item's images, with its title, content and review text laid
 * over them. showPopup builds the popup, sets up the picture list from feedHot.hotImages and
 * passes the popup into an XPopup builder chain. D() then binds customView as FeedItemBinding2,
 * fills the texts and loveView, and subscribes to FEED_HOT_BLESS. When an event's hotId matches,
 * the shared feedHot object is updated in place and loveView is refreshed, so anything holding the
 * same FeedHot sees the new count and status.
 */
package com.garrovia.chat.feed.dialog

import android.content.Context
import android.graphics.Color
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.garrovia.chat.common.net.entity.FeedHot
import com.garrovia.chat.common.net.entity.HotBlessData
import app.util.FeedMediaViewer
import app.binding2.FeedItemBinding2
import app.viewscope.DensityUtils
import androidx.annotation.IdRes
import com.lxj.xpopup.XPopup
import feed.detail.AppResources

/**
 * 热点图片全屏预览
 */
open class FeedHotImagePopup(context: Context, val feedHot: FeedHot) :
    BaseFeedImagePopup(context) {

    /**
     * Stays null until D() binds customView, so bindHotData does nothing and getPagerView returns
     * null before that point.
     */
    private var binding: FeedItemBinding2? = null

    override fun D() {
        super.D()
        binding = FeedItemBinding2.bind(customView)
        updatePagerText()
        // Moves commentText, which getPagerView returns, down by the status bar height plus 10dp
        // so it sits below the status bar.
        binding?.commentText?.updateLayoutParams<ConstraintLayout.LayoutParams> {
            setMargins(0, DensityUtils.statusBarHeight(context) + DensityUtils.dp(10), 0, 0)
        }

        binding?.coverImage?.setOnClickListener {
            o()
        }

        bindHotData()
        // Observed with the popup itself as the lifecycle owner; events for other hot items are
        // ignored.
        LiveEventBus.get<HotBlessData>("FEED_HOT_BLESS").observe(this) { data ->
            if (data.hotId == feedHot.hotId) {
                feedHot.hotCount = data.hotCount
                feedHot.haveAddHot = data.status
                binding?.loveView?.refresh()
            }
        }
    }

    fun bindHotData() {
        binding?.run {
            shareText.text = feedHot.hotTitle
            contentText.text = feedHot.hotContent
            likeText.text = feedHot.reviewContent

            loveView.hotData = feedHot
            // The content container is hidden when hotContent is empty, and otherwise toggles
            // expansion on tap through the base class.
            bindExpandableText(imageContainer, contentText, feedHot.hotContent)
        }
    }

    override fun getImplLayoutId() = AppResources.LayoutIds.popupFeedHotImage

    override fun getPagerView() = binding?.commentText

    companion object {
        fun showPopup(
            context: Context,
            feedHot: FeedHot,
            imageView: ImageView,
            rvPhoto: RecyclerView? = null,
            imagePosition: Int = 0,
            @IdRes imageViewId: Int? = null
        ): FeedHotImagePopup {
            val popup = FeedHotImagePopup(context, feedHot)
            popup.run {
                // The picture list must be set up before the popup is shown. It uses
                // feedHot.hotImages with a FeedMediaViewer(false).
                initPicList(
                    imageView,
                    rvPhoto,
                    imageViewId,
                    imagePosition,
                    feedHot.hotImages,
                    FeedMediaViewer(false)
                )
            }
            XPopup.Builder(context)
                .j0(Color.BLACK)
                .Z(true)
                .Y(true)
                .r(popup)
                .J()
            // Returned so the caller keeps a reference to this instance.
            return popup
        }
    }
}
