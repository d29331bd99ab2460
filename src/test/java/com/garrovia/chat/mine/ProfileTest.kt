package com.garrovia.chat.mine

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.common.AppDriver
import com.yunzhimemg.xyca.R
import app.config.AppResources
import app.ui.binding2.EditFormBinding
import com.garrovia.chat.home.ui.detail.UserDetailActivity
import com.garrovia.chat.home.ui.home.view.HomeActivity
import com.garrovia.chat.home.ui.home.view.MineFragment
import com.garrovia.chat.mine.ui.edit.detail.view.EditorActivity
import com.garrovia.chat.mine.ui.edit.info.SelectTagActivity
import com.garrovia.chat.mine.ui.edit.introduce.EditIntroduceActivity
import com.garrovia.chat.mine.ui.edit.nickname.EditNicknameActivity
import com.tencent.imsdk.v2.LocalImServer
import com.tencent.imsdk.v2.V2TIMManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController

/** Viewing someone's profile and editing my own, from the logged-in start. */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    @get:org.junit.Rule val end = AppDriver.EndOfTest()

    private lateinit var front: ActivityController<out Activity>
    private lateinit var me: String
    private lateinit var other: String

    @Before
    fun loggedInStart() {
        LocalImServer.reset()
        other = AppDriver.otherUser("13900000051", "资料页的小鹿", 2)
        me = AppDriver.loginAs("13900000052")
        AppDriver.server.state.accountsByUid[me]!!.nickname = "旧的昵称"
        front = AppDriver.launch()
        AppDriver.waitUntil("the IM login") { V2TIMManager.getInstance().loginUser == me }
    }

    /** U1: tapping a recommended user's card opens their profile with their nickname; its chat button opens the chat. */
    @Test
    fun u1CardOpensTheProfile() {
        val detail = openProfile()
        AppDriver.waitUntil("the profile's nickname") { AppDriver.findText(detail.window.decorView, "资料页的小鹿") != null }
        AppDriver.touch(detail.binding.previewImage)
        assertEquals(com.garrovia.chat.im.view.P2PMessageActivity::class.java, AppDriver.follow(front).get().javaClass)
    }

    /** U1: the profile's moments tab counts the user's posts and, tapped, lists them all (the older one scrolled to). */
    @Test
    fun u1MomentsTabListsThePosts() {
        AppDriver.server.state.posts.removeIf { it.uid == other }
        val posts = listOf("资料页的动态", "资料页的第二条")
        for (text in posts) AppDriver.post("/feed/post", """{"content":"$text","pic":["${AppDriver.server.state.objects.defaultAvatars[0]}"]}""",
            AppDriver.server.state.accountsByUid[other]!!.token!!)
        val detail = openProfile()
        AppDriver.waitUntil("the moments tab") { AppDriver.findText(detail.window.decorView, "动态(2)") != null }
        AppDriver.touch(AppDriver.findText(detail.window.decorView, "动态(2)")!!)
        AppDriver.waitUntil("the newest post") { AppDriver.findText(detail.window.decorView, posts[1]) != null }
        (generateSequence<View>(AppDriver.findText(detail.window.decorView, posts[1])) { it.parent as? View }.first { it is RecyclerView } as RecyclerView).scrollToPosition(1)
        AppDriver.waitUntil("the other post, scrolled to") { AppDriver.findText(detail.window.decorView, posts[0]) != null }
        assertNull(AppDriver.refreshLayoutEmptyText(detail))
        AppDriver.server.state.posts.removeIf { it.uid == other }
    }

    /** U2: "关注" (follow) in the profile's menu follows that user at the server, says so, and the menu then offers "unfollow". */
    @Test
    fun u2FollowFromTheMenu() {
        val detail = openProfile()
        tapMenuItem(detail, "关注")
        AppDriver.waitUntil("the follow at the server") { AppDriver.server.state.accountsByUid[me]!!.follows.contains(other) }
        AppDriver.waitUntil("the toast") { AppDriver.toast() == "关注成功" }
        tapMenuItem(detail, detail.getString(R.string.unfollow))
        AppDriver.waitUntil("the unfollow at the server") { !AppDriver.server.state.accountsByUid[me]!!.follows.contains(other) }
    }

    /** U4: blocking from the profile's menu asks first, then puts the user on my blacklist at the server. */
    @Test
    fun u4BlockAfterConfirming() {
        val detail = openProfile()
        // The 搭讪 panel's icon keeps its small fixed size inside the button (not grown to its picture).
        val icon = detail.binding.iconImage
        assertTrue("the panel's icon fits its button", icon.width in 1..detail.binding.panelLayout.height)
        tapMenuItem(detail, "拉黑")
        assertFalse(AppDriver.server.state.accountsByUid[me]!!.blacklist.contains(other))
        AppDriver.touch(AppDriver.dialog()!!.findViewById(AppResources.IdRes.confirmTv))
        AppDriver.waitUntil("the block at the server") { AppDriver.server.state.accountsByUid[me]!!.blacklist.contains(other) }
    }

    /** P1, P2: the editor (mine tab "edit") opens the nickname page, whose save changes my nickname at the server. */
    @Test
    fun p2NicknameIsSavedOnTheServer() {
        val editor = openEditor()
        AppDriver.touch(AppDriver.reveal(editor.binding.itemView8))
        val page = AppDriver.follow(front).get() as EditNicknameActivity
        page.binding.inputEdit.setText("新的昵称")
        assertTrue("the nickname input runs across the page", page.binding.inputEdit.width > page.window.decorView.width / 2)
        // leaving (the back key) with the change unsaved asks first; 继续编辑 keeps the page
        page.finish()
        AppDriver.waitUntil("the leave prompt") { AppDriver.dialogText("继续编辑") != null }
        AppDriver.touch(AppDriver.dialogText("继续编辑")!!)
        assertFalse(page.isFinishing)
        AppDriver.touch(page.binding.checkedText)
        AppDriver.waitUntil("the saved nickname") { AppDriver.server.state.accountsByUid[me]!!.nickname == "新的昵称" }
        AppDriver.waitUntil("the page closes") { page.isFinishing }
    }

    /** Touches the editor's [row] (scrolled to), turns the picker's [wheel] to [item] and confirms. */
    private fun pick(row: View, wheel: Int, item: Int) {
        AppDriver.touch(AppDriver.reveal(row))
        AppDriver.waitUntil("the picker") { AppDriver.dialog()?.findViewById<View>(wheel) != null }
        AppDriver.dialog()!!.findViewById<com.contrarywind.view.WheelView>(wheel).currentItem = item
        AppDriver.touch(AppDriver.dialog()!!.findViewById(R.id.tvSure))
    }

    /** P1: the hometown row's picker (the server's provinces) saves the chosen city, which the editor then shows. */
    @Test
    fun p1HometownIsSaved() {
        val editor = openEditor()
        pick(editor.binding.itemView6, R.id.wvRight, 1)
        AppDriver.waitUntil("the saved hometown") { AppDriver.server.state.accountsByUid[me]!!.homeCityId == 1102 }
        AppDriver.waitUntil("the hometown shown") { editor.binding.itemView6.content == "北京海淀区" }
    }

    /** P1: the income row's picker (the user config's levels) saves the level's id, and the editor then shows its name. */
    @Test
    fun p1IncomeIsSaved() {
        val editor = openEditor()
        pick(editor.binding.itemView7, R.id.wvMid, 1)
        AppDriver.waitUntil("the saved income") { AppDriver.server.state.accountsByUid[me]!!.annualIncomeId == 2 }
        AppDriver.waitUntil("the income shown") { editor.binding.itemView7.content == "10万以上" }
    }

    /** P1: the purpose and weight rows (the last ones of the info) and their pickers: the server keeps the picked ones. */
    @Test
    fun p1PurposeAndWeightAreSaved() {
        val editor = openEditor()
        pick(editor.binding.itemView12, R.id.wvMid, 1)
        AppDriver.waitUntil("the saved purpose") { AppDriver.server.state.accountsByUid[me]!!.purpose == "恋爱" }
        pick(editor.binding.itemView13, R.id.wvMid, 2)
        AppDriver.waitUntil("the saved weight") { AppDriver.server.state.accountsByUid[me]!!.weight.startsWith("70") }
    }

    /** P1: the birthday row's wheels, confirm: the server gets the date as yyyy-MM-dd. */
    @Test
    fun p1BirthdayIsSaved() {
        AppDriver.touch(AppDriver.reveal(openEditor().binding.itemView2))
        AppDriver.waitUntil("the birthday wheels") { AppDriver.dialog()?.findViewById<View>(R.id.wvRight) != null }
        val dialog = AppDriver.dialog()!!
        dialog.findViewById<com.contrarywind.view.WheelView>(R.id.wvLeft).currentItem = 0
        dialog.findViewById<com.contrarywind.view.WheelView>(R.id.wvMid).currentItem = 0
        dialog.findViewById<com.contrarywind.view.WheelView>(R.id.wvRight).currentItem = 4
        AppDriver.touch(dialog.findViewById(R.id.confirm))
        val year = java.util.Calendar.getInstance()[java.util.Calendar.YEAR] - 60
        AppDriver.waitUntil("the saved birthday") { AppDriver.server.state.accountsByUid[me]!!.birthday == "$year-01-05" }
    }

    /** P4: the profession page searches the careers as I type; a picked suggestion is saved as my career. */
    @Test
    fun p4ProfessionFromTheSearch() {
        AppDriver.touch(AppDriver.reveal(openEditor().binding.itemView9))
        val page = AppDriver.follow(front).get() as com.garrovia.chat.mine.ui.edit.profession.EditProfessionActivity
        page.binding.inputEdit.setText("程")
        AppDriver.waitUntil("the suggestion") { AppDriver.findText(page.binding.recyclerList, "工程师") != null }
        assertTrue("the title bar above the input", AppDriver.above(page.binding.titleBar, page.binding.inputEdit))
        AppDriver.touch(AppDriver.findText(page.binding.recyclerList, "工程师")!!)
        AppDriver.touch(page.binding.titleBar.tvRightMoreBar!!)
        AppDriver.waitUntil("the saved career") { AppDriver.server.state.accountsByUid[me]!!.career == "工程师" }
    }

    /** P3: an introduction of blanks only is wiped and Save is disabled. */
    @Test
    fun p3BlankIntroductionIsWiped() {
        val editor = openEditor()
        AppDriver.touch(AppDriver.reveal(editor.binding.relativeLayout1))
        val page = AppDriver.follow(front).get() as EditIntroduceActivity
        assertTrue("the title bar above the introduction", AppDriver.above(page.binding.vEditTitlebar, page.binding.editText))
        page.binding.editText.setText("   ")
        assertEquals("", page.binding.editText.text.toString())
        assertFalse(page.binding.vEditTitlebar.tvRightMoreBar!!.isEnabled)
    }

    /** P5: the tags picked on the editor's "pleased with" page are saved at the server. */
    @Test
    fun p5TagsAreSaved() {
        val editor = openEditor()
        AppDriver.touch(AppDriver.reveal(editor.binding.itemView10))
        val page = AppDriver.follow(front).get() as SelectTagActivity
        AppDriver.waitUntil("the tags") { AppDriver.findText(page.window.decorView, "锁骨") != null }
        assertTrue("the title bar above the tags", AppDriver.above(page.binding.titleBar, page.binding.tagGroupView))
        AppDriver.touch(AppDriver.findText(page.window.decorView, "锁骨")!!)
        AppDriver.touch(page.binding.titleBar.tvRightMoreBar!!)
        AppDriver.waitUntil("the saved tags") { AppDriver.server.state.accountsByUid[me]!!.bodyPartSatisfied == listOf("锁骨") }
    }

    /** ME2: choosing "busy" in the mine tab's status dialog sets my status at the server and on the tab. */
    @Test
    fun me2BusyStatus() {
        val mine = openMineTab()
        AppDriver.touch(AppDriver.reveal(mine.binding.linearContainer))
        val dialog = AppDriver.dialog()!!
        AppDriver.touch(dialog.findViewById(dialog.context.resources.getIdentifier("leaveLayout", "id", dialog.context.packageName)))
        AppDriver.waitUntil("my status at the server") { AppDriver.server.state.accountsByUid[me]!!.onlineState == 3 }
        assertEquals("忙碌", mine.binding.subtitleText.text.toString())
    }

    /** ME4: an invite code entered on the mine tab binds me to its owner, and the app says so. */
    @Test
    fun me4InviteCodeIsSaved() {
        val mine = openMineTab()
        AppDriver.waitUntil("the invite code entry") { mine.binding.itemView3.isShown }
        AppDriver.touch(AppDriver.reveal(mine.binding.itemView3))
        val form = EditFormBinding.bind(AppDriver.dialog()!!.findViewById(android.R.id.content))
        val code = AppDriver.server.state.accountsByUid[other]!!.inviteCode
        form.inputEdit.setText(code)
        assertEquals("the cancel button's word on one line", 1, form.titleOne.lineCount)
        AppDriver.touch(form.titleTwo)
        AppDriver.waitUntil("the bound invite code") { AppDriver.server.state.accountsByUid[me]!!.invitedBy == code }
        AppDriver.waitUntil("the toast") { AppDriver.toast() == "绑定成功" }
    }

    /** Home, then the other user's card: their profile page, loaded. */
    private fun openProfile(): UserDetailActivity {
        val home = front.get() as HomeActivity
        AppDriver.waitUntil("the other user's card") { AppDriver.findText(home.window.decorView, "资料页的小鹿") != null }
        val name: View = AppDriver.findText(home.window.decorView, "资料页的小鹿")!!
        AppDriver.touch(AppDriver.row(name))
        val detail = AppDriver.follow(front).get() as UserDetailActivity
        AppDriver.waitUntil("the profile") { detail.userViewModel.userDetail.value?.isSuccess == true }
        return detail
    }

    /** Opens the profile's "more" menu and taps the item labelled [label]. */
    private fun tapMenuItem(detail: UserDetailActivity, label: String) {
        AppDriver.touch(detail.binding.titleBar.ivRightMoreBar!!)
        AppDriver.waitUntil("the menu item $label") { AppDriver.dialog()?.let { AppDriver.findText(it.window!!.decorView, label) } != null }
        AppDriver.touch(AppDriver.findText(AppDriver.dialog()!!.window!!.decorView, label)!!.parent as View)
    }

    private fun openMineTab(): MineFragment {
        val home = front.get() as HomeActivity
        return AppDriver.mineTab(home)
    }

    /** Mine tab, then its "edit" entry: the profile editor with my profile loaded, under its title. */
    private fun openEditor(): EditorActivity {
        AppDriver.touch(AppDriver.reveal(openMineTab().binding.labelOne))
        front = AppDriver.follow(front)
        val editor = front.get() as EditorActivity
        AppDriver.waitUntil("my nickname in the editor") { editor.binding.itemView8.content == "旧的昵称" }
        assertTrue(AppDriver.onScreen(AppDriver.findText(editor.window.decorView, "编辑资料")!!))
        return editor
    }
}
