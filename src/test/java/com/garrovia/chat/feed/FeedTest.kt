package com.garrovia.chat.feed

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import app.binding2.FeedItemBinding3
import app.feed.list.LifeFeedAdapter
import app.user.Router
import com.common.AppDriver
import com.garrovia.chat.home.ui.home.view.HomeActivity
import com.tencent.imsdk.v2.LocalImServer
import com.tencent.imsdk.v2.V2TIMManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import standin.FeedEndpoints

/** The feed (jobs F1-F4, and a hidden post's 1981 path) from the launcher, against the stand-in server's /feed endpoints. */
@RunWith(RobolectricTestRunner::class)
class FeedTest {
    @get:org.junit.Rule val end = AppDriver.EndOfTest()

    private lateinit var front: ActivityController<out Activity>
    private lateinit var other: String
    private lateinit var me: String
    private lateinit var post: FeedEndpoints.Post
    private lateinit var otherToken: String

    @Before
    fun loggedInStart() {
        LocalImServer.reset()
        other = AppDriver.otherUser("13900000051", "发动态的小鹿", 2)
        otherToken = AppDriver.server.state.accountsByUid[other]!!.token!!
        val id = AppDriver.post("/feed/post", """{"content":"今天的晚霞真好看","pic":["${AppDriver.server.state.objects.defaultAvatars[0]}"]}""", otherToken).get("id").asInt
        AppDriver.post("/feed/comment", """{"feedId":$id,"content":"沙发是我的"}""", otherToken)
        post = AppDriver.server.state.posts.single { it.id == id }
        me = AppDriver.loginAs("13900000052")
        front = AppDriver.launch()
        AppDriver.waitUntil("the IM login") { V2TIMManager.getInstance().loginUser == me }
    }

    /** Opens the feed tab from the home page; returns the row of the other user's post. */
    private fun feedRow(): FeedItemBinding3 {
        Router.openHomeTab(1)
        val home = AppDriver.follow(front).get() as HomeActivity
        assertEquals(1, home.selectedTab)
        AppDriver.waitUntil("the other user's post") { AppDriver.findText(home.window.decorView, "今天的晚霞真好看") != null }
        val row = AppDriver.findText(home.window.decorView, "发动态的小鹿")!!
        var view: android.view.View = row
        while (view.parent !is RecyclerView) view = view.parent as android.view.View
        return (view.tag as LifeFeedAdapter.MomentViewHolder).binding
    }

    /** F1: a post another user published shows in the feed tab, with its author and no likes yet. */
    @Test
    fun f1FeedTabShowsOthersPost() {
        val row = feedRow()
        assertEquals("发动态的小鹿", row.nameView.text.toString())
        assertEquals("", row.distanceView.text.toString())
    }

    /**
     * F1: with nothing in the feed, the feed tab shows recommended users in its place (the start's
     * phone is online: offline it shows the retry view instead); following one there is kept at the server.
     */
    @Test
    fun f1EmptyFeedShowsRecommendedUsers() {
        // the newest user leads the recommended users
        val newcomer = AppDriver.otherUser("13900000981", "新来的小鹿", 2)
        val state = AppDriver.server.state
        state.accountsByUid[newcomer]!!.avatar = state.objects.defaultAvatars[0]
        synchronized(state) {
            state.posts.clear()
            state.loves.clear()
            state.hots.clear()
        }
        val home = front.get() as HomeActivity
        AppDriver.touch(home.binding.tabBar.getChildAt(1))
        AppDriver.waitUntil("the recommended user") { AppDriver.findText(home.window.decorView, "新来的小鹿") != null }
        // a row: the name beside the avatar, 关注 at its end
        val card = app.ui.binding2.UserCardBinding.bind(AppDriver.row(AppDriver.findText(home.window.decorView, "新来的小鹿")!!))
        assertTrue(AppDriver.beside(card.portrait, card.nameText))
        AppDriver.touch(card.noteText)
        AppDriver.waitUntil("the follow at the server") { state.accountsByUid[me]!!.follows.contains(newcomer) }
        // the new user goes again: the other tests' lists start with their own users
        AppDriver.removeUser(newcomer)
    }

    /** Taps the post in the feed tab; returns its detail page, scrolled to the comments. */
    private fun openDetail(): FeedDetailActivity {
        AppDriver.touch(feedRow().contentText)
        val detail = AppDriver.follow(front).get() as FeedDetailActivity
        AppDriver.waitUntil("the post's detail") { AppDriver.findText(detail.window.decorView, "今天的晚霞真好看") != null }
        detail.binding.stateLayout.d.recyclerView.scrollToPosition(post.comments.size)
        return detail
    }

