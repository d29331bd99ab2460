package com.garrovia.chat.home

import android.app.Activity
import app.user.Router
import com.common.AppDriver
import com.garrovia.chat.home.ui.home.view.HomeActivity
import com.garrovia.chat.home.ui.home.view.MsgFragment
import com.tencent.imsdk.v2.LocalImServer
import com.tencent.imsdk.v2.V2TIMManager
import android.view.View
import android.view.ViewGroup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    @get:org.junit.Rule val end = AppDriver.EndOfTest()

    private lateinit var front: ActivityController<out Activity>
    private lateinit var other: String
    private lateinit var me: String

    @Before
    fun loggedInStart() {
        LocalImServer.reset()
        other = AppDriver.otherUser("13900000041", "推荐的小鹿", 2)
        me = AppDriver.loginAs("13900000042")
        AppDriver.server.state.accountsByUid[me]!!.homeFilter.clear()
        AppDriver.server.state.homeActivity = null
        front = AppDriver.launch()
        AppDriver.waitUntil("the IM login") { V2TIMManager.getInstance().loginUser == me }
    }

    /**
     * H1: the logged-in start opens the home page on the recommend tab, which lists the other users' cards: each shows its
     * user, the cover, nickname and age on the card and on the screen (no title bar in them).
     */
    @Test
    fun h1RecommendListShowsOtherUsers() {
        val home = front.get() as HomeActivity
        assertEquals(0, home.selectedTab)
        AppDriver.waitUntil("the other user's card") { AppDriver.findText(home.window.decorView, "推荐的小鹿") != null }
        val name = AppDriver.findText(home.window.decorView, "推荐的小鹿")!!
        val card = AppDriver.row(name)
        val shown = listOf(card.findViewById(com.yunzhimemg.xyca.R.id.cover), name, card.findViewById<View>(com.yunzhimemg.xyca.R.id.sex_view))
        AppDriver.waitUntil("the card's cover, nickname and age on the screen") { shown.all(AppDriver::onScreen) }
        assertTrue("a title bar in the card", AppDriver.findText(card, "返回")?.getGlobalVisibleRect(android.graphics.Rect()) != true)
    }

    /** H1: a second tap on the shown recommend tab refreshes its list: a user who joined since shows. */
    @Test
    fun h1SecondTapRefreshesTheList() {
        val home = front.get() as HomeActivity
        AppDriver.waitUntil("the other user's card") { AppDriver.findText(home.window.decorView, "推荐的小鹿") != null }
        val newcomer = AppDriver.otherUser("13900000044", "新来的小鹿", 2)
        AppDriver.touch(home.binding.tabBar.getChildAt(0))
        AppDriver.waitUntil("the newcomer's card") { AppDriver.findText(home.window.decorView, "新来的小鹿") != null }
        // the newcomer goes again: the other tests expect the other user's card on top
        AppDriver.removeUser(newcomer)
    }

    /**
     * Grants my account (of [sex]) a reward of [type] at the server, lets [edit] fill in its entry,
     * reopens the home page, which loads the rewards, and runs [check] on it; the other tests' user
     * has no reward and no sex again afterwards.
     */
    private fun withReward(sex: Int, type: Int, amount: String, edit: (MutableMap<String, Any>) -> Unit = {},
                           check: (org.robolectric.android.controller.ActivityController<out Activity>) -> Unit) {
        val account = AppDriver.server.state.accountsByUid[me]!!
        account.sex = sex
        standin.HomeEndpoints.grantReward(AppDriver.server.state, account, type, "奖励", amount)
        @Suppress("UNCHECKED_CAST")
        edit((account.rewards.last()["data"] as List<MutableMap<String, Any>>)[0])
        try {
            Router.openHomeTab(11)
            check(AppDriver.follow(front))
        } finally {
            account.rewards.clear()
            account.sex = 0
        }
    }

    /** H5: a register reward granted to a man shows its dialog when the home page opens. */
    @Test
    fun h5GrantedRewardShowsItsDialog() = withReward(1, 1, "+20钻石") {
        AppDriver.waitUntil("the reward dialog") { AppDriver.dialogText("+20钻石") != null }
        // the close icon shows at the panel's top right; 去聊天 is a button that opens the chats
        val dialog = AppDriver.dialog()!!
        assertTrue(dialog.findViewById<android.view.View>(com.yunzhimemg.xyca.R.id.mine_profile_left_icon_img).isShown && AppDriver.dialogText("关闭") != null)
        AppDriver.touch(dialog.findViewById(com.yunzhimemg.xyca.R.id.mine_profile_title_tv))
        AppDriver.waitUntil("the reward dialog closed") { AppDriver.dialog() == null }
    }

    /** H5: a recommend entry of the rewards shows its users to a man; its heart goes to the picked one. */
    @Test
    fun h5RecommendedUsersTakeAHeart() {
        AppDriver.server.state.accountsByUid[me]!!.diamonds = 100
        val gold = AppDriver.server.state.accountsByUid[other]!!.gold
        withReward(1, 4, "", { it.putAll(mapOf("userId" to other, "nickname" to "推荐的小鹿")) }) {
            AppDriver.waitUntil("the recommended user") { AppDriver.dialogText("推荐的小鹿") != null }
            AppDriver.touch(AppDriver.dialogText("心动")!!)
            AppDriver.waitUntil("her heart") { AppDriver.server.state.accountsByUid[other]!!.gold > gold }
        }
    }

    /** H5: a woman's reward for completing her profile shows its dialog, whose button opens the profile editor. */
    @Test
    fun h5PerfectInfoRewardOpensTheEditor() {
        // she last saw it two days ago (the app's clock starts at the epoch here, where the stamp's default 0 is today)
        app.util.MmkvUtil.putShardedLong("FEMALE_PERFECT_INFO", org.robolectric.shadows.ShadowSystem.currentTimeMillis() - 2 * 86_400_000L)
        withReward(2, 3, "+10钻石") { home ->
            AppDriver.waitUntil("the reward dialog") { AppDriver.dialogText("+10钻石") != null }
            AppDriver.touch(AppDriver.dialogText("去完善")!!)
            assertEquals(com.garrovia.chat.mine.ui.edit.detail.view.EditorActivity::class.java, AppDriver.follow(home).get().javaClass)
        }
    }

    /**
     * H3: the start offers the sign-in card (the ordinary mode), and so does the recommend tab's corner
     * icon; signing in grants the first day's diamonds.
     */
    @Test
    fun h3DailySignIn() {
        val title = com.yunzhimemg.xyca.R.id.title
        AppDriver.waitUntil("the sign-in card at start") { AppDriver.dialog()?.findViewById<android.view.View>(title)?.tag == 1 }
        AppDriver.dialog()!!.dismiss()
        AppDriver.touch(front.get().findViewById(com.yunzhimemg.xyca.R.id.corner_icon))
        AppDriver.waitUntil("the sign-in card") { AppDriver.dialog()?.findViewById<android.view.View>(title)?.tag == 1 }
        val days = AppDriver.dialog()!!.findViewById<ViewGroup>(com.yunzhimemg.xyca.R.id.top)
        assertTrue("the seven day cards on the panel", days.childCount == 7 && (0 until 7).all { AppDriver.onScreen(days.getChildAt(it)) })
        AppDriver.touch(AppDriver.dialog()!!.findViewById(title))
        val account = AppDriver.server.state.accountsByUid[me]!!
        AppDriver.waitUntil("the reward") { account.signDays == 1 && account.diamonds == 5 }
    }

    /**
     * H2: the recommend tab's filter: with none saved it shows the whole range 18-60; narrowing it to
     * 18-23 and saving stores the filter on the server, and the refreshed list shows a 21-year-old and
     * leaves out the other user (26).
     */
    @Test
    fun h2AgeFilterNarrowsTheList() {
        val young = AppDriver.otherUser("13900000043", "年轻的小鹿", 2)
        AppDriver.server.state.accountsByUid[young]!!.birthday = "2005-01-01"
        val home = front.get() as HomeActivity
        AppDriver.waitUntil("the other user's card") { AppDriver.findText(home.window.decorView, "推荐的小鹿") != null }
        AppDriver.touch(home.findViewById(com.yunzhimemg.xyca.R.id.close_icon))
        val filter = AppDriver.follow(front).get() as com.garrovia.chat.home.ui.filter.FilterHomeActivity
        // the real-person switch's word beside the switch, not drawn inside it
        val verified = AppDriver.findText(filter.window.decorView, "只看真人认证")!!
        val switch = filter.binding.switchAvatarVerify
        assertTrue(verified !== switch && AppDriver.onScreen(verified) && AppDriver.onScreen(switch))
        assertTrue(IntArray(2).apply(verified::getLocationOnScreen)[0] + verified.width <= IntArray(2).apply(switch::getLocationOnScreen)[0])
        val bar = filter.binding.seekBar
        val r = bar.height / 2f - 1
        fun touch(action: Int, x: Float) = bar.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, action, x, r, 0))
        // no saved range: the slider's whole range, the high thumb at the end
        AppDriver.waitUntil("the whole range") { filter.binding.tvAge.text.toString() == "18-60" }
        val start = bar.paddingLeft + r + 1
        touch(android.view.MotionEvent.ACTION_DOWN, bar.width - start - 2)
        touch(android.view.MotionEvent.ACTION_MOVE, start + 0.12f * (bar.width - 2 * start))
        touch(android.view.MotionEvent.ACTION_UP, start)
        assertEquals("18-23", filter.binding.tvAge.text.toString())
        AppDriver.assertTitleInMiddle(filter.binding.titleBar, "筛选", filter.binding.titleBar.tvRightMoreBar!!)
        AppDriver.touch(filter.binding.titleBar.tvRightMoreBar!!)
        AppDriver.waitUntil("the saved filter") { AppDriver.server.state.accountsByUid[me]!!.homeFilter["ageEnd"] == 23 }
        AppDriver.waitUntil("the list without the other user") {
            AppDriver.findText(home.window.decorView, "推荐的小鹿") == null && AppDriver.findText(home.window.decorView, "年轻的小鹿") != null
        }
        // the young account goes again: the other tests expect the other user's card on top
        AppDriver.removeUser(young)
    }

    /** My page (which loads my profile again) until [loaded], then the home tab's filter page. */
    private fun filterAfterMyProfile(what: String, loaded: () -> Boolean): com.garrovia.chat.home.ui.filter.FilterHomeActivity {
        val home = front.get() as HomeActivity
        AppDriver.mineTab(home)
        AppDriver.waitUntil(what, done = loaded)
        AppDriver.touch(home.binding.tabBar.getChildAt(0))
        AppDriver.touch(home.supportFragmentManager.findFragmentByTag("home_tab_0")!!.requireView().findViewById(com.yunzhimemg.xyca.R.id.close_icon))
        front = AppDriver.follow(front)
        return front.get() as com.garrovia.chat.home.ui.filter.FilterHomeActivity
    }

    /**
     * H2: with a height in my profile, the filter's height row opens the range picker (its two wheels at the saved range, and
     * 确定 on the screen); confirming keeps the range, which the filter saves.
     */
    @Test
    fun h2HeightRangePicker() {
        val account = AppDriver.server.state.accountsByUid[me]!!.apply { height = "170"; homeFilter["heightStart"] = "160"; homeFilter["heightEnd"] = "175" }
        val filter = filterAfterMyProfile("my height") { app.user.UserManager.instance.hasHeight() }
        // the row spans the page, so a finger anywhere on it opens the picker
        assertEquals(filter.window.decorView.width, filter.binding.itemHeight.width)
        AppDriver.touch(filter.binding.itemHeight)
        AppDriver.waitUntil("the height picker") { AppDriver.dialog()?.findViewById<android.view.View>(com.yunzhimemg.xyca.R.id.wvRight)?.isShown == true }
        val dialog = AppDriver.dialog()!!
        for (id in listOf(com.yunzhimemg.xyca.R.id.wvLeft, com.yunzhimemg.xyca.R.id.wvRight, com.yunzhimemg.xyca.R.id.tvSure)) assertTrue(AppDriver.onScreen(dialog.findViewById(id)))
        account.homeFilter.clear()
        AppDriver.touch(dialog.findViewById(com.yunzhimemg.xyca.R.id.tvSure))
        // back on the page (from another app), the saved age range is drawn again under the height still to save
        account.homeFilter["ageStart"] = 20
        account.homeFilter["ageEnd"] = 30
        front.pause().stop().restart().start().resume()
        AppDriver.waitUntil("the saved age range") { filter.binding.tvAge.text.toString() == "20-30" }
        AppDriver.touch(filter.binding.titleBar.tvRightMoreBar!!)
        AppDriver.waitUntil("the saved range") { account.homeFilter["heightStart"] == "160" && account.homeFilter["heightEnd"] == "175" }
        account.height = ""
        account.homeFilter.clear()
    }

    /**
     * H2: with a dating purpose in my profile (loaded again by my page), the filter's purpose row
     * offers the purposes; the one picked is saved and the list keeps only users of that purpose.
     */
    @Test
    fun h2PurposeFromMyProfileFiltersTheList() {
        val friend = AppDriver.otherUser("13900000044", "交友的小鹿", 2)
        AppDriver.server.state.accountsByUid[friend]!!.purpose = "交友"
        val account = AppDriver.server.state.accountsByUid[me]!!.apply { purpose = "恋爱" }
        val home = front.get() as HomeActivity
        val filter = filterAfterMyProfile("my purpose") { app.user.UserManager.instance.hasPurpose() }
        AppDriver.touch(filter.binding.itemTarget)
        AppDriver.waitUntil("the purpose picker") { AppDriver.dialog()?.findViewById<android.view.View>(com.yunzhimemg.xyca.R.id.wvMid) != null }
        val wheel = AppDriver.dialog()!!.findViewById<com.contrarywind.view.WheelView>(com.yunzhimemg.xyca.R.id.wvMid)
        wheel.currentItem = 1 // after "不限": 交友
        AppDriver.touch(AppDriver.dialog()!!.findViewById(com.yunzhimemg.xyca.R.id.tvSure))
        AppDriver.touch(filter.binding.titleBar.tvRightMoreBar!!)
        AppDriver.waitUntil("the saved filter") { account.homeFilter["purpose"] == "交友" }
        AppDriver.waitUntil("the list of that purpose") {
            AppDriver.findText(home.window.decorView, "推荐的小鹿") == null && AppDriver.findText(home.window.decorView, "交友的小鹿") != null
        }
        account.purpose = ""
        AppDriver.removeUser(friend)
    }

    /** H4: a running activity shows its popup on the home page; its button opens the activity's route (a profile). */
    @Test
    fun h4ActivityPopupOpensItsRoute() {
        AppDriver.server.state.homeActivity = mapOf("title" to "周末活动", "subTitle" to "", "imageUrl" to "",
            "router" to "tata://user/home?uid=$other", "jumpTxt" to "去看看")
        Router.openHomeTab(11)
        val home = AppDriver.follow(front)
        AppDriver.waitUntil("the popup") { AppDriver.dialogText("去看看") != null }
        // 去看看 is a button (a finger's height), not a line of text
        assertTrue(AppDriver.dialogText("去看看")!!.height >= 40 * AppDriver.dialogText("去看看")!!.resources.displayMetrics.density)
        AppDriver.touch(AppDriver.dialogText("去看看")!!)
        assertEquals(com.garrovia.chat.home.ui.detail.UserDetailActivity::class.java, AppDriver.follow(home).get().javaClass)
    }

    /**
     * U1, C1/C2: the call button of a profile opened from the home list (its word 通话, apart from the age before it)
     * shows the call sheet with its voice and video calls.
     */
    @Test
    fun u1ProfileCallButtonOpensTheCallSheet() {
        val home = front.get() as HomeActivity
        AppDriver.waitUntil("the other user's card") { AppDriver.findText(home.window.decorView, "推荐的小鹿") != null }
        val name: android.view.View = AppDriver.findText(home.window.decorView, "推荐的小鹿")!!
        AppDriver.touch(AppDriver.row(name))
        val detail = AppDriver.follow(front).get() as com.garrovia.chat.home.ui.detail.UserDetailActivity
        AppDriver.waitUntil("the profile") { detail.userViewModel.userDetail.value?.isSuccess == true }
        // shown with its word and a size (for a user with no posts too)
        val call = AppDriver.findText(detail.window.decorView, "通话")!!
        // the tab strip holds its 20-dp indicator dot under the title's word, not over it
        val tab = AppDriver.findText(detail.binding.indicator, "关于Ta")!!
        assertTrue(tab.height / 2 + tab.paint.fontMetrics.bottom <= detail.binding.indicator.height - 24 * tab.resources.displayMetrics.density)
        val age = detail.binding.actionText
        assertTrue(AppDriver.onScreen(call) && AppDriver.onScreen(age))
        // the age's word ends well before the call button (not read as one word with it)
        val gap = IntArray(2).apply(call::getLocationOnScreen)[0] - (IntArray(2).apply(age::getLocationOnScreen)[0] + age.totalPaddingLeft + age.layout.getLineWidth(0))
        assertTrue("the age $gap px before the call button", gap >= 8 * age.resources.displayMetrics.density)
        AppDriver.touch(call)
        AppDriver.waitUntil("the call sheet") { AppDriver.dialog()?.findViewById<android.view.View>(com.yunzhimemg.xyca.R.id.w1)?.isShown == true }
        assertTrue(AppDriver.dialog()!!.findViewById<android.view.View>(com.yunzhimemg.xyca.R.id.ct).isShown)
    }

    /** H6: with an unread conversation, back on the home page shows the exit-chat guide, which opens that chat. */
    @Test
    fun h6ExitChatGuideOpensTheChat() {
        val home = front.get() as HomeActivity
        AppDriver.touch(home.binding.tabBar.getChildAt(3))
        LocalImServer.deliver(other, me, V2TIMManager.getMessageManager().createTextMessage("在吗"))
        AppDriver.waitUntil("the unread conversation") { home.unreadConversation?.userId == other }
        home.onBackPressedDispatcher.onBackPressed()
        AppDriver.waitUntil("the guide") { AppDriver.dialog()?.let { AppDriver.findText(it.window!!.decorView, "26岁") } != null }
        // the two buttons in a row, each word on one line
        val stay = AppDriver.dialog()!!.findViewById<android.widget.TextView>(com.yunzhimemg.xyca.R.id.Hn)
        assertEquals(1, stay.lineCount)
        AppDriver.touch(AppDriver.dialog()!!.findViewById(com.yunzhimemg.xyca.R.id.Rn))
        assertEquals(com.garrovia.chat.im.view.P2PMessageActivity::class.java, AppDriver.follow(front).get().javaClass)
    }

    /** H8: a task red packet pushed to a level-0 user shows on the home page; opening it credits its diamonds. */
    @Test
    fun h8TaskRedPacketCreditsItsDiamonds() {
        val account = AppDriver.server.state.accountsByUid[me]!!
        val before = account.diamonds
        AppDriver.waitUntil("the push socket") { AppDriver.server.push.isConnected(me) }
        AppDriver.server.grantTaskRedPacket(me, "新手任务", 30)
        AppDriver.waitUntil("the red packet") { AppDriver.dialog()?.let { AppDriver.findText(it.window!!.decorView, "x30钻石") } != null }
        // 打开 lies on its button
        val button = AppDriver.dialog()!!.findViewById<android.view.View>(com.yunzhimemg.xyca.R.id.extraImage)
        val word = AppDriver.findText(button.rootView, "打开")!!
        assertTrue(IntArray(2).also(word::getLocationOnScreen)[1] >= IntArray(2).also(button::getLocationOnScreen)[1] && !AppDriver.above(button, word))
        AppDriver.touch(button)
        AppDriver.waitUntil("the diamonds") { account.diamonds == before + 30 && account.redPackets.isEmpty() }
    }

    /**
     * B1: messages from two people that arrive while the app (started on its default tab) is in the
     * background raise a notification from each sender; tapping each opens the chat with its sender.
     */
    @Test
    fun b1BackgroundMessageNotifies() {
        val second = AppDriver.otherUser("13900000049", "第二个小鹿", 2)
        LocalImServer.setProfile(other, "通知里的小鹿", "")
        LocalImServer.setProfile(second, "通知里的第二个", "")
        // the system starts the app's providers (here the process lifecycle's), which Robolectric leaves out
        org.robolectric.Robolectric.setupContentProvider(androidx.startup.InitializationProvider::class.java, "com.yunzhimemg.xyca.androidx-startup")
        // a home page on its default tab opened after the provider (the one from the start predates it and is not counted), then sent to the background
        val home = AppDriver.closesWithTest(org.robolectric.Robolectric.buildActivity(HomeActivity::class.java,
            android.content.Intent(front.get(), HomeActivity::class.java))).setup()
        home.pause().stop()
        org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
        assertTrue(com.garrovia.chat.common.base.BaseApplication.instance.inBackground)
        for (sender in listOf(other, second)) {
            // the peer's app puts its chat's router into the message's offline push info
            val message = V2TIMManager.getMessageManager().createTextMessage("晚上好")
            message.offlinePushInfo.ext = """{"entity":{"router":"tata://message/detail?uid=$sender"}}""".toByteArray()
            LocalImServer.deliver(sender, me, message)
        }
        val manager = front.get().getSystemService(android.app.NotificationManager::class.java)
        fun notification(title: String) = org.robolectric.Shadows.shadowOf(manager).allNotifications.firstOrNull {
            it.extras.getCharSequence(android.app.Notification.EXTRA_TITLE).toString() == title
        }
        AppDriver.waitUntil("the notifications") { notification("通知里的小鹿") != null && notification("通知里的第二个") != null }
        for ((title, sender) in listOf("通知里的小鹿" to other, "通知里的第二个" to second)) {
            // the tap starts the splash on top of the app's task, not as its root
            val splash = AppDriver.closesWithTest(org.robolectric.Robolectric.buildActivity(com.common.SplashActivity::class.java,
                org.robolectric.Shadows.shadowOf(notification(title)!!.contentIntent).savedIntent))
            org.robolectric.Shadows.shadowOf(splash.get()).setIsTaskRoot(false)
            val chat = AppDriver.follow(splash.setup()).get() as com.garrovia.chat.im.view.P2PMessageActivity
            assertEquals(sender, chat.imBean?.userId)
        }
        AppDriver.removeUser(second)
    }

    /** B3: the server pushes an account state change over the socket; the app takes it (suspended, then normal). */
    @Test
    fun b3PushedAccountStateChange() {
        AppDriver.waitUntil("the push socket") { AppDriver.server.push.isConnected(me) }
        AppDriver.server.changeAccountState(me, 7)
        AppDriver.waitUntil("the suspension") { app.user.UserManager.instance.isSuspended() }
        AppDriver.server.changeAccountState(me, 1)
        AppDriver.waitUntil("the end of it") { app.user.UserManager.instance.userInfo?.state == 1 }
    }

    /** B2: on a vivo phone the IM login (here a second one) registers for vendor push; the token is kept and reaches the server. */
    @Test
    fun b2VendorPushTokenIsUploaded() {
        org.robolectric.shadows.ShadowBuild.setBrand("vivo")
        V2TIMManager.getInstance().logout(null)
        com.garrovia.chat.common.base.BaseApplication.instance.loginIm(navigateHome = false)
        AppDriver.waitUntil("the token upload") {
            val token = com.vivo.push.PushClient.getInstance(front.get()).regId
            token != null && AppDriver.server.state.deviceReports.any { it["pushToken"] == token && it["uid"] == me }
        }
    }

    /** The HOME_PAGE_KEY of a route picks the tab: 3 ("/messgae/list") is the messages tab. */
    @Test
    fun homePageKeyOpensTheMessagesTab() {
        Router.openHomeTab(3)
        val home = AppDriver.follow(front).get() as HomeActivity
        assertEquals(3, home.selectedTab)
        assertTrue(home.supportFragmentManager.findFragmentByTag("home_tab_3") is MsgFragment)
        // with no conversation the tab says so
        AppDriver.waitUntil("the empty text") { AppDriver.findText(home.window.decorView, "暂无消息")?.let(AppDriver::onScreen) == true }
    }

    /** M1: a message from another user shows on the screen in the messages tab's conversation list, with its unread count. */
    @Test
    fun m1ConversationListShowsTheNewMessage() {
        LocalImServer.setProfile(other, "会话里的小鹿", "")
        LocalImServer.deliver(other, me, V2TIMManager.getMessageManager().createTextMessage("你好呀"))
        val home = front.get() as HomeActivity
        AppDriver.touch(home.binding.tabBar.getChildAt(3))
        AppDriver.waitUntil("the conversation row") { AppDriver.findText(home.window.decorView, "会话里的小鹿")?.let(AppDriver::onScreen) == true }
        val row = AppDriver.findText(home.window.decorView, "会话里的小鹿")!!.parent as ViewGroup
        assertTrue(AppDriver.findText(row.rootView.let { row }, "1") != null || AppDriver.findText(row.parent as ViewGroup, "1") != null)
    }

    /** M1: a chat pinned from its menu shows first in the messages tab on coming back from it, with every other row. */
    @Test
    fun m1PinnedChatFirstAndAllRowsAfterTheChat() {
        val names = listOf("置顶的小鹿", "第二的小鹿", "第三的小鹿")
        val peers = names.mapIndexed { i, name -> AppDriver.otherUser("1390000046$i", name, 2).also {
            LocalImServer.setProfile(it, name, AppDriver.server.baseUrl() + "standin-oss/" + AppDriver.server.state.objects.defaultAvatars[i])
            LocalImServer.deliver(it, me, V2TIMManager.getMessageManager().createTextMessage("你好呀"))
        } }
        val homeController = front
        val home = homeController.get() as HomeActivity
        AppDriver.touch(home.binding.tabBar.getChildAt(3))
        fun top(name: String) = AppDriver.findText(home.window.decorView, name)?.let { IntArray(2).apply(it::getLocationOnScreen)[1] }
        AppDriver.waitUntil("the rows") { names.all { top(it) != null } }
        AppDriver.touch(AppDriver.row(AppDriver.findText(home.window.decorView, names[0])!!))
        val chat = AppDriver.follow(homeController).get() as com.garrovia.chat.im.view.P2PMessageActivity
        AppDriver.waitUntil("the chat info") { app.user.UserManager.instance.getImChat()?.uid == peers[0] }
        AppDriver.touch(chat.binding.titleBar.ivRightMoreBar!!)
        AppDriver.touch(AppDriver.dialog()!!.findViewById(com.yunzhimemg.xyca.R.id.third_info))
        chat.finish()
        homeController.pause().resume()
        AppDriver.waitUntil("every row, the pinned one first") { names.all { top(it) != null } && top(names[0])!! < minOf(top(names[1])!!, top(names[2])!!) }
        // the pinned row on the screen under the tab strip, its name beside its avatar (no higher than the row's two lines)
        val pinned = AppDriver.findText(home.window.decorView, names[0])!!
        assertTrue(AppDriver.onScreen(pinned) && AppDriver.beside(app.ui.binding.PortraitRowBinding.bind(AppDriver.row(pinned)).portrait, pinned))
        peers.forEach(AppDriver::removeUser)
    }

    /** ME1: the mine tab shows my own profile: my nickname and ID, and my counts with their words, at their own sizes. */
    @Test
    fun me1MineTabShowsMyProfile() {
        AppDriver.server.state.accountsByUid[me]!!.nickname = "我自己的小鹿"
        val home = front.get() as HomeActivity
        val mine = AppDriver.mineTab(home)
        assertEquals(4, home.selectedTab)
        AppDriver.waitUntil("my nickname") { AppDriver.findText(home.window.decorView, "我自己的小鹿") != null }
        assertTrue(AppDriver.onScreen(AppDriver.findText(home.window.decorView, "我自己的小鹿")!!))
        assertTrue(AppDriver.onScreen(mine.binding.textTwo))
        for (count in listOf(mine.binding.twoLineOne, mine.binding.twoLineTwo, mine.binding.twoLineThree, mine.binding.twoLineFour)) {
            assertTrue(AppDriver.onScreen(count))
            assertTrue("${count.text} at the view's 14 px default", drawnSizes(count).none { it == 14 })
        }
        // the sign-in week: its days are the cells of one row
        AppDriver.waitUntil("the sign-in week") { AppDriver.findText(mine.binding.recyclerView, "7天") != null }
        fun top(day: String) = IntArray(2).apply(AppDriver.findText(mine.binding.recyclerView, day)!!::getLocationOnScreen)[1]
        assertEquals(top("1天"), top("7天"))
    }

    /** The sizes (px) at which [view]'s spans draw its words. */
    private fun drawnSizes(view: android.widget.TextView) =
        (view.text as android.text.Spanned).getSpans(0, view.text.length, android.text.style.AbsoluteSizeSpan::class.java).map { it.size }

    /** ME1: after a passed real-name check, my page's real-name button tells so instead of opening the check. */
    @Test
    fun me1VerifiedButtonSaysDone() {
        val account = AppDriver.server.state.accountsByUid[me]!!.apply { realName = "张三"; idNumber = "110101199003070011" }
        val mine = AppDriver.mineTab(front.get() as HomeActivity)
        AppDriver.waitUntil("my verification state") { mine.binding.twoLineSix.tag == 2 }
        assertTrue(drawnSizes(mine.binding.twoLineSix).none { it == 14 })
        AppDriver.touch(mine.binding.twoLineSix)
        assertEquals("已完成认证", AppDriver.toast())
        account.realName = ""
        account.idNumber = ""
    }

    /** ME1: with both the real person and the real name verified, my page shows no verification bar, so neither entry opens a check again. */
    @Test
    fun me1FullyVerifiedHasNoVerificationEntries() {
        val account = AppDriver.server.state.accountsByUid[me]!!.apply { realName = "张三"; idNumber = "110101199003070011"; avatarStatus = 2 }
        val mine = AppDriver.mineTab(front.get() as HomeActivity)
        assertFalse(mine.binding.twoLineFive.isShown || mine.binding.twoLineSix.isShown)
        account.realName = ""
        account.idNumber = ""
        account.avatarStatus = 0
    }
}
