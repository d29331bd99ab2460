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
import config.AppConfig
import databinding.ActivityDetailBinding
import app.viewscope.DensityUtils
import app.viewscope.ViewClickUtils
import indicator.TabNavigatorAdapter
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

@Route(path = "/home/userDetail")
class UserDetailActivity : BaseActivity<ActivityDetailBinding>() {

    internal val userViewModel: UserDetailViewModel by viewModels()
    internal val feedViewModel: MenuViewModel by viewModels()

    internal var banner: DetailBanner? = null
    /**
     * Tab pages are added as factories paired by index with tabTitles; both lists must grow and
     * shrink together or titles and pages drift apart.
     */
    private val tabFragments = mutableListOf<() -> Fragment>()
    private val tabTitles = mutableListOf<String>()

    /**
     * Missing extra yields an empty key, which initView passes to setTtno because its length is
     * not over 17.
     */
    private val infoKey: String by lazy { intent.getStringExtra("INFO_KEY") ?: "" }

    override fun createBinding() = ActivityDetailBinding.inflate(layoutInflater)

    override fun initStatusBar() {
        ImmersionBar.with(this)
            .navigationBarColor(R.color.ti)
            .navigationBarDarkIcon(true)
            .init()
    }

    override fun initView() {
        // A long key is a user id, a short one a ttno
        if (infoKey.length > 17) userViewModel.setUserId(infoKey)
        else userViewModel.setTtno(infoKey)

        val isSelf = userViewModel.isSelf
        binding.verifyLayout.visibility =
            if (isSelf && !UserManager.instance.isRealNameVerified && !UserManager.instance.isRealPortraitVerified)
                View.VISIBLE else View.GONE

        binding.titleBar.ivRightMoreBar?.visibility = if (isSelf) View.GONE else View.VISIBLE
        binding.tvEditInfo.visibility = if (isSelf) View.VISIBLE else View.GONE
        binding.tvEditInfo.setOnClickListener(::onEditInfoClick)

        val statusBarHeight = ScreenUtil.getStatusBarHeight(this)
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

        binding.tabIndicator.setupTabs(
            this,
            binding.vpType,
            tabFragments, tabTitles,
            indicatorWidth = 20f,
            indicatorHeight = 20f,
            adjustMode = true,
            textSize = 12,
            tabAdapter = { TabNavigatorAdapter(this) }
        )

        ViewClickUtils.setOnClick(binding.ivChat, true, clickListener)
        ViewClickUtils.setOnClick(binding.textFour, true, clickListener)
        ViewClickUtils.setOnClick(binding.bottomPanel, true, clickListener)
        ViewClickUtils.setOnClick(binding.tvEditInfo, true, clickListener)
        ViewClickUtils.setOnClick(binding.levelIv, true, clickListener)
        setOnClickListeners(clickListener, binding.voiceSignLayout, binding.tvRealPhoto)

        binding.titleBar.setRightMoreClick {
            UserManager.instance.doRequest(ShareAction2(this))
        }
        binding.idTv.setOnLongClickListener(::onLongClickCopy)
    }

    override fun loadData() {
        userViewModel.loadUserDetail()
    }