    /** F2: tapping the post opens its detail page with the post and its comments; a commenter's avatar opens their profile (U1: a man's, of the other sex than mine). */
    @Test
    fun f2TapOpensDetailWithComments() {
        val commenter = AppDriver.otherUser("13900000982", "评论的小熊", 1)
        AppDriver.post("/feed/comment", """{"feedId":${post.id},"content":"我也来看"}""", AppDriver.server.state.accountsByUid[commenter]!!.token!!)
        val detail = openDetail()
        AppDriver.waitUntil("the comment") { AppDriver.findText(detail.window.decorView, "沙发是我的") != null }
        AppDriver.touch(app.binding2.UserProfileItemBinding.bind(AppDriver.row(AppDriver.findText(detail.window.decorView, "我也来看")!!)).portraitView)
        assertEquals(com.garrovia.chat.home.ui.detail.UserDetailActivity::class.java, AppDriver.follow(front).get().javaClass)
    }

    /** F3: a comment sent on the detail page is held by the server and listed. */
    @Test
    fun f3CommentIsPosted() {
        // the commenter with an avatar, which the comment row keeps at its size
        AppDriver.server.state.accountsByUid[other]!!.avatar = AppDriver.server.state.objects.defaultAvatars[0]
        val detail = openDetail()
        detail.binding.etText.setText("晚霞确实美")
        AppDriver.touch(detail.binding.tvSend)
        AppDriver.waitUntil("the toast") { AppDriver.toast() == "评论成功" }
        assertEquals(listOf(other to "沙发是我的", me to "晚霞确实美"), post.comments.map { it.uid to it.content })
        AppDriver.waitUntil("the comments reloaded") { detail.viewModel.comments.size == 2 }
        detail.binding.stateLayout.d.recyclerView.scrollToPosition(2)
        AppDriver.waitUntil("my comment listed") { AppDriver.findText(detail.window.decorView, "晚霞确实美") != null }
        // a top-level comment sits at the left, not indented like a reply
        val portrait = AppDriver.row(AppDriver.findText(detail.window.decorView, "晚霞确实美")!!).findViewById<android.view.View>(com.yunzhimemg.xyca.R.id.portrait_view)
        assertEquals(16 * portrait.resources.displayMetrics.density, portrait.left.toFloat(), 1f)
        // a finger on the middle of the other's comment starts a reply to it
        AppDriver.touch(AppDriver.row(AppDriver.findText(detail.window.decorView, "沙发是我的")!!))
        assertEquals("回复发动态的小鹿", detail.binding.etText.hint.toString())
        AppDriver.server.state.accountsByUid[other]!!.avatar = ""
    }

    /** F3: "删除" in the long-press popup of my own comment deletes it at the server and from the list. */
    @Test
    fun f3DeleteMyComment() {
        AppDriver.post("/feed/comment", """{"feedId":${post.id},"content":"说错话了"}""", AppDriver.server.state.accountsByUid[me]!!.token!!)
        val detail = openDetail()
        AppDriver.waitUntil("my comment") { AppDriver.findText(detail.window.decorView, "说错话了") != null }
        AppDriver.findText(detail.window.decorView, "说错话了")!!.performLongClick()
        AppDriver.touch(AppDriver.findText(AppDriver.dialog()!!.window!!.decorView, "删除")!!)
        AppDriver.waitUntil("the toast") { AppDriver.toast() == "删除评论成功" }
        assertEquals(listOf("沙发是我的"), post.comments.map { it.content })
        AppDriver.waitUntil("my comment gone") { AppDriver.findText(detail.window.decorView, "说错话了") == null }
    }

    /** F4: liking the post in the feed counts the like at the server and shows the new count. */
    @Test
    fun f4LikeUpdatesCount() {
        val row = feedRow()
        AppDriver.touch(row.coverImage)
        AppDriver.waitUntil("the like count") { row.distanceView.text.toString() == "1" }
        assertEquals(setOf(me), post.praisedBy)
        assertTrue(row.coverImage.isSelected)
    }

    /** F2: a post its author hides after the feed loaded: its detail page says the post is gone (1981). */
    @Test
    fun hiddenPostOpensNotFound() {
        val row = feedRow()
        AppDriver.post("/feed/updateFeedSee", """{"feedId":${post.id},"isAllowOtherSee":0}""", otherToken)
        AppDriver.touch(row.contentText)
        val detail = AppDriver.follow(front).get() as FeedDetailActivity
        AppDriver.waitUntil("the not-found view") { detail.binding.stateLayout.emptyView?.isShown == true }
        assertNotNull(AppDriver.findText(detail.window.decorView, "该动态已被删除或隐藏"))
        assertTrue(detail.viewModel.moments.isEmpty())
    }

