package com.garrovia.chat.feed

import android.Manifest
import android.app.Activity
import android.graphics.Bitmap
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding2.FeedItemBinding3
import app.user.Router
import com.common.AppDriver
import com.garrovia.chat.feed.fragment.FeedPostFragment
import com.garrovia.chat.feed.fragment.HomeLifeFragment
import com.garrovia.chat.home.ui.home.view.HomeActivity
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.tencent.imsdk.v2.LocalImServer
import com.tencent.imsdk.v2.V2TIMManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.android.controller.ActivityController
import standin.FeedMoreEndpoints
import java.io.File

/** Publishing (F5), deleting and hiding my own post (F6), the confession wall (F7) and hot posts (F8), from the launcher against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class FeedMoreTest {
    @get:org.junit.Rule val end = AppDriver.EndOfTest()

    private lateinit var front: ActivityController<out Activity>
    private lateinit var me: String
    private lateinit var other: String
    private val state get() = AppDriver.server.state
    private val picture get() = state.objects.defaultAvatars[0]

    @Before
    fun loggedInStart() {
        LocalImServer.reset()
        other = AppDriver.otherUser("13900000091", "表白的小熊", 2)
        me = AppDriver.loginAs("13900000092")
        front = AppDriver.launch()
        AppDriver.waitUntil("the IM login") { V2TIMManager.getInstance().loginUser == me }
    }

    /** The server is shared by the JVM's tests: what these tests put in the feed goes. */
    @After
    fun clearFeed() {
        synchronized(state) {
            state.posts.removeIf { it.uid == me || it.uid == other }
            state.loves.clear()
            state.hots.clear()
        }
    }

    private fun feedTab(): HomeActivity {
        Router.openHomeTab(1)
        return AppDriver.follow(front).get() as HomeActivity
    }

    /**
     * F5: the feed tab's post button, the picture picker's result (two pictures, one taken back), text (its count beside
     * it, no topic yet), publish: the picture is uploaded and the post sent.
     */
    @Test
    fun f5PublishPicturePost() {
        val home = feedTab()
        val feed = home.supportFragmentManager.findFragmentByTag("home_tab_1") as HomeLifeFragment
        assertNotNull(feed.binding.firstImage.drawable)
        AppDriver.touch(feed.binding.firstImage)
        val sheet = home.supportFragmentManager.findFragmentByTag("FeedPostFragment") as FeedPostFragment
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        AppDriver.touch(AppDriver.findText(sheet.requireView(), "图片")!!)
        val gallery = shadowOf(home).nextStartedActivityForResult
        shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity // the gallery itself is not run here
        val picked = listOf("sunset.jpg", "second.jpg").map { name ->
            val image = File(home.cacheDir, name)
            image.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
            LocalMedia().apply { path = image.path; realPath = image.path; compressPath = image.path; isCompressed = true; fileName = image.name; mimeType = "image/jpeg" }
        }
        shadowOf(home).receiveResult(gallery.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(ArrayList(picked)))
        val page = AppDriver.follow(front).get() as LifePostActivity
        // the second picture is taken back with the mark on its corner
        AppDriver.touch((page.binding.recyclerList.findViewHolderForAdapterPosition(1) as picker.PickMediaAdapter.MediaViewHolder).binding.thirdImage)
        assertEquals(listOf(picked[0].compressPath), page.adapter.items)
        page.binding.etInput.setText("第一次发动态")
        val root = page.window.decorView
        assertEquals("6/500", page.binding.tvTvCenter.text.toString())
        assertNull(AppDriver.findText(root, "0/500"))
        assertFalse(page.binding.ivEmptyIcon.isShown) // 清除: no topic picked
        AppDriver.assertTitleInMiddle(page.binding.titleBar, "发布动态", page.binding.titleBar.tvRightMoreBar!!)
        AppDriver.touch(page.binding.titleBar.tvRightMoreBar!!)
        AppDriver.waitUntil("the toast") { AppDriver.toast() == "发布成功 等待审核" }
        val sent = state.posts.single { it.uid == me }
        assertEquals("第一次发动态", sent.content)
        assertEquals(1, sent.pics.size)
        AppDriver.waitUntil("the page closes") { page.isFinishing }
    }

    /** F6: on my moments, a post's picture opens the viewer; its menu (closed once by its 取消) hides the post from others, then deletes it. */
    @Test
    fun f6HideThenDeleteOwnPost() {
        val myToken = state.accountsByUid[me]!!.token!!
        val id = AppDriver.post("/feed/post", """{"content":"只给自己看","pic":["$picture"]}""", myToken).get("id").asInt
        val home = front.get() as HomeActivity
        AppDriver.touch(AppDriver.mineTab(home).binding.twoLineTwo)
        val moments = AppDriver.follow(front).get() as UserLifeActivity
        AppDriver.waitUntil("my post") { AppDriver.findText(moments.window.decorView, "只给自己看") != null }
        var rowView: View = AppDriver.findText(moments.window.decorView, "只给自己看")!!
        while (rowView.parent !is RecyclerView) rowView = rowView.parent as View
        val row = FeedItemBinding3.bind(rowView)
        AppDriver.touch(row.photoImage)
        val more = AppDriver.dialog()!!.window!!.decorView.findViewById<View>(com.yunzhimemg.xyca.R.id.moreIcon)
        // the viewer's bar on top: 更多 and 关闭 side by side over the picture
        val (mx, my) = IntArray(2).also { more.getLocationOnScreen(it) }
        val (cx, cy) = IntArray(2).also { AppDriver.dialog()!!.window!!.decorView.findViewById<View>(com.yunzhimemg.xyca.R.id.coverImage).getLocationOnScreen(it) }
        assertTrue("更多 and 关闭 in the bar on top", my == cy && cx > mx && my < 200)
        fun menu(item: String) {
            AppDriver.touch(more)
            AppDriver.touch(AppDriver.findText(AppDriver.dialog()!!.window!!.decorView, item)!!)
        }
        // the menu's 取消 closes it
        menu("取消")
        AppDriver.waitUntil("the menu closed") { AppDriver.dialogText("删除") == null }
        menu("仅自己可见")
        AppDriver.waitUntil("hidden at the server") { state.posts.single { it.id == id }.isAllowOtherSee == 0 }
        AppDriver.waitUntil("the not-public marker") { row.genderIcon.visibility == View.VISIBLE }
        menu("删除")
        AppDriver.touch(AppDriver.findText(AppDriver.dialog()!!.window!!.decorView, "删除")!!)
        AppDriver.waitUntil("the toast") { AppDriver.toast() == "删除成功" }
        assertFalse(state.posts.any { it.id == id })
        AppDriver.waitUntil("the row gone") { AppDriver.findText(moments.window.decorView, "只给自己看") == null }
    }

    /** F7: the feed's love card (one picture) opens the wall; a love there opens its detail, where blessing it counts me at the server. */
    @Test
    fun f7LoveWallAndBless() {
        val love = FeedMoreEndpoints.addLove(state, other, me, "给你的小纸条", "谢谢你一直陪着我", listOf(picture))
        val home = feedTab()
        AppDriver.waitUntil("the love card") { AppDriver.findText(home.window.decorView, "谢谢你一直陪着我") != null }
        var card: View = AppDriver.findText(home.window.decorView, "谢谢你一直陪着我")!!
        while (card.parent !is RecyclerView) card = card.parent as View
        assertEquals(View.VISIBLE, app.binding2.FeedLoveItemBinding.bind(card).mediaImage.visibility)
        AppDriver.touch(app.binding2.FeedLoveItemBinding.bind(card).footerLayout)
        val wall = AppDriver.follow(front).get() as FeedLoveActivity
        AppDriver.waitUntil("the love on the wall") { AppDriver.findText(wall.window.decorView, "谢谢你一直陪着我") != null }
        // the love is a card: the lover's avatar with her name beside it
        val row = app.binding2.FeedLoveItemBinding.bind(AppDriver.row(AppDriver.findText(wall.window.decorView, "谢谢你一直陪着我")!!))
        assertTrue(AppDriver.beside(row.leftPortrait, row.nameText))
        AppDriver.touch(AppDriver.findText(wall.window.decorView, "谢谢你一直陪着我")!!)
        val detail = AppDriver.follow(front).get() as LoverDetailActivity
        AppDriver.waitUntil("the love's detail") { detail.binding.totalDesc.text.toString() == "谢谢你一直陪着我" }
        assertEquals("收到了0份祝福", detail.binding.descBottom.text.toString())
        AppDriver.touch(detail.binding.vLoveFeed)
        AppDriver.waitUntil("the blessing counted") { detail.binding.descBottom.text.toString() == "收到了1份祝福" }
        assertEquals(setOf(me), love.blessedBy)
        assertEquals(1, love.views)
    }

    /** F8: the feed's hot card opens the hot post's detail; blessing it there counts me and shows the count. */
    @Test
    fun f8HotBless() {
        val hot = FeedMoreEndpoints.addHot(state, "周末去哪儿", "城南的花开了", "小编：值得一去", listOf(picture))
        val home = feedTab()
        AppDriver.waitUntil("the hot card") { AppDriver.findText(home.window.decorView, "城南的花开了") != null }
        var card: View = AppDriver.findText(home.window.decorView, "城南的花开了")!!
        while (card.parent !is RecyclerView) card = card.parent as View
        val hotRow = app.binding2.FeedHotItemBinding.bind(card)
        assertTrue("the hot post's words beside its picture", hotRow.titleView.left >= hotRow.coverView.right)
        AppDriver.touch(card)
        val detail = AppDriver.follow(front).get() as HotDetailActivity
        AppDriver.waitUntil("the hot post's detail") { detail.binding.vHotFeed.text.toString() == "0" }
        assertEquals("城南的花开了", detail.binding.totalDesc.text.toString())
        AppDriver.touch(detail.binding.vHotFeed)
        AppDriver.waitUntil("the blessing counted") { detail.binding.vHotFeed.text.toString() == "1" }
        assertEquals(setOf(me), hot.blessedBy)
    }

    /** F8: a picture of the feed's hot card with several opens the viewer on it, with the post's title; its close button closes it. */
    @Test
    fun f8HotPicturesOpenTheViewer() {
        FeedMoreEndpoints.addHot(state, "周末去哪儿", "城南的花开了", "小编：值得一去", listOf(picture, picture))
        val home = feedTab()
        AppDriver.waitUntil("the hot card") { AppDriver.findText(home.window.decorView, "城南的花开了") != null }
        var card: View = AppDriver.findText(home.window.decorView, "城南的花开了")!!
        while (card.parent !is RecyclerView) card = card.parent as View
        val photos = app.binding2.HotImagesBinding.bind(card).photoList
        AppDriver.waitUntil("its pictures") { photos.childCount == 2 }
        assertTrue("the pictures in a row", photos.getChildAt(1).top == photos.getChildAt(0).top && photos.getChildAt(1).left >= photos.getChildAt(0).right)
        AppDriver.touch(photos.getChildAt(1))
        val viewer = AppDriver.dialog()!!.window!!.decorView
        AppDriver.waitUntil("the viewer on the second picture") { viewer.findViewById<android.widget.TextView>(com.yunzhimemg.xyca.R.id.countText)?.text?.toString() == "2/2" }
        assertTrue(AppDriver.findText(viewer, "周末去哪儿") != null && AppDriver.findText(viewer, "关闭") != null)
        AppDriver.touch(viewer.findViewById(com.yunzhimemg.xyca.R.id.iconImage))
        assertNull(AppDriver.dialog())
    }
}