    override fun observeViewModel() {
        userViewModel.userDetail.observeState(this) {
            onSuccess(DetailLoaded(this@UserDetailActivity))
            onFailed(DetailLoadFailed(this@UserDetailActivity))
            onError(DetailErrorHandler(this@UserDetailActivity))
        }

        LiveEventBus.get<String>("USER_HEART").observe(this) { uid ->
            onUserHeart(uid)
        }

        LiveEventBus.get<Boolean>("FEED_DELETE").observe(this) { success ->
            onFeedDelete(success)
        }

        feedViewModel.addBlackListResult.observeState(this) {
            onSuccess(BlockUserCallback(this@UserDetailActivity))
        }

        feedViewModel.removeBlackListResult.observeState(this) {
            onSuccess(UnblockUserCallback(this@UserDetailActivity))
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
        // Voice playback continues in the background only for users with a privilege.
        if (!UserManager.instance.hasPrivilege()) {
            AudioPlayer.instance.pause()
        }
    }

    private val clickListener = View.OnClickListener { v ->
        when (v?.id) {
            R.id.fq -> Navigator.navigateWithBuilder("/user/edit")
            R.id.Sa -> {
                userViewModel.userDetail.value?.data?.let { user ->
                    UserManager.instance.doRequest(CallAction(this, user))
                }
            }
            R.id.mr -> Navigator.navigateWithBuilder("/user/realHeader")
            R.id.vc -> {
                userViewModel.userDetail.value?.data?.let { user ->
                    if (v.tag == "chat") {
                        ImManager.openP2pChat(user.uid, user.avatar, user.nickname)
                    } else {
                        UserManager.instance.sendHeart(
                            this, binding.root, user.uid,
                            frontPageType = BuyDiamondViewFrontPage.USER_DETAIL_GO.frontPage
                        )
                    }
                }
            }
            R.id.Pt -> {
                // A tap while audio is still loading is ignored so it cannot start a second
                // playback.
                if (AudioPlayer.instance.isLoading) return@OnClickListener
                if (AudioPlayer.instance.isPlaying) {
                    AudioPlayer.instance.pause()
                } else {
                    // Banner video is stopped before the voice clip plays so the two never sound
                    // together.
                    banner?.stopPlayback()
                    AudioPlayer.instance.play(userViewModel.userDetail.value?.data?.audio, audioCallback)
                    binding.iconThird.setImageResource(R.mipmap.U0)
                }
            }
            R.id.Bc -> {
                userViewModel.userDetail.value?.data?.let { user ->
                    AppNavigator.openUrl(AppConfig.userPageUrl(user.uid))
                }
            }
            R.id.Ta -> {
                userViewModel.userDetail.value?.data?.let { user ->
                    ImManager.openP2pChat(user.uid, user.avatar, user.nickname)
                }
            }
        }
    }

    /**
     * Runs when playback reports an event: restores the play icon and lets the banner's first
     * video play again.
     */
    var audioCallback: AudioPlayer.PlayCallback? = object : AudioPlayer.PlayCallback {
        override fun onPlayEvent(status: Boolean?) {
            binding.iconThird.setImageResource(R.mipmap.W0)
            banner?.restartFirstVideo()
        }
    }

    private fun onFeedDelete(success: Boolean?) {
        // Only the owner's own page rebuilds the feed tab title after a delete, and only when that
        // second tab exists.
        if (userViewModel.isSelf && tabTitles.size > 1) {
            val userDetail = userViewModel.userDetail.value ?: return
            userDetail.data ?: return
            // Removing index 1 and appending keeps the feed tab second only because exactly two
            // titles exist at most.
            tabTitles.removeAt(1)
            tabTitles.add("动态(${userViewModel.feedNum})")
            binding.tabIndicator.navigator.notifyDataSetChanged()
        }
    }

    private fun onFeedShowImage(show: Boolean?) {
        if (show == true) {
            AudioPlayer.instance.pause()
            // When the banner resumes video on its own start, it is left alone here.
            if (banner?.isResumeOnStart() != true) {
                banner?.stopPlayback()
            }
        } else {
            if (banner?.isResumeOnStart() != true) {
                banner?.restartFirstVideo()
            }
        }
    }

    private fun onUserSetRemark(remark: Remark) {
        // Matched against the key the page was opened with, so a remark event carrying a uid is
        // missed when the page was opened by ttno.
        if (remark.targetUid == infoKey) {
            val userDetail = userViewModel.userDetail.value ?: return
            val user = userDetail.data ?: return
            // A cancelled remark clears the field, making updateNameViews fall back to the
            // nickname.
            if (remark.isCancelRemark) {
                user.remark = ""
            } else {
                user.remark = remark.remark
            }
            updateNameViews(user)
        }
    }

    private fun onUserHeart(uid: String?) {
        // The bottom panel is refreshed on every heart event, but the greet flag changes only for
        // the shown user.
        if (userViewModel.userDetail.value?.data?.uid == uid) {
            userViewModel.userDetail.value?.data?.isGreet = 1
        }
        updateBottomLayout()
    }

    // Fades the title bar in as the header collapses
    private fun onOffsetChanged(titleBar: BaseTitleBar, appBarLayout: AppBarLayout, verticalOffset: Int) {
        // Until a successful load the title bar keeps the colours set by initView or
        // showEmptyState, so scrolling must not repaint it.
        if (userViewModel.userDetail.value?.isSuccess != true) return
        val totalScrollRange = appBarLayout.totalScrollRange
        val currentPosition = verticalOffset.toFloat()
        // Fraction of the header scrolled away: 0 when expanded, 1 when fully collapsed.
        // verticalOffset is zero or negative, so abs is taken.
        val barProgress = abs(currentPosition * 1.0f) / totalScrollRange

        // The fade starts only past half the scroll range. With a range of 400 and an offset of
        // -300, progress is (300 - 200) / 200 = 0.5; at -400 it reaches 1.
        val progressValue = if (abs(verticalOffset) * 2 > totalScrollRange) {
            abs(currentPosition / 1.0f).let { scrollRange ->
                (totalScrollRange / 2).let { range ->
                    ((scrollRange - range).toFloat() / range)
                }
            }
        } else {
            0f
        }

        // Below half progress the icons stay white over the header image; from 0.5 on they turn
        // black on the whitening bar, and the status bar font follows.
        val isDarkWhite = progressValue < 0.5f
        val alpha = (255 * progressValue).toInt()

        // Guards against a progress above 1 or below 0 producing an alpha outside the byte range.
        val invert = if (alpha in 0..255) alpha else null
        if (invert != null) {
            titleBar.setBackgroundColor(ColorUtils.setAlphaComponent(Color.WHITE, invert))
        }

        titleBar.tvTitleBar?.alpha = progressValue

        val color = if (isDarkWhite) Color.WHITE else Color.BLACK

        titleBar.ivBackBar?.setColorFilter(color)
        titleBar.ivRightMoreBar?.setColorFilter(color)

        // The banner video is paused once the header is fully hidden and resumed only when it is
        // fully shown again, not at intermediate offsets.
        if (barProgress == 1.0f) {
            banner?.pauseIfPlaying()
        } else if (barProgress == 0.0f) {
            banner?.resumeIfPaused()
        }

        ImmersionBar.with(this)
            .statusBarDarkFont(!isDarkWhite, 0f)
            .navigationBarColor(R.color.ti)
            .navigationBarDarkIcon(true)
            .init()
    }

    private fun onLongClickCopy(v: View): Boolean {
        userViewModel.userDetail.value?.data?.let { user ->
            ClipboardUtil.copy(this, user.ttno)
            AppToast.show("相遇初爱号复制成功")
        }
        // Returning false leaves the long press unconsumed.
        return false
    }

    private fun onEditInfoClick(view: View) {
        Navigator.navigateWithBuilder("/user/edit")
    }

    private fun updateBottomLayout() {
        userViewModel.userDetail.value?.data?.let { user ->
            if (user.isSelf) return
            binding.layoutBottom.visibility = View.VISIBLE
            if (user.isGreet == 1) {
                binding.bottomPanel.setBackgroundResource(R.drawable.tf)
                binding.ivChat.visibility = View.GONE
                binding.iconFourth.setImageResource(R.mipmap.l8)
                // The tag decides the click path for this panel: "chat" opens a private chat,
                // anything else sends a heart.
                binding.bottomPanel.tag = "chat"
                binding.labelSecond.text = "私信"
            } else {
                binding.bottomPanel.setBackgroundResource(R.drawable.tf)
                binding.ivChat.visibility = View.VISIBLE
                binding.bottomPanel.tag = "heart"
                if (user.isMale) {
                    binding.labelSecond.text = "撩他"
                    binding.iconFourth.setImageResource(R.mipmap.y0)
                } else {
                    binding.labelSecond.text = "搭讪"
                    binding.iconFourth.setImageResource(R.mipmap.O7)
                }
            }
        }
    }

    private fun updateNameViews(user: UserDetailBean) {
        // With a remark set, the remark is the main name and the real nickname is shown beside it
        // in brackets.
        if (!user.remark.isNullOrEmpty()) {
            binding.titleBar.setTitle(user.remark)
            binding.nameTv.setDecoratedText(user.remark ?: "", user.decoration?.colorNickname)
            binding.tvRawName.visibility = View.VISIBLE
            binding.tvRawName.setDecoratedText("(${user.nickname})", user.decoration?.colorNickname)
        } else {
            binding.titleBar.setTitle(user.nickname)
            binding.tvRawName.visibility = View.GONE
            binding.nameTv.setDecoratedText(user.nickname, user.decoration?.colorNickname)
        }
    }

    internal fun initBanner(user: UserDetailBean) {
        val bannerList = user.topBannerBean
        // Auto loop is turned off when the first item is a video so the carousel does not scroll
        // away from it.
        val hasVideo = bannerList.firstOrNull()?.bgVideo?.isNotEmpty() == true

        binding.banner.isAutoLoop(!hasVideo)
        val detailBanner = DetailBanner(this, bannerList)
        // The banner is added as a lifecycle observer so it can follow the activity's lifecycle.
        lifecycle.addObserver(detailBanner)
        banner = detailBanner

        binding.rvSmall.visibility = if (bannerList.isEmpty()) View.INVISIBLE else View.VISIBLE
        binding.rvSmall.layoutManager = LinearLayoutManager(this@UserDetailActivity, LinearLayoutManager.HORIZONTAL, false)

        val adapter = BannerAdapter2(this, bannerList) { selectedIndex ->
            binding.banner.setCurrentItem(selectedIndex + 1, false)
            banner?.stopPlayback()
        }
        binding.rvSmall.adapter = adapter

        binding.banner.addBannerLifecycleObserver(this@UserDetailActivity)
            .setAdapter(banner)
            .addOnPageChangeListener(object : OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

                override fun onPageSelected(position: Int) {
                    AppLogger.logError("test2", position.toString())
                    // The thumbnail strip follows the page the banner shows and marks it selected.
                    binding.rvSmall.smoothScrollToPosition(position)
                    banner?.playAt(position, true)
                    adapter.setSelectedPosition(position)
                    adapter.notifyDataSetChanged()
                }

                override fun onPageScrollStateChanged(state: Int) {}
            })
    }

