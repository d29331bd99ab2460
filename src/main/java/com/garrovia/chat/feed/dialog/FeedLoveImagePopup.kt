/*
 * Full-screen image viewer for a love feed entry. The static create builds the popup, seeds the
 * picture list and shows it. onCreate binds the layout, places the page counter under the status
 * bar, fills the sender and target user data, and listens for bless events on the same love. The
 * bless listener edits the shared FeedLove in place and redraws loveView.
 */
package com.garrovia.chat.feed.dialog

import android.content.Context
import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.garrovia.chat.common.extension.setNickname
import com.garrovia.chat.common.net.entity.FeedLove
import com.garrovia.chat.common.net.entity.LoveBlessData
import app.binding2.FeedLoveBinding
import com.lxj.xpopup.XPopup
import res.R
import app.viewscope.DensityUtils
import app.util.FeedMediaViewer

open class FeedLoveImagePopup(
    context: Context,
    private val feedLove: FeedLove,
) : BaseFeedImagePopup(context) {

    companion object {
        /**
         * Seeds the pictures from love.lovePicList before showing, starting from imagePosition.
         * The source recycler and view id may be null. Returns the instance already shown.
         */
        fun create(context: Context, love: FeedLove, imageView: ImageView, rvPhoto: RecyclerView? = null, imagePosition: Int = 0, imageViewId: Int? = null): FeedLoveImagePopup {
            val popup = FeedLoveImagePopup(context, love)
            popup.initPicList(imageView, rvPhoto, imageViewId, imagePosition, love.lovePicList, FeedMediaViewer(false))
            XPopup.Builder(context)
                .j0(Color.BLACK)
                .Z(true)
                .Y(true)
                .asCustom(popup).show()
            return popup
        }
    }

    private var binding: FeedLoveBinding? = null

    override fun onCreate() {
        super.onCreate()
        binding = FeedLoveBinding.bind(Q)
        // Runs after binding is set, because getPagerView reads countText from the binding and
        // returns null before that.
        updatePagerText()
        binding?.let {
            it.countText?.run {
                // Push the pager counter below the status bar
                val statusBarHeight = DensityUtils.statusBarHeight(this@FeedLoveImagePopup.context) + DensityUtils.dp(10)
                val params: ConstraintLayout.LayoutParams = layoutParams as ConstraintLayout.LayoutParams
                params.setMargins(0, statusBarHeight, 0, 0)
                layoutParams = params
            }
            it.iconImage?.setOnClickListener {
                dismiss()
            }
        }
        bindLoveData()

        // Observed for this popup's lifecycle. Events for other loves are ignored. A match
        // overwrites the hot count and bless status on feedLove and refreshes loveView.
        LiveEventBus.get<LoveBlessData>("FEED_LOVE_BLESS").observe(this) { data ->
            if (data.loveId == feedLove.loveId) {
                feedLove.loveHotNum = data.loveHotNum
                feedLove.bless = data.status
                binding?.run {
                    this.loveView?.refresh()
                }
            }
        }
    }

    /**
     * Supplies the counter text view to the base class. It is null until onCreate has bound the
     * layout.
     */
    override fun getPagerView(): TextView? {
        return binding?.countText
    }

    override fun getImplLayoutId(): Int {
        return res.R.layout.feed_love_image_popup
    }

    /**
     * Fills the left side from the sending user and the right side from the target user. A missing
     * decoration passes null for the avatar frame and nickname color. It does nothing if the
     * binding is null.
     */
    fun bindLoveData() {
        binding?.run {
            leftPortrait.setUrls(feedLove.loveUserAvatar, feedLove.loveDecoration?.avatarFrame)
            leftPortrait.setImageSize(res.R.drawable.default_avatar, 1)
            rightPortrait.setUrls(feedLove.loveTargetUserAvatar, feedLove.loveTargetDecoration?.avatarFrame)
            rightPortrait.setImageSize(res.R.drawable.default_avatar, 1)

            leftText.setNickname(feedLove.loveUserNickname, feedLove.loveDecoration?.colorNickname, false)

            rightText.setNickname(feedLove.loveTargetUserNickname, feedLove.loveTargetDecoration?.colorNickname, false)

            // loveView holds the same FeedLove object the bless listener mutates, so refresh()
            // alone shows the new values.
            loveView.loveData = feedLove
            bindExpandableText(mediaLayout, contentText, feedLove.loveContent)
        }
    }




}
