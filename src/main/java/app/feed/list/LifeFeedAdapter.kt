/*
 * Adapter for a mixed life feed that turns each FeedNewBean into one of five row kinds (moment,
 * love, banner, single-image hot topic, multi-image hot topic) or a fallback row, picked from the
 * item's type field and, for hot topics, its image count. getItemViewType chooses the kind,
 * onCreateViewHolder inflates the matching binding, and the two-argument onBindViewHolder sends
 * each row to its bind method. The payload overload skips the full bind and redraws only the
 * praise, heartbeat, privacy, love or hot parts named by the first payload. The items list and
 * moment helpers such as bindPraise, setHeartbeatIcon and avatarClickCallback come from
 * LifeMomentAdapter.
 */
package app.feed.list

import android.text.Spannable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.doOnAttach
import androidx.core.view.isVisible
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding2.BannerBinding
import app.binding2.FeedHotItemBinding
import app.binding2.FeedItemBinding3
import app.binding2.FeedLoveItemBinding
import app.binding2.HotImageItemBinding
import app.binding2.HotImagesBinding
import app.binding2.SingleViewBinding
import app.feed.R
import app.route.Navigator
import app.user.ImManager
import app.user.UserManager
import androidx.core.content.ContextCompat
import app.viewscope.DensityUtils
import app.viewscope.setClick
import banner.BannerImageAdapter
import com.ctetin.expandabletextviewlibrary.app.StatusType
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.garrovia.chat.common.extension.setNameText
import com.garrovia.chat.common.extension.setTextOrHide
import com.garrovia.chat.common.extension.show
import com.garrovia.chat.common.net.entity.BannerBean
import com.garrovia.chat.common.net.entity.FeedHot
import com.garrovia.chat.common.net.entity.FeedNewBean
import com.garrovia.chat.common.net.entity.FeedRefresh
import com.garrovia.chat.common.net.entity.LifeFeedType
import com.garrovia.chat.common.net.entity.LifeMoment
import com.garrovia.chat.common.net.entity.Pic
import com.garrovia.chat.feed.dialog.FeedHotImagePopup
import com.youth.banner.indicator.CircleIndicator

