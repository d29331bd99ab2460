/*
 * Drives a user profile screen: the launch key becomes a user id or a ttno on the view model, the
 * detail is loaded, and the observers registered in observeViewModel react to the result and to
 * app-wide events. Loaded data reaches the views through bindUser, updateNameViews and
 * updateBottomLayout, while initBanner builds the header carousel and a thumbnail strip kept in
 * step with it. The click handlers read the cached userDetail value, so they do nothing until a
 * load has produced data. Tab titles and fragment factories live in two lists handed to the
 * indicator once and grown later, each change followed by a notify call.
 */
package com.garrovia.chat.home.ui.detail

import android.animation.LayoutTransition
import android.graphics.Color
import android.view.View
import androidx.activity.viewModels
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.R
import audio.AudioPlayer
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.garrovia.chat.common.base.BaseActivity
import com.garrovia.chat.common.extension.loadImage
import com.garrovia.chat.common.extension.setDecoratedText
import app.viewscope.setOnClickListeners
import com.garrovia.chat.common.extension.setupTabs
import com.garrovia.chat.common.net.entity.BuyDiamondViewFrontPage
import com.garrovia.chat.common.net.entity.Remark
import com.garrovia.chat.common.net.entity.UserDetailBean
import com.garrovia.chat.common.util.AppToast
import com.garrovia.chat.common.widget.BaseTitleBar
import com.youth.banner.listener.OnPageChangeListener
import app.config.UserStore
import app.ui.binding.HomeBinding
import app.viewscope.DensityUtils
import app.viewscope.ViewClickUtils
import app.log.AppLogger
import app.user.AppNavigator
import app.user.ImManager
import app.user.UserManager
import app.route.Navigator
import detail.vm.BannerAdapter2
import detail.vm.MenuViewModel
import detail.vm.UserDetailViewModel
import app.util.ClipboardUtil
import app.util.ScreenUtil
import kotlin.math.abs

/**
 * ARouter resolves this path to the activity; the only launch extra read here is the INFO_KEY
 * string.
 */
@Route(path = "/home/userDetail")
class UserDetailActivity : BaseActivity<HomeBinding>() {

    /**
     * Both view models are scoped to this activity through viewModels(), so they survive
     * configuration changes; feedViewModel is used here only for the block and unblock results.
     */
    internal val userViewModel: UserDetailViewModel by viewModels()
    internal val feedViewModel: MenuViewModel by viewModels()

    /**
     * Stays null until initBanner runs, and every use goes through a safe call, so audio, scroll
     * and event handlers leave playback alone before then.
     */
    internal var banner: DetailBanner? = null
    /**
     * Factories rather than fragment instances, kept in the same order as tabTitles; both lists
     * are passed by reference to setupTabs, so adding to them later and calling
     * notifyDataSetChanged updates the tabs.
     */
    private val tabFragments = mutableListOf<() -> Fragment>()
    private val tabTitles = mutableListOf<String>()

    /**
     * Read on first use in initView; a missing extra becomes an empty string, which takes the
     * short-key branch there.
     */
    private val infoKey: String by lazy { intent.getStringExtra("INFO_KEY") ?: "" }

    override fun createBinding() = HomeBinding.inflate(layoutInflater)

    override fun initStatusBar() {
        ImmersionBar.with(this)
            .navigationBarColor(R.color.ti)
            .navigationBarDarkIcon(true)
            .init()
    }