    /** Publishes [content] as me; opens my moments page from the mine tab's moments entry. */
    private fun myMoments(content: String): Activity {
        val myToken = AppDriver.server.state.accountsByUid[me]!!.token!!
        AppDriver.post("/feed/post", """{"content":"$content","pic":["${AppDriver.server.state.objects.defaultAvatars[0]}"]}""", myToken)
        val home = front.get() as HomeActivity
        AppDriver.touch(AppDriver.mineTab(home).binding.twoLineTwo)
        return AppDriver.follow(front).get()
    }

    /** F11: my own post shows on my moments page, opened from the mine tab's moments entry; its 发布 opens the post-type picker (F5). */
    @Test
    fun f11MyMoments() {
        val moments = myMoments("我自己的动态")
        assertEquals(com.garrovia.chat.feed.UserLifeActivity::class.java, moments.javaClass)
        AppDriver.waitUntil("my post") { AppDriver.findText(moments.window.decorView, "我自己的动态") != null }
        assertNull(AppDriver.refreshLayoutEmptyText(moments))
        moments as com.garrovia.chat.feed.UserLifeActivity
        assertEquals("发布", moments.binding.titleBar.tvRightMoreBar!!.text.toString())
        AppDriver.touch(moments.binding.titleBar.tvRightMoreBar!!)
        assertNotNull(moments.supportFragmentManager.findFragmentByTag("FeedPostFragment"))
    }

    /** F9: the topic chip of a post filed under a topic opens the topic page, which lists only that topic's posts. */
    @Test
    fun f9TopicPage() {
        AppDriver.post("/feed/post", """{"content":"去海边","topicId":2,"pic":["${AppDriver.server.state.objects.defaultAvatars[0]}"]}""", otherToken)
        Router.openHomeTab(1)
        val home = AppDriver.follow(front).get() as HomeActivity
        AppDriver.waitUntil("the topic post") { AppDriver.findText(home.window.decorView, "去海边") != null }
        AppDriver.touch(FeedItemBinding3.bind(AppDriver.row(AppDriver.findText(home.window.decorView, "去海边")!!)).cityView)
        val topic = AppDriver.follow(front).get()
        assertEquals(com.garrovia.chat.feed.tag.FeedTopicActivity::class.java, topic.javaClass)
        AppDriver.waitUntil("the topic's post") { AppDriver.findText(topic.window.decorView, "去海边") != null }
        // the header: 返回 clear of the top edge, the topic's name in white on the cover
        assertTrue(topic.findViewById<android.view.View>(com.yunzhimemg.xyca.R.id.ivAvatar).top > 0 &&
            topic.findViewById<android.widget.TextView>(com.yunzhimemg.xyca.R.id.tvTitle).currentTextColor == android.graphics.Color.WHITE)
        assertEquals(null, AppDriver.findText(topic.window.decorView, "今天的晚霞真好看"))
    }

    /** F1: the likes my post got show as the feed tab's badge when the home page opens. */
    @Test
    fun f1LikesBadgeAtStart() {
        val myToken = AppDriver.server.state.accountsByUid[me]!!.token!!
        val id = AppDriver.post("/feed/post", """{"content":"有人喜欢吗","pic":["${AppDriver.server.state.objects.defaultAvatars[0]}"]}""", myToken).get("id").asInt
        AppDriver.post("/feed/praise", """{"id":$id,"type":1}""", otherToken)
        Router.openHomeTab(1)
        val home = AppDriver.follow(front).get() as HomeActivity
        val feed = home.supportFragmentManager.findFragmentByTag("home_tab_1") as com.garrovia.chat.feed.fragment.HomeLifeFragment
        AppDriver.waitUntil("the likes badge") { feed.binding.titleView.isShown && feed.binding.titleView.text.toString() == "1" }
    }

    /** F10: another user likes my post; the feed tab's likes button opens the likes I received, which lists them. */
    @Test
    fun f10LikesReceived() {
        val myToken = AppDriver.server.state.accountsByUid[me]!!.token!!
        val id = AppDriver.post("/feed/post", """{"content":"求点赞","pic":["${AppDriver.server.state.objects.defaultAvatars[0]}"]}""", myToken).get("id").asInt
        AppDriver.post("/feed/praise", """{"id":$id,"type":1}""", otherToken)
        Router.openHomeTab(1)
        val home = AppDriver.follow(front).get() as HomeActivity
        val feed = home.supportFragmentManager.findFragmentByTag("home_tab_1") as com.garrovia.chat.feed.fragment.HomeLifeFragment
        assertNotNull(feed.binding.secondImage.drawable)
        AppDriver.touch(feed.binding.secondImage)
        val praise = AppDriver.follow(front).get() as com.garrovia.chat.feed.PraiseLogActivity
        praise.binding.pagerFragment.currentItem = 1
        AppDriver.waitUntil("the like") { AppDriver.findText(praise.window.decorView, "发动态的小鹿") != null }
        AppDriver.findText(praise.window.decorView, "求点赞")!!
    }
}
