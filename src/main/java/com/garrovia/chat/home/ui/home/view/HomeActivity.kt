package com.garrovia.chat.home.ui.home.view

import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import app.constant.HomeRoutes
import app.home.HomeViewModel
import app.home.RecentContactViewModel
import app.ui.binding.HomeTabsBinding
import app.user.AudioCallNotifier
import app.user.RewardManager
import app.user.UserInfoViewModel
import app.user.VideoCallNotificationManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.garrovia.chat.common.base.BaseActivity
import com.garrovia.chat.common.net.entity.ImMessageInfo
import com.garrovia.chat.common.net.entity.ImRecentConversation
import com.jeremyliao.liveeventbus.LiveEventBus
import home.commend.viewmodel.HomeCommendViewModel

/**
 * The home page: the recommend, feed, entertainment, messages and mine tabs over a tab bar. The
 * extra HOME_PAGE_KEY picks the tab (11 and 12 recommend, 1 feed, 2 entertainment, 3 messages,
 * 4 mine).
 */
@Route(path = "/home/homePage")
class HomeActivity : BaseActivity<HomeTabsBinding>() {

    private val viewModel by viewModels<HomeViewModel>()
    private val commendViewModel by viewModels<HomeCommendViewModel>()
    private val userInfoViewModel by viewModels<UserInfoViewModel>()
    private val recentContactViewModel by viewModels<RecentContactViewModel>()

    private val tabFactories: List<() -> Fragment> = listOf(
        HomeCommendFragmentFactory,
        HomeFragmentFactory,
        EntertainmentFragmentFactory,
        MsgFragmentFactory,
        MineFragmentFactory
    )

    var selectedTab = -1

    /** The first conversation with unread messages, offered by the exit-chat guide on back. */
    var unreadConversation: ImRecentConversation? = null

    override fun inflateBinding() = HomeTabsBinding.inflate(layoutInflater)

    override fun initView() {
        for (index in tabFactories.indices) {
            // a tap on the recommend tab while it is shown refreshes its list
            binding.tabBar.getChildAt(index).setOnClickListener { if (index == 0 && selectedTab == 0) LiveEventBus.get<Boolean>("HOME_DOUBLE_CLICK").post(true); selectTab(index) }
        }
        selectTab(tabOf(intent.getIntExtra(HomeRoutes.HOME_PAGE_KEY, HomeRoutes.INT_11)))
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val conversation = unreadConversation
                if (conversation == null) moveTaskToBack(true) else viewModel.loadQuitInfo(conversation.userId)
            }
        })
    }

    override fun initData() {
        viewModel.init()
        viewModel.getSignInfoLive().observeWithListeners(this) { setOnSuccess(SignRecordHandler(this@HomeActivity)) }
        viewModel.getAppActivityLive().observeWithListeners(this) { setOnSuccess(AppActivityShower(this@HomeActivity)) }
        viewModel.getVideoCardLive().observeWithListeners(this) { setOnSuccess(VideoCardShower(this@HomeActivity)) }
        viewModel.getQuitInfoLive().observeWithListeners(this) {
            setOnSuccess(ExitChatGuideShower(this@HomeActivity))
            setOnError(BackOnErrorHandler(this@HomeActivity))
            setOnFailed(BackOnFailureCallback(this@HomeActivity))
        }
        commendViewModel.firstHomeInfoLiveData.observeWithListeners(this) { setOnSuccess(HtmlCacheChecker(this@HomeActivity)) }
        userInfoViewModel.userBaseInfoData.observeWithListeners(this, TeenagerModeObserver)
        // the video cards are shown to male users only, and the rewards by sex, so they are asked for once the profile came
        userInfoViewModel.userBaseInfoData.observe(this) { viewModel.loadVideoCard(); viewModel.loadRewardList() }
        viewModel.getRewardListLive().observeWithListeners(this) {
            onSuccess = { RewardManager.rewardList = it.toMutableList(); RewardManager.status = 0; RewardManager.showNextReward(this@HomeActivity) }
        }
        recentContactViewModel.unreadConversations.observe(this) { unreadConversation = it.firstOrNull() }
        // the IM listener that raises the notifications and rings the calls, whichever tab is shown
        recentContactViewModel.registerMessageListener()
        // an incoming voice or video call rings in a window over the page; refusing it tells the server
        LiveEventBus.get<ImMessageInfo>("IM_AUDIO_CALL_ANSWER").observe(this) {
            AudioCallNotifier.showCallWindow(this, it.fromUser, it.customBean?.roomId, it.faceUrl, it.timMessage?.nickName,
                needRecharge = it.customBean?.needRecharge ?: false, callContent = it.customBean?.callContent)
        }
        LiveEventBus.get<ImMessageInfo>("IM_VIDEO_CALL_ANSWER").observe(this) {
            VideoCallNotificationManager.showFloatingWindow(this, it.fromUser, it.customBean?.roomId, it.faceUrl, it.timMessage?.nickName,
                isIncoming = true, callText = it.customBean?.callContent)
        }
        LiveEventBus.get<Any>("IM_AUDIO_CALL_REFUSED").observe(this) { viewModel.refuseAudioAnswer(it?.toString()) }
        LiveEventBus.get<Int>("REPORT_OPEN_RED").observe(this) { viewModel.reportOpenRedPacket(it) }
        viewModel.loadAppActivityInfo()
        viewModel.loadPraiseNewNum()
        commendViewModel.getFirstHomeInfo()
        userInfoViewModel.refreshUserInfo()
    }

    override fun onNewIntent(intent: android.content.Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        selectTab(tabOf(intent.getIntExtra(HomeRoutes.HOME_PAGE_KEY, HomeRoutes.INT_11)))
    }

    private fun tabOf(pageKey: Int) = when (pageKey) {
        HomeRoutes.INT_1, HomeRoutes.INT_2, HomeRoutes.INT_3, 4 -> pageKey
        else -> 0
    }

    /** Shows the tab's fragment, creating it on first selection, and hides the others. */
    fun selectTab(index: Int) {
        if (index == selectedTab) return
        selectedTab = index
        val transaction = supportFragmentManager.beginTransaction()
        supportFragmentManager.fragments.forEach { transaction.hide(it) }
        val tag = "home_tab_$index"
        val fragment = supportFragmentManager.findFragmentByTag(tag)
        if (fragment == null) transaction.add(binding.container.id, tabFactories[index](), tag) else transaction.show(fragment)
        transaction.commitNowAllowingStateLoss()
        for (i in tabFactories.indices) binding.tabBar.getChildAt(i).isSelected = i == index
    }
}
