/*
 * Shared binding helpers for feed list adapters that show LifeMoment posts and FeedLove cards. A
 * subclass supplies items and getMoment, and its view holders call the bind and set methods for
 * each row. Those methods read the data fields and set text, icons, visibility and click
 * listeners. Clicks either pass an adapter position to one of the four nullable callbacks or open
 * popups and navigation routes. layoutImages is the shared picture path: one picture gets a sized
 * single ImageView, and several get a grid whose spacing decoration is swapped between two shared
 * instances. Because holders are recycled, the image and video binders each hide the views the
 * other one shows.
 */
package app.feed.list

import app.ui.adapter.PhotoAdapter
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding2.FeedLoveItemBinding
import app.binding2.VideoPlayerBinding
import com.jeremyliao.liveeventbus.LiveEventBus
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.garrovia.chat.common.extension.loadImage
import com.garrovia.chat.common.extension.setCornerRadius
import com.garrovia.chat.common.extension.setNickname
import com.garrovia.chat.common.extension.setTitle
import com.garrovia.chat.common.net.entity.FeedLove
import com.garrovia.chat.common.net.entity.LifeMoment
import com.garrovia.chat.common.net.entity.Pic
import com.garrovia.chat.common.view.PhotoRV
import com.garrovia.chat.feed.dialog.FeedImagePopup
import com.garrovia.chat.feed.dialog.FeedLoveImagePopup
import config.R
import app.route.Navigator
import com.ctetin.expandabletextviewlibrary.app.StatusType
import app.user.DialogHelper
import app.user.UserManager
import androidx.core.content.ContextCompat
import app.viewscope.DensityUtils
import app.viewscope.ViewClickUtils

/**
 * Life动态列表项的共用展示和交互逻辑
 */