    override fun initView() {
        // A long key is a user id, a short one a ttno
        if (infoKey.length > 17) userViewModel.userId = infoKey
        else userViewModel.ttno = infoKey

        // The footer shows only on the user's own profile when neither real-name nor real-portrait
        // verification is done.
        val isSelf = userViewModel.isSelf()
        binding.footerLayout.visibility =
            if (isSelf && !UserManager.instance.isRealNameVerified() && !UserManager.instance.isRealPortraitVerified())
                View.VISIBLE else View.GONE

        binding.titleBar.ivRightMoreBar?.visibility = if (isSelf) View.GONE else View.VISIBLE
        binding.infoText.visibility = if (isSelf) View.VISIBLE else View.GONE
        binding.infoText.setOnClickListener(::onEditInfoClick)

        // The bar starts transparent with a hidden title and white icons over the header, and is
        // padded and grown by the status bar height so its content sits below the status bar; for
        // example, a 63 px status bar and dp(56) of 147 px give a height of 210 px.
        val statusBarHeight = DensityUtils.getStatusBarHeight(this)
        binding.titleBar.apply {
            tvTitleBar?.alpha = 0f
            setBackgroundColor(ColorUtils.setAlphaComponent(Color.WHITE, 0))
            ivBackBar?.setColorFilter(Color.WHITE)
            ivRightMoreBar?.setColorFilter(Color.WHITE)
            setPadding(0, statusBarHeight, 0, 0)
            val params = layoutParams as CollapsingToolbarLayout.LayoutParams
            params.height = DensityUtils.dp(56) + statusBarHeight
            layoutParams = params
        }

        binding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            onOffsetChanged(binding.titleBar, appBarLayout, verticalOffset)
        })

        // The two lists are still empty here; bindUser fills them after the detail loads.
        binding.indicator.setupTabs(
            this,
            binding.viewPager,
            tabFragments, tabTitles,
            indicatorWidth = 20f,
            indicatorHeight = 20f,
            adjustMode = true,
            textSize = 12
        )

        // These views, plus itemLayout and valueText below, share clickListener, which dispatches
        // on the clicked view's id.
        ViewClickUtils.setOnClick(binding.previewImage, true, clickListener)
        ViewClickUtils.setOnClick(binding.moreText, true, clickListener)
        ViewClickUtils.setOnClick(binding.panelLayout, true, clickListener)
        ViewClickUtils.setOnClick(binding.infoText, true, clickListener)
        ViewClickUtils.setOnClick(binding.logoImage, true, clickListener)
        setOnClickListeners(clickListener, binding.itemLayout, binding.valueText)

        // Sharing runs only through runWhenAllowed on UserManager.
        binding.titleBar.setRightMoreClick {
            UserManager.instance.runWhenAllowed(ShareAction2(this))
        }
        binding.hintText.setOnLongClickListener(::onLongClickCopy)
    }

    /**
     * Only starts the request; results arrive through the userDetail observer set up in
     * observeViewModel.
     */
    override fun loadData() {
        userViewModel.loadUserDetail()
    }

    override fun observeViewModel() {
        userViewModel.userDetail.observeWithListeners(this) {
            setOnSuccess(DetailLoaded(this@UserDetailActivity))
            setOnError(DetailLoadFailed(this@UserDetailActivity))
            setOnFailed(DetailErrorHandler(this@UserDetailActivity))
        }

        // The event carries a uid, and onUserHeart acts only when it matches the shown user.
        LiveEventBus.get<String>("USER_HEART").observe(this) { uid ->
            onUserHeart(uid)
        }

        LiveEventBus.get<Boolean>("FEED_DELETE").observe(this) { success ->
            onFeedDelete(success)
        }

        feedViewModel.addBlackListResult.observeWithListeners(this) {
            setOnSuccess(BlockUserCallback(this@UserDetailActivity))
        }

        feedViewModel.removeBlackListResult.observeWithListeners(this) {
            setOnSuccess(UnblockUserCallback(this@UserDetailActivity))
        }

        LiveEventBus.get<Boolean>("FEED_SHOW_IMAGE").observe(this) { show ->
            onFeedShowImage(show)
        }

        LiveEventBus.get<Remark>("USER_SET_REMARK").observe(this) { remark ->
            onUserSetRemark(remark)
        }
    }

    override fun onPause() {
        super.onPause()
        // Users with a privilege keep voice playback running after leaving the screen.
        if (!UserManager.instance.hasPrivilege()) {
            AudioPlayer.instance.pause()
        }
    }

    /**
     * Built at construction, but binding is read only inside the lambda, at click time; two
     * branches compare against resource ids directly instead of binding views.
     */
    private val clickListener = View.OnClickListener { v ->
        when (v?.id) {
            binding.infoText.id -> Navigator.navigateWithBuilder("/user/edit")
            R.id.Sa -> {
                userViewModel.userDetail.value?.data?.let { user ->
                    UserManager.instance.runWhenAllowed(CallAction(this, user))
                }
            }
            R.id.mr -> Navigator.navigateWithBuilder("/user/realHeader")
            binding.panelLayout.id -> {
                userViewModel.userDetail.value?.data?.let { user ->
                    if (v.tag == "chat") {
                        ImManager.openP2pChat(user.uid, user.avatar, user.nickname)
                    } else {
                        UserManager.instance.sendHeart(
                            this, binding.root, user.uid,
                            fromPage = BuyDiamondViewFrontPage.USER_DETAIL_GO.frontPage
                        )
                    }
                }
            }
            binding.itemLayout.id -> {
                // Clicks during loading are ignored so a second play request cannot start;
                // otherwise the click toggles play and pause.
                if (AudioPlayer.instance.isLoading) return@OnClickListener
                if (AudioPlayer.instance.isPlaying) {
                    AudioPlayer.instance.pause()
                } else {
                    // Banner video is stopped before voice starts so both never play at once; the
                    // cover image swapped here is restored in audioCallback.onComplete.
                    banner?.stopPlayback()
                    AudioPlayer.instance.play(userViewModel.userDetail.value?.data?.audio, audioCallback)
                    binding.coverImage.setImageResource(R.mipmap.u0)
                }
            }
            binding.logoImage.id -> {
                userViewModel.userDetail.value?.data?.let { user ->
                    AppNavigator.openWebPage(UserStore.getKnighthoodUrl(user.uid))
                }
            }
            binding.previewImage.id -> {
                userViewModel.userDetail.value?.data?.let { user ->
                    ImManager.openP2pChat(user.uid, user.avatar, user.nickname)
                }
            }
        }
    }

    /**
     * Runs on completion whatever the status value, restoring the cover image and restarting the
     * banner's first video.
     */
    var audioCallback: AudioPlayer.PlayCallback? = object : AudioPlayer.PlayCallback {
        override fun onComplete(status: Boolean?) {
            binding.coverImage.setImageResource(R.mipmap.w0)
            banner?.restartFirstVideo()
        }
    }

    private fun onFeedDelete(success: Boolean?) {
        // Applies only on the user's own profile and only when a second, feed tab exists; the
        // success flag is not read.
        if (userViewModel.isSelf() && tabTitles.size > 1) {
            val userDetail = userViewModel.userDetail.value ?: return
            userDetail.data ?: return
            // The feed title is removed at index 1 and re-added at the end with the count from
            // decrementPage, which keeps its position when exactly two titles exist; the fragment
            // list is left unchanged.
            tabTitles.removeAt(1)
            tabTitles.add("动态(${userViewModel.decrementPage()})")
            binding.indicator.navigator.notifyDataSetChanged()
        }
    }

    private fun onFeedShowImage(show: Boolean?) {
        // Showing an image pauses voice and, unless resumeOnStart is true, stops banner video; a
        // false or null value restarts the first video under the same condition.
        if (show == true) {
            AudioPlayer.instance.pause()
            if (banner?.resumeOnStart != true) {
                banner?.stopPlayback()
            }
        } else {
            if (banner?.resumeOnStart != true) {
                banner?.restartFirstVideo()
            }
        }
    }

    private fun onUserSetRemark(remark: Remark) {
        // Matched against the uid of the loaded user, whether the page was opened by uid or ttno.
        if (remark.targetUid == userViewModel.userDetail.value?.data?.uid) {
            val userDetail = userViewModel.userDetail.value ?: return
            val user = userDetail.data ?: return
            // Cancelling stores an empty remark, so updateNameViews falls back to the nickname
            // branch.
            if (remark.isCancelRemark) {
                user.remark = ""
            } else {
                user.remark = remark.remark
            }
            updateNameViews(user)
        }
    }

    private fun onUserHeart(uid: String?) {
        // Marks the shown user as greeted only on a uid match; the bottom layout is rebuilt either
        // way and switches the panel into chat mode once isGreet is 1.
        if (userViewModel.userDetail.value?.data?.uid == uid) {
            userViewModel.userDetail.value?.data?.isGreet = 1
        }
        updateBottomLayout()
    }

    // Fades the title bar in as the header collapses
    private fun onOffsetChanged(titleBar: BaseTitleBar, appBarLayout: AppBarLayout, verticalOffset: Int) {
        // Offsets are ignored until a successful load, so a scroll after a failure does not
        // overwrite the colours set by showEmptyState.
        if (userViewModel.userDetail.value?.isSuccess != true) return
        val totalScrollRange = appBarLayout.totalScrollRange
        val currentPosition = verticalOffset.toFloat()
        val barProgress = abs(currentPosition * 1.0f) / totalScrollRange

        // Nothing changes during the first half of the scroll range; in the second half progress
        // runs from 0 to 1. With a range of 200 and an offset of -150, 300 > 200, so progress is
        // (150 - 100) / 100 = 0.5.
        val progressValue = if (abs(verticalOffset) * 2 > totalScrollRange) {
            abs(currentPosition / 1.0f).let { scrollRange ->
                (totalScrollRange / 2).let { range ->
                    ((scrollRange - range).toFloat() / range)
                }
            }
        } else {
            0f
        }

        // Icons stay white below 0.5 progress and turn black from 0.5 on, so the 200/-150 example
        // already gives black icons.
        val isDarkWhite = progressValue < 0.5f
        val alpha = (255 * progressValue).toInt()

        // Halving an odd range truncates, so with a range of 201 full collapse gives (201 - 100) /
        // 100 = 1.01 and an alpha of 257; the range check then skips the background update and the
        // bar keeps its previous colour.
        val invert = if (alpha in 0..255) alpha else null
        if (invert != null) {
            titleBar.setBackgroundColor(ColorUtils.setAlphaComponent(Color.WHITE, invert))
        }

        titleBar.tvTitleBar?.alpha = progressValue

        val color = if (isDarkWhite) Color.WHITE else Color.BLACK

        titleBar.ivBackBar?.setColorFilter(color)
        titleBar.ivRightMoreBar?.setColorFilter(color)

        // Exact comparisons: video pauses only when the header is fully collapsed and resumes only
        // when it is fully expanded.
        if (barProgress == 1.0f) {
            banner?.pauseIfPlaying()
        } else if (barProgress == 0.0f) {
            banner?.resumeIfPaused()
        }

        // The status bar font is dark exactly when the icons are black, so it stays readable
        // against the bar's growing white.
        ImmersionBar.with(this)
            .statusBarDarkFont(!isDarkWhite, 0f)
            .navigationBarColor(R.color.ti)
            .navigationBarDarkIcon(true)
            .init()
    }

    private fun onLongClickCopy(v: View): Boolean {
        // Copies the ttno and shows a toast only when detail data exists; returning false reports
        // the long click as not consumed.
        userViewModel.userDetail.value?.data?.let { user ->
            ClipboardUtil.copy(this, user.ttno)
            AppToast.show("相遇初爱号复制成功")
        }
        return false
    }

    private fun onEditInfoClick(view: View) {
        Navigator.navigateWithBuilder("/user/edit")
    }

    private fun updateBottomLayout() {
        userViewModel.userDetail.value?.data?.let { user ->
            if (user.isSelfFlag()) return
            binding.actionLayout.visibility = View.VISIBLE
            // A greeted user gets a message action and no preview image; otherwise the panel sends
            // a heart, with label and icon chosen by gender.
            if (user.isGreet == 1) {
                binding.panelLayout.setBackgroundResource(R.drawable.tf)
                binding.previewImage.visibility = View.GONE
                binding.iconImage.setImageResource(R.mipmap.l8)
                binding.panelLayout.tag = "chat"
                binding.labelText.text = "私信"
            } else {
                binding.panelLayout.setBackgroundResource(R.drawable.tf)
                binding.previewImage.visibility = View.VISIBLE
                binding.panelLayout.tag = "heart"
                if (user.isMale()) {
                    binding.labelText.text = "撩他"
                    binding.iconImage.setImageResource(R.mipmap.y0)
                } else {
                    binding.labelText.text = "搭讪"
                    binding.iconImage.setImageResource(R.mipmap.o7)
                }
            }
        }
    }

    private fun updateNameViews(user: UserDetailBean) {
        // A remark becomes the title and main name, with the nickname in parentheses beside it;
        // without one, the nickname is shown alone and the secondary text is hidden.
        if (!user.remark.isNullOrEmpty()) {
            binding.titleBar.setTitle(user.remark)
            binding.noticeText.setDecoratedText(user.remark ?: "", user.decoration?.colorNickname)
            binding.tipText.visibility = View.VISIBLE
            binding.tipText.setDecoratedText("(${user.nickname})", user.decoration?.colorNickname)
        } else {
            binding.titleBar.setTitle(user.nickname)
            binding.tipText.visibility = View.GONE
            binding.noticeText.setDecoratedText(user.nickname, user.decoration?.colorNickname)
        }
    }

    internal fun initBanner(user: UserDetailBean) {
        val bannerList = user.getTopBannerBean()
        // Auto-looping is turned off when the first banner item has a background video, so the
        // carousel does not move on while it plays.
        val hasVideo = bannerList.firstOrNull()?.bgVideo?.isNotEmpty() == true

        binding.banner.isAutoLoop(!hasVideo)
        val detailBanner = DetailBanner(this, bannerList)
        // DetailBanner is registered as a lifecycle observer of the activity before being stored
        // in the field used by the other handlers.
        lifecycle.addObserver(detailBanner)
        banner = detailBanner

        // INVISIBLE rather than GONE keeps the strip's space in the layout when there are no
        // items.
        binding.recyclerList.visibility = if (bannerList.isEmpty()) View.INVISIBLE else View.VISIBLE
        binding.recyclerList.layoutManager = LinearLayoutManager(this@UserDetailActivity, LinearLayoutManager.HORIZONTAL, false)

        // Tapping thumbnail i moves the banner to item i + 1 without animation and stops playback.
        val adapter = BannerAdapter2(this, bannerList) { selectedIndex ->
            binding.banner.setCurrentItem(selectedIndex + 1, false)
            banner?.stopPlayback()
        }
        binding.recyclerList.adapter = adapter

        binding.banner.addBannerLifecycleObserver(this@UserDetailActivity)
            .setAdapter(banner)
            .addOnPageChangeListener(object : OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

                // Page positions are used as they arrive to scroll the thumbnail strip, start
                // playback and mark the selected thumbnail.
                override fun onPageSelected(position: Int) {
                    AppLogger.logError("test2", position.toString())
                    binding.recyclerList.smoothScrollToPosition(position)
                    banner?.playAt(position, true)
                    adapter.selectedPosition = position
                    adapter.notifyDataSetChanged()
                }

                override fun onPageScrollStateChanged(state: Int) {}
            })
    }

    /**
     * Puts the screen into its fully collapsed look, with an opaque bar, black back icon and dark
     * status bar font, and hides the profile sections, leaving only descText.
     */
    internal fun showEmptyState() {
        binding.titleBar.apply {
            tvTitleBar?.alpha = 1f
            setBackgroundColor(Color.WHITE)
            ivBackBar?.setColorFilter(Color.BLACK)
            ivRightMoreBar?.visibility = View.GONE
        }
        binding.headerLayout.visibility = View.GONE
        binding.menuLayout.visibility = View.GONE
        binding.viewPager.visibility = View.GONE
        binding.infoText.visibility = View.GONE
        binding.actionLayout.visibility = View.GONE
        binding.descText.visibility = View.VISIBLE

        ImmersionBar.with(this)
            .statusBarDarkFont(true, 0f)
            .navigationBarColor(R.color.ti)
            .navigationBarDarkIcon(true)
            .init()
    }

    internal fun bindUser(user: UserDetailBean) {
        // Stores the loaded uid on the view model, so a page opened by ttno also holds the user id
        // afterwards.
        userViewModel.userId = user.uid
        updateNameViews(user)

        binding.actionText.isSelected = user.isMale()
        binding.actionText.text = "${user.age}"

        binding.logoImage.visibility = if (user.nobilityLevelIcon.isNotEmpty() && user.isMale()) View.VISIBLE else View.GONE
        binding.logoImage.loadImage(user.nobilityLevelIcon)

        binding.thumbImage.visibility = if (user.isVip && user.isMale()) View.VISIBLE else View.GONE
        binding.detailText.visibility = if (user.isRealPortrait() && !user.isMale()) View.VISIBLE else View.GONE

        binding.arrowImage.visibility = if (user.goddessLevelIcon.isNotEmpty() && !user.isMale()) View.VISIBLE else View.GONE
        binding.arrowImage.loadImage(user.goddessLevelIcon)

        // The voice item appears only for a positive length, shown followed by a double-quote
        // mark, for example 15".
        if (user.audioLength > 0) {
            binding.itemLayout.visibility = View.VISIBLE
            binding.extraText.text = "${user.audioLength}\""
        } else {
            binding.itemLayout.visibility = View.GONE
        }

        binding.hintText.text = user.ttno.toString()
        // The plain id is shown only when there is no pretty number
        binding.hintText.visibility = if (user.decoration?.prettyNumber.isNullOrBlank()) View.VISIBLE else View.GONE

        binding.numberView.showNumber(user.decoration?.prettyNumberPic, user.decoration?.prettyNumber)
        binding.badgeImage.visibility = if (user.decoration?.title?.icon.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.badgeImage.loadImage(user.decoration?.title?.icon)
        binding.markImage.visibility = if (user.decoration?.pendant.isNullOrBlank()) View.GONE else View.VISIBLE
        binding.markImage.loadImage(user.decoration?.pendant)

        // The profile tab is always first; the feed tab is added second only when feedNum is
        // positive, which is the layout onFeedDelete relies on.
        if (user.isSelfFlag()) {
            tabTitles.add("关于我")
        } else {
            tabTitles.add("关于Ta")
        }
        tabFragments.add(ProfileFragmentFactory(user))

        if (user.feedNum > 0) {
            // The feed count is kept in page so onFeedDelete can decrement it later.
            userViewModel.page = user.feedNum
            tabTitles.add("动态(${user.feedNum})")
            tabFragments.add(ChatFragmentFactory(user))
        } else {
            binding.contentLayout.visibility = View.GONE
            binding.menuLayout.visibility = View.GONE
        }

        // Both the indicator and the pager are notified so they pick up the tabs just added to the
        // shared lists.
        binding.indicator.navigator.notifyDataSetChanged()
        binding.viewPager.adapter?.notifyDataSetChanged()

        updateBottomLayout()
        // The transition is set after the first bottom-layout update, so only later changes, such
        // as switching to chat after a heart, are animated.
        binding.actionLayout.layoutTransition = LayoutTransition()
    }
}