    internal fun showEmptyState() {
        binding.titleBar.apply {
            tvTitleBar?.alpha = 1f
            setBackgroundColor(Color.WHITE)
            ivBackBar?.setColorFilter(Color.BLACK)
            ivRightMoreBar?.visibility = View.GONE
        }
        binding.layoutTop.visibility = View.GONE
        binding.layoutIndicator.visibility = View.GONE
        binding.vpType.visibility = View.GONE
        binding.tvEditInfo.visibility = View.GONE
        binding.layoutBottom.visibility = View.GONE
        binding.emptyTv.visibility = View.VISIBLE

        ImmersionBar.with(this)
            .statusBarDarkFont(true, 0f)
            .navigationBarColor(R.color.ti)
            .navigationBarDarkIcon(true)
            .init()
    }

    internal fun bindUser(user: UserDetailBean) {
        // Sets the user id from the loaded user, including when the page was opened by ttno.
        userViewModel.setUserId(user.uid)
        updateNameViews(user)

        binding.headerTitle.isSelected = user.isMale
        binding.headerTitle.text = "${user.age}"

        binding.levelIv.visibility = if (user.nobilityLevelIcon.isNotEmpty() && user.isMale) View.VISIBLE else View.GONE
        binding.levelIv.loadImage(user.nobilityLevelIcon)

        binding.vipIv.visibility = if (user.isVip && user.isMale) View.VISIBLE else View.GONE
        binding.realPortraitTv.visibility = if (user.isRealPortrait && !user.isMale) View.VISIBLE else View.GONE

        binding.goddessLevelIv.visibility = if (user.goddessLevelIcon.isNotEmpty() && !user.isMale) View.VISIBLE else View.GONE
        binding.goddessLevelIv.loadImage(user.goddessLevelIcon)

        if (user.audioLength > 0) {
            binding.voiceSignLayout.visibility = View.VISIBLE
            binding.footerLabel.text = "${user.audioLength}\""
        } else {
            binding.voiceSignLayout.visibility = View.GONE
        }

        binding.idTv.text = user.ttno.toString()
        // The plain id is shown only when there is no pretty number
        binding.idTv.visibility = if (user.decoration?.prettyNumber.isNullOrBlank()) View.VISIBLE else View.GONE

        binding.numberView.setPrettyNumber(user.decoration?.prettyNumberPic, user.decoration?.prettyNumber)
        binding.honorIv.visibility = if (user.decoration?.title?.icon.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.honorIv.loadImage(user.decoration?.title?.icon)
        binding.pendantIv.visibility = if (user.decoration?.pendant.isNullOrBlank()) View.GONE else View.VISIBLE
        binding.pendantIv.loadImage(user.decoration?.pendant)

        // Tabs are appended, not replaced, so this must run once per page; a second call would
        // duplicate titles and pages.
        if (user.isSelf) {
            tabTitles.add("关于我")
        } else {
            tabTitles.add("关于Ta")
        }
        tabFragments.add(ProfileFragmentFactory(user))

        // With no feed only the profile tab exists, so the tab indicator and info layout are
        // hidden.
        if (user.feedNum > 0) {
            // setPage receives the feed count taken from the loaded user.
            userViewModel.setPage(user.feedNum)
            tabTitles.add("动态(${user.feedNum})")
            tabFragments.add(ChatFragmentFactory(user))
        } else {
            binding.layoutInfo.visibility = View.GONE
            binding.layoutIndicator.visibility = View.GONE
        }

        // The indicator and pager are told to refresh after both lists have been filled.
        binding.tabIndicator.navigator.notifyDataSetChanged()
        binding.vpType.adapter?.notifyDataSetChanged()

        updateBottomLayout()
        // Set after the first bottom layout update so later changes from greet events animate.
        binding.layoutBottom.layoutTransition = LayoutTransition()
    }
}