abstract class LifeMomentAdapter<VH : RecyclerView.ViewHolder, T>(
    val items: List<T>
) : RecyclerView.Adapter<VH>() {

    /**
     * Each callback receives the adapter position of the clicked row; while a callback is null,
     * that event is ignored.
     */
    var praiseCallback: ((Int) -> Unit)? = null
    var deleteCallback: ((Int) -> Unit)? = null
    var avatarClickCallback: ((Int) -> Unit)? = null
    var commentCallback: ((Int) -> Unit)? = null

    /**
     * Both decorations are created once per adapter and reused for every grid, so layoutImages can
     * tell which one is attached by identity; three columns use 4dp gaps and two columns use 5dp
     * gaps, without edge spacing.
     */
    private val threeColumnDecoration: GridSpacingItemDecoration =
        GridSpacingItemDecoration(3, DensityUtils.dp(4), false)
    private val twoColumnDecoration: GridSpacingItemDecoration =
        GridSpacingItemDecoration(2, DensityUtils.dp(5), false)

    /**
     * Maps an adapter position to its moment; returning null makes the binders below skip the row
     * entirely.
     */
    abstract fun getMoment(position: Int): LifeMoment?

    fun bindPraise(tvStar: TextView, ivStar: ImageView, data: LifeMoment) {
        // A zero count shows an empty label instead of "0", and the icon's selected state marks a
        // moment whose praiseState is 1.
        tvStar.text = if (data.praiseCount == 0) "" else data.praiseCount.toString()
        ivStar.isSelected = data.praiseState == 1
    }

    fun setHeartbeatIcon(tvHeartbeat: ImageView, data: LifeMoment) {
        // The greet icon is hidden on the current user's own moments; otherwise the greeted image
        // replaces the normal one once isGreeted is true.
        tvHeartbeat.visibility = if (data.uid == UserManager.instance.getUid()) View.GONE else View.VISIBLE
        val normalImg = if (data.isMale()) R.mipmap.ic_heartbeat else R.mipmap.ic_heartbeat
        val greetedImg = R.mipmap.ic_greeted

        (if (data.isGreeted()) greetedImg else normalImg).let {
            tvHeartbeat.setImageResource(it)
        }
    }

    fun setCommentCount(textView: TextView, data: LifeMoment) {
        // When there are no comments, the label text is shown instead of a number.
        textView.text = if (data.commentNum == 0) "评论" else data.commentNum.toString()
    }

    fun bindVipAndStatus(
        data: LifeMoment,
        vipIv: ImageView,
        realPortraitTv: View,
        tvStatus: View,
    ) {
        // The VIP badge shows only for male VIP authors, and the real-portrait tag only for
        // non-male authors whose avatarStatus is 1.
        vipIv.visibility = if (data.isVip && data.isMale()) View.VISIBLE else View.GONE
        realPortraitTv.visibility = if (data.avatarStatus == 1 && !data.isMale()) View.VISIBLE else View.GONE
        tvStatus.visibility = if (data.isOnline == 1 && data.uid != UserManager.instance.getUid()) View.VISIBLE else View.GONE
        tvStatus.visibility = View.GONE
    }

    /**
     * All given views share one listener bound to the moment read at bind time; if getMoment
     * returns null, the views keep whatever listener they had before.
     */
    fun setClickListeners(position: Int, vararg views: View) {
        getMoment(position)?.let { moment ->
            val clickListener = PraiseClickListener(moment, position)
            views.forEach { it.setOnClickListener(clickListener) }
        }
    }

    inner class PraiseClickListener(
        val moment: LifeMoment,
        val position: Int
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            // Only an unpraised moment (praiseState 0) triggers the callback, so tapping an
            // already praised item does nothing.
            if (moment.praiseState == 0) {
                praiseCallback?.invoke(position)
            }
        }
    }

    /**
     * Precondition: items must already exclude the removed element. The range refresh rebinds the
     * rows that moved up, because listeners capture their position at bind time. For example, with
     * 5 items left and position 2 removed, positions 2 to 4 are refreshed; removing the last row
     * makes position equal to items.size, so nothing is refreshed.
     */
    fun removeItem(position: Int) {
        notifyItemRemoved(position)
        if (position != items.size) {
            notifyItemRangeChanged(position, items.size - position)
        }
    }

    fun isMine(lifeMoment: LifeMoment): Boolean {
        return lifeMoment.uid == UserManager.instance.userInfo?.uid
    }

    fun showFeedImagePopup(
        context: Context,
        position: Int,
        moment: LifeMoment,
        imageView: ImageView,
        flContainer: RecyclerView? = null,
        startIndex: Int = 0,
    ) {
        // An event is posted on the "FEED_SHOW_IMAGE" bus before the popup is built. The defaults
        // for flContainer and startIndex fit the video case, which has no grid and starts at index
        // 0.
        LiveEventBus.get<Boolean>("FEED_SHOW_IMAGE").post(true)
        val dialog = FeedImagePopup.create(
            context, moment, imageView, flContainer, startIndex
        )
        dialog.setPopDeleteCallback {
            // Deleting from the popup reports this row's bind-time position to deleteCallback.
            deleteCallback?.invoke(position)
        }
        dialog.onDismissCallback = FeedImageHider
        dialog.setPopPermissionCallback(MomentPoster(moment))
    }

    fun openUserDetail(sex: Int, uid: String) {
        val userInfo = UserManager.instance.userInfo
        // Navigation happens only when no user info is loaded or the target's sex differs from the
        // current user's; a same-sex profile tap does nothing.
        if (!(userInfo != null && sex == userInfo.sex)) {
            Navigator.navigateWithString("/home/userDetail", uid)
        }
    }

    fun openMomentUserDetail(feedMoment: LifeMoment) {
        openUserDetail(feedMoment.sex, feedMoment.uid)
    }

    override fun getItemCount(): Int = items.size

    fun bindMomentImages(
        position: Int,
        imageView: ImageView,
        recyclerView: PhotoRV,
        videoViewLayout: VideoPlayerBinding,
    ) {
        // The video container is hidden first because a recycled holder may still show it from a
        // video row.
        videoViewLayout.root.visibility = View.GONE
        getMoment(position)?.let { moment ->
            val showImagePopup: (ImageView, Int) -> Unit =
                { clickImage, index ->
                    showFeedImagePopup(
                        clickImage.context, position, moment, clickImage, recyclerView, index
                    )
                }
            // The lambda carries the tapped view and its index into the popup, so the popup opens
            // at the picture that was clicked.
            layoutImages(moment.pic, imageView, recyclerView, showImagePopup)
        }
    }

    fun bindVideo(
        position: Int,
        imageView: ImageView,
        recyclerView: RecyclerView,
        videoViewLayout: VideoPlayerBinding,
    ) {
        // The corner radius is applied before the null check, so it is set even when no moment is
        // found.
        videoViewLayout.root.setCornerRadius(DensityUtils.dp(8))
        getMoment(position)?.let { moment ->
            videoViewLayout.root.foreground =
                ContextCompat.getDrawable(imageView.context, R.drawable.video_foreground)
            videoViewLayout.leftImage.loadImage(
                moment.videoFirst,
                loadTransform = VideoPlaceholderLoader
            )

            videoViewLayout.root.visibility = View.VISIBLE
            // The single image and the grid are hidden here, mirroring how bindMomentImages hides
            // the video container.
            imageView.visibility = View.GONE
            recyclerView.visibility = View.GONE
            videoViewLayout.root.setOnClickListener {
                showFeedImagePopup(imageView.context, position, moment, videoViewLayout.leftImage)
                // 打开大图时停止视频播放
                runCatching {
                    // The player may be null, and runCatching swallows any exception from stop so
                    // the click cannot crash after the popup is shown.
                    videoViewLayout.playerView.player?.stop()
                }
            }
        }
    }

    fun bindLove(love: FeedLove?, holder: LifeFeedAdapter.LoveViewHolder) {
        // A null love binds nothing, so the holder keeps the previous row's content.
        love?.let {
            val binding = holder.binding

            with(binding) {
                leftPortrait.setUrls(it.loveUserAvatar, it.loveDecoration?.avatarFrame)
                rightPortrait.setUrls(it.loveTargetUserAvatar, it.loveTargetDecoration?.avatarFrame)
                nameText.setNickname(
                    it.loveUserNickname,
                    it.loveDecoration?.colorNickname
                )
                timeText.setNickname(
                    it.loveTargetUserNickname,
                    it.loveTargetDecoration?.colorNickname
                )
                commentText.setTitle(it.loveTitle)
                // The expand state is read from the FeedLove object itself, so a toggled card
                // keeps its state when it is rebound.
                expandableText.currStatus = it.status
                expandableText.setContent(it.loveContent)

                // 点击展开/收起
                contentLayout.setOnClickListener { v: View -> toggleLoveStatus(it, this, v) }

                // With no pictures, both image views are hidden directly, because layoutImages
                // changes nothing for an empty list.
                if (it.lovePicList.isNotEmpty()) {
                    val showImagePopup: (ImageView, Int) -> Unit =
                        { clickImage, index ->
                            FeedLoveImagePopup.create(
                                clickImage.context, it, clickImage, photoList, index
                            )
                        }
                    layoutImages(it.lovePicList, mediaImage, photoList, showImagePopup)
                } else {
                    mediaImage.visibility = View.GONE
                    photoList.visibility = View.GONE
                }

                loveView.loveData = it

                ViewClickUtils.click(rootView) { v: View -> openLoverDetail(it, v) }
            }
        }
    }

    /**
     * 展示图片逻辑
     * @param imageList 展示图片列表
     * @param singleView ImageView控件
     * @param recyclerView RecyclerView控件
     */
    fun layoutImages(
        imageList: List<Pic>,
        singleView: ImageView,
        recyclerView: PhotoRV,
        show: (ImageView, Int) -> Unit
    ) {
        // Two or four pictures use a 2-column grid, and any other count uses 3 columns; for
        // example, 4 pictures give a 2×2 grid and 5 give rows of 3 and 2.
        val spanCount = if (imageList.size == 2 || imageList.size == 4) 2 else 3
        // The decoration is chosen lazily, so it is only resolved on the multi-picture path.
        val spanDecoration = lazy(LazyThreadSafetyMode.NONE) {
            if (spanCount == 2) twoColumnDecoration else threeColumnDecoration
        }

        when {
            imageList.size > 1 -> {
                singleView.visibility = View.GONE
                recyclerView.visibility = View.VISIBLE
                recyclerView.setHasFixedSize(true)
                recyclerView.layoutManager = GridLayoutManager(recyclerView.context, spanCount)
                // Recycled grids may carry the other decoration from a previous bind. The one at
                // index 0 is replaced only when it is not the wanted instance, so spacing never
                // stacks. The cast assumes index 0 always holds a GridSpacingItemDecoration.
                if (recyclerView.itemDecorationCount == 0) {
                    recyclerView.addItemDecoration(spanDecoration.value)
                } else {
                    val currentDecoration = recyclerView.getItemDecorationAt(0)
                            as GridSpacingItemDecoration
                    if (currentDecoration !== spanDecoration.value) {
                        recyclerView.removeItemDecorationAt(0)
                        recyclerView.addItemDecoration(spanDecoration.value)
                    }
                }
                recyclerView.clipToOutline = true
                recyclerView.adapter = PhotoAdapter(imageList, show)
            }
            // An empty list matches no branch, so both views keep their previous visibility.
            imageList.size == 1 -> {
                singleView.visibility = View.VISIBLE
                recyclerView.visibility = View.GONE
                val rawPic = imageList[0]
                val layoutParams = singleView.layoutParams as ConstraintLayout.LayoutParams

                // Portrait pictures get a fixed height and landscape or square ones a fixed width;
                // the other side is scaled by the aspect ratio. For example, if dp(270.0) gives
                // 810, a 1000×2000 picture gets a width of 810 / 2.0 = 405. A zero dimension falls
                // back to a square.
                if (rawPic.height > rawPic.width) {
                    layoutParams.height = DensityUtils.dp(270.0)
                    layoutParams.width = if (rawPic.width == 0) {
                        layoutParams.height
                    } else {
                        (layoutParams.height / (rawPic.height.toFloat() / rawPic.width)).toInt()
                    }
                } else {
                    layoutParams.width = DensityUtils.dp(270.0)
                    layoutParams.height = if (rawPic.height == 0) {
                        layoutParams.width
                    } else {
                        (layoutParams.width / (rawPic.width.toFloat() / rawPic.height)).toInt()
                    }
                }
                singleView.layoutParams = layoutParams
                singleView.clipToOutline = true
                singleView.setCornerRadius(DensityUtils.dp(8))
                singleView.scaleType = ImageView.ScaleType.CENTER_CROP
                singleView.foreground =
                    ContextCompat.getDrawable(singleView.context, R.drawable.single_image_foreground)
                singleView.loadImage(
                    rawPic.smallPic, cornerRadius = DensityUtils.dp(8),
                    loadTransform = ShapePlaceholderLoader
                )
                singleView.setOnClickListener {
                    show(singleView, 0)
                }
            }
        }
    }

    private fun openLoverDetail(love: FeedLove, v: View) {
        Navigator.navigateWithInt("/life/loverDetail", love.loveId)
    }

    private fun toggleLoveStatus(
        love: FeedLove,
        binding: FeedLoveItemBinding,
        v: View
    ) {
        // Any status other than contracted becomes contracted, so the first tap on an unset status
        // collapses the card.
        love.status = if (love.status == StatusType.STATUS_CONTRACT) {
            StatusType.STATUS_EXPAND
        } else {
            StatusType.STATUS_CONTRACT
        }
        // Both the stored status and the view are updated, and the content is reset so the text
        // relayouts in the new state.
        binding.expandableText.currStatus = love.status
        binding.expandableText.setContent(love.loveContent)
    }

    fun bindTopic(data: LifeMoment, view: TextView) {
        if (data.topic != null) {
            view.visibility = View.VISIBLE
            view.text = data.topic?.title
        } else {
            view.visibility = View.GONE
        }
    }

    fun bindImageClick(position: Int, imageView: ImageView) {
        imageView.setOnClickListener {
            // Clicks are ignored while the list is empty. The moment is read again by position at
            // click time, inside the runWhenAllowed block.
            if (items.isNotEmpty()) {
                UserManager.instance.runWhenAllowed {
                    getMoment(position)?.let { moment ->
                        DialogHelper.showMomentMenu(
                            imageView.context, moment, PositionCallback(this, position), MomentSender(moment)
                        )
                    }
                }
            }
        }
    }
}