class LifeFeedAdapter(var isShowCommentTip: Boolean, list: List<FeedNewBean>) :
    LifeMomentAdapter<RecyclerView.ViewHolder, FeedNewBean>(list) {

    var loading = false
    var loadMoreCallback: (() -> Unit)? = null
    /**
     * Built on first access and then cached; LazyThreadSafetyMode.NONE skips locking, so the value
     * must only be read from one thread, such as the main thread.
     */
    val spannableTitle: Spannable by lazy(LazyThreadSafetyMode.NONE) { CommentHintProvider().invoke() }
    /**
     * Edge length in pixels that bindHot uses for both the width and the height of the hot-topic
     * cover, so the cover is square.
     */
    val imageSize: Int by lazy(LazyThreadSafetyMode.NONE) { GridImageSizeProvider().invoke() }
    var selectedPosition: Int = -1

    /**
     * View-type ids for the five row kinds; 404, returned by getItemViewType for unknown or
     * out-of-range rows, matches none of them and so falls through to the fallback holder.
     */
    private val typeFeed = 1
    private val typeLove = 2
    private val typeBanner = 3
    private val typeHotSingle = 4
    private val typeHotMulti = 5

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // An empty payload list means a full rebind is wanted, so the partial update below runs
        // only for payloads sent by a targeted notify call.
        if (payloads.isEmpty()) {
            return super.onBindViewHolder(holder, position, payloads)
        }
        // Only payloads[0] is looked at, so if several payloads were merged into one bind, the
        // later ones are ignored.
        if (holder is MomentViewHolder) {
            // getMoment returns the item's feed, so a row without a moment gets no partial update.
            getMoment(holder.bindingAdapterPosition)?.let { moment ->
                when (payloads[0]) {
                    FeedRefresh.Praise -> {
                        bindPraise(holder.binding.distanceView, holder.binding.coverImage, moment)
                    }

                    FeedRefresh.Heart -> {
                        setHeartbeatIcon(holder.binding.moreImage, moment)
                    }

                    // Same visibility rule as bindFeed: the icon shows only for the viewer's own
                    // moment when isAllowOtherSee is 0.
                    FeedRefresh.Private -> {
                        holder.binding.genderIcon.isVisible =
                            moment.uid == UserManager.instance.getUid() && moment.isAllowOtherSee == 0
                    }
                }
            }
        } else if (holder is LoveViewHolder) {
            // Payloads are compared by identity, so the exact FeedRefresh constant must be passed
            // to the notify call.
            if (payloads[0] === FeedRefresh.Love) {
                holder.binding.loveView.loveData = items[position].love
            }
        } else if (holder is HotViewHolder) {
            if (payloads[0] === FeedRefresh.Hot) {
                holder.binding.hotView.hotData = items[position].hot
            }
        } else if (holder is HotImagesViewHolder) {
            // Both hot layouts answer to the same Hot payload, so one notify refreshes a hot row
            // whichever layout it uses.
            if (payloads[0] === FeedRefresh.Hot) {
                holder.binding.hotView.hotData = items[position].hot
            }
        }
    }

    /**
     * Example: a HOT item with three images gives typeHotMulti, while one image, no images or a
     * null hot gives typeHotSingle; a BANNER item gives typeBanner.
     */
    override fun getItemViewType(position: Int): Int {
        if (position >= items.size) {
            return 404
        }
        val feed = items[position]
        if (feed.type == LifeFeedType.LOVE.type) {
            return typeLove
        } else if (feed.type == LifeFeedType.FEED.type) {
            return typeFeed
        } else if (feed.type == LifeFeedType.HOT.type) {
            return if ((feed.hot?.hotImages?.size ?: 0) > 1) {
                typeHotMulti
            } else {
                typeHotSingle
            }
        } else if (feed.type == LifeFeedType.BANNER.type) {
            return typeBanner
        }
        return 404
    }

    /**
     * Each binding is inflated against the parent with attachToParent false, as RecyclerView
     * needs; any unmatched viewType, including 404, gets the fallback layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: RecyclerView.ViewHolder
        if (viewType == typeBanner) {
            val binding = BannerBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false)
            view = BannerViewHolder(binding)
        } else if (viewType == typeLove) {
            val binding = FeedLoveItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false)
            view = LoveViewHolder(binding)
        } else if (viewType == typeHotSingle) {
            val binding = FeedHotItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false)
            view = HotViewHolder(binding)
        } else if (viewType == typeHotMulti) {
            val binding = HotImagesBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false)
            view = HotImagesViewHolder(binding)
        } else if (viewType == typeFeed) {
            val binding = FeedItemBinding3.inflate(LayoutInflater.from(parent.getContext()), parent, false)
            view = MomentViewHolder(binding)
        } else {
            val binding = SingleViewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false)
            view = FallbackViewHolder(binding)
        }
        return view
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // bindingAdapterPosition is -1 while the holder is not bound to a valid adapter position,
        // for example during a pending update, and then the bind is skipped instead of indexing
        // items with it.
        val viewPosition = holder.bindingAdapterPosition
        if (viewPosition < 0) return
        val item: FeedNewBean = items[viewPosition]
        if (holder is MomentViewHolder) {
            bindFeed(holder, viewPosition, item.feed)
        } else if (holder is BannerViewHolder) {
            bindBanner(holder, item.bannerList)
        } else if (holder is LoveViewHolder) {
            bindLove(item.love, holder)
            // The love row's footer always opens the love screen, whatever the love data is.
            holder.binding.footerLayout.setClick(false) {
                Navigator.navigate("/life/love")
            }
        } else if (holder is HotViewHolder) {
            bindHot(holder, item.hot)
        } else if (holder is HotImagesViewHolder) {
            bindHotImages(holder, item.hot)
        }
    }

    /**
     * A null banner list leaves the holder unchanged, so a recycled banner row keeps whatever it
     * showed before.
     */
    fun bindBanner(holder: BannerViewHolder, bannerList: List<BannerBean>?) {
        bannerList?.let {
            val banner = holder.binding.bannerView
            // The lifecycle observer is taken from the view tree owner once the view is attached,
            // so the banner follows the hosting screen's lifecycle.
            banner.setAdapter(BannerImageAdapter(it))
                .setIndicator(CircleIndicator(banner.context))
            // doOnAttach runs at once if the view is already attached, otherwise once on the next
            // attach, so the lifecycle owner is looked up only when the view tree can supply it.
            banner.doOnAttach { view ->
                banner.addBannerLifecycleObserver(view.findViewTreeLifecycleOwner())
            }
        }
    }

    inner class BannerViewHolder(val binding: BannerBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * A null hot returns early without clearing the views. The cover's layout params must be
     * ConstraintLayout.LayoutParams, or the cast below throws.
     */
    fun bindHot(holder: HotViewHolder, hot: FeedHot?) {
        if (hot == null) return
        val binding = holder.binding
        binding.countView.setTextOrHide(hot.hotTitle)
        binding.titleView.text = hot.hotContent
        binding.dateView.text = hot.reviewContent
        binding.coverView.layoutParams = (binding.coverView.layoutParams as ConstraintLayout.LayoutParams).apply {
            width = imageSize
            height = imageSize
        }
        binding.coverView.show(hot.hotImages.firstOrNull()?.smallPic, DensityUtils.dp(8)) {
            placeholder(R.color.color_F1F1F1)
        }
        binding.hotView.hotData = hot
        /**
         * The popup opens only when the topic has at least one image; an empty image list makes
         * the tap do nothing.
         */
        binding.coverView.setOnClickListener {
            hot.hotImages.firstOrNull()?.let {
                FeedHotImagePopup.showPopup(binding.coverView.context, hot, binding.coverView)
            }
        }
        binding.root.setClick {
            Navigator.navigateWithId("/life/hotDetail", hot.hotId)
        }
    }

    inner class HotViewHolder(val binding: FeedHotItemBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Sets a new grid adapter and a four-column GridLayoutManager on every bind, so a recycled row
     * always shows the current topic's images.
     */
    fun bindHotImages(holder: HotImagesViewHolder, hot: FeedHot?) {
        if (hot == null) return
        val binding = holder.binding
        binding.tvTitle.setTextOrHide(hot.hotTitle)
        binding.contentView.text = hot.hotContent
        binding.reviewView.text = hot.reviewContent
        binding.hotView.hotData = hot

        // At most four images fit into the grid row
        val list = if (hot.hotImages.size > 3) hot.hotImages.subList(0, 4) else hot.hotImages
        binding.photoList.adapter = HotImageAdapter(list, HotImageClickHandler(hot, binding))
        binding.photoList.layoutManager = GridLayoutManager(binding.photoList.context, 4)
        /**
         * The spacing decoration is added only once per RecyclerView; without this check, each
         * rebind of a recycled holder would add another decoration and stack the gaps.
         */
        if (binding.photoList.itemDecorationCount == 0) {
            binding.photoList.addItemDecoration(GridSpacingItemDecoration(4, DensityUtils.dp(8), false))
        }
        binding.root.setClick {
            Navigator.navigateWithId("/life/hotDetail", hot.hotId)
        }
    }

    inner class HotImagesViewHolder(val binding: HotImagesBinding) : RecyclerView.ViewHolder(binding.root)

    inner class FallbackViewHolder(val binding: SingleViewBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Rows that are not moments hold a null feed, so callers get null for them; position must lie
     * inside items.
     */
    override fun getMoment(position: Int): LifeMoment? {
        return items[position].feed
    }

    /**
     * Example: praiseCount 0 shows an empty count and praiseCount 12 shows "12"; the heart is
     * drawn selected only when praiseState is 1.
     */
    fun bindFeed(holder: MomentViewHolder, position: Int, item: LifeMoment?) {
        if (item == null) return
        val binding = holder.binding
        binding.coverImage.isVisible = true
        binding.coverImage.isSelected = item.praiseState == 1
        binding.distanceView.text = if (item.praiseCount == 0) "" else item.praiseCount.toString()

        binding.genderIcon.isVisible =
            item.uid == UserManager.instance.getUid() && item.isAllowOtherSee == 0

        bindTopic(item, binding.cityView)
        setClickListeners(position, binding.distanceView, binding.coverImage)

        binding.avatarView.setUrls(item.avatar, item.decoration?.avatarFrame)
        setHeartbeatIcon(binding.moreImage, item)
        // Already-greeted users open a direct chat, and other users go to avatarClickCallback with
        // the position captured when this row was bound.
        binding.moreImage.setClick {
            if (item.isGreeted()) {
                ImManager.openP2pChat(item.uid, item.avatar, item.nickname)
            } else {
                avatarClickCallback?.invoke(position)
            }
        }
        binding.tagView.text = item.time
        binding.nameView.setNameText(item.nickname, item.decoration?.colorNickname)
        binding.contentText.currStatus = item.status
        binding.contentText.content = item.content
        binding.frameLayout.isVisible = item.content.isNotEmpty()
        binding.frameLayout.setOnClickListener {
            if (item.status == StatusType.STATUS_CONTRACT) {
                item.status = StatusType.STATUS_EXPAND
            } else {
                item.status = StatusType.STATUS_CONTRACT
            }
            binding.contentText.currStatus = item.status
            binding.contentText.content = item.content
        }
        // Pictures take priority; a video is shown only when there are no pictures, type is 2 and
        // video is not null, and otherwise all three media views are hidden.
        if (item.pic.isNotEmpty()) {
            bindMomentImages(position, binding.photoImage, binding.photoList, binding.contentBinding)
        } else if (item.type == 2 && item.video != null) {
            bindVideo(position, binding.photoImage, binding.photoList, binding.contentBinding)
        } else {
            binding.photoImage.isVisible = false
            binding.photoList.isVisible = false
            binding.contentBinding.root.isVisible = false
        }

        binding.avatarView.setOnClickListener { openMomentUserDetail(item) }
        binding.nameView.setOnClickListener { openMomentUserDetail(item) }
        binding.cityView.setOnClickListener {
            item.topic?.let {
                Navigator.navigateWithParcelable("/life/topic", it)
            }
        }
        binding.root.setClick {
            Navigator.navigateWithString("/life/detail", item.id.toString())
        }
        bindVipAndStatus(item, binding.vipImage, binding.levelImage, binding.timeView)
        // Example: tags ["a", "b"] show as "a | b"; a null tag list sets the text to null.
        binding.ageView.text = item.tagList?.joinToString(" | ")
    }

    /**
     * The holder stores itself in its item view's tag, so code that has only the view can get back
     * to the holder.
     */
    inner class MomentViewHolder(val binding: FeedItemBinding3) : RecyclerView.ViewHolder(binding.root) {
        init {
            itemView.tag = this
        }
    }

    /**
     * A nested class rather than inner, so it holds no reference to the adapter.
     */
    class LoveViewHolder(val binding: FeedLoveItemBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Grid adapter for at most four hot-topic thumbnails; click receives the tapped ImageView and
     * its index in the list this adapter was given.
     */
    inner class HotImageAdapter(
        private val list: List<Pic>,
        val click: (ImageView, Int) -> Unit
    ) : RecyclerView.Adapter<HotImageAdapter.ImageViewHolder>() {

        inner class ImageViewHolder(val d: HotImageItemBinding) :
            RecyclerView.ViewHolder(d.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
            /**
             * Inflated without a parent, so the item root's own layout_width and layout_height are
             * not applied and RecyclerView supplies default layout params.
             */
            val binding =
                HotImageItemBinding.inflate(LayoutInflater.from(parent.context))
            return ImageViewHolder(binding)
        }

        override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
            val pic = list[position]
            // The placeholder foreground is set again on every bind, so recycled cells never keep
            // a drawable left by an earlier position.
            holder.d.ivPic.foreground = ContextCompat.getDrawable(
                holder.d.ivPic.context, R.drawable.image_placeholder
            )
            holder.d.ivPic.show(pic.smallPic, DensityUtils.dp(8)) {
                placeholder(R.color.color_F1F1F1)
            }
            holder.d.root.setClick(false) {
                click.invoke(holder.d.ivPic, position)
            }
        }

        override fun getItemCount(): Int = list.size
    }
}
