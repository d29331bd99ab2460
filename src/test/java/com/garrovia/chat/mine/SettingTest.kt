package com.garrovia.chat.mine

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.util.HashUtil
import com.common.AppDriver
import com.garrovia.chat.home.ui.home.view.HomeActivity
import com.garrovia.chat.login.ui.code.PhoneCodeActivity
import com.garrovia.chat.login.ui.cover.LoginCoverActivity
import com.garrovia.chat.mine.ui.password.view.PasswordSetActivity
import com.garrovia.chat.mine.ui.setting.view.SettingActivity
import com.garrovia.chat.mine.ui.teenager.view.TeenagerModeActivity
import com.tencent.imsdk.v2.LocalImServer
import com.tencent.imsdk.v2.V2TIMManager
import com.yunzhimemg.xyca.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import com.garrovia.chat.mine.ui.black.view.BlackActivity
import com.garrovia.chat.mine.ui.cancelaccount.view.CancelAccountActivity
import standin.Account

@RunWith(RobolectricTestRunner::class)
class SettingTest {
    @get:org.junit.Rule val end = AppDriver.EndOfTest()

    private lateinit var me: Account
    private lateinit var settings: ActivityController<out Activity>

    /** Logged in, from the launcher: the mine tab's settings entry opens the settings hub. */
    @Before
    fun openSettings() {
        LocalImServer.reset()
        val uid = AppDriver.loginAs("13900000051")
        me = AppDriver.server.state.accountsByUid[uid]!!
        val front = AppDriver.launch()
        AppDriver.waitUntil("the IM login") { V2TIMManager.getInstance().loginUser == uid }
        val home = front.get() as HomeActivity
        AppDriver.touch(AppDriver.reveal(AppDriver.mineTab(home).binding.itemView12))
        settings = AppDriver.follow(front)
        assertEquals(SettingActivity::class.java, settings.get().javaClass)
    }

    private fun hub() = settings.get() as SettingActivity

    private fun text(activity: Activity, text: String) = AppDriver.findText(activity.window.decorView, text)

    /** ST1: the hub lists the settings, with the size of the cache on its row. */
    @Test
    fun st1HubShowsTheMenu() {
        for (title in listOf("绑定账号", "设置登录密码", "拉黑列表", "青少年模式", "清除缓存", "关于我们")) {
            assertTrue(title, text(hub(), title) != null)
        }
        assertTrue(hub().binding.sixthItem.content.endsWith("B"))
    }

    /**
     * ST2: the bind-account page lists WeChat and Alipay unbound; WeChat is not installed here, and
     * the Alipay auth of the server-signed request is not completed: both say the auth failed.
     */
    @Test
    fun st2BindAccountAuthFails() {
        AppDriver.touch(hub().binding.thirdItem)
        val page = AppDriver.follow(settings).get()
        AppDriver.waitUntil("the rows") { text(page, "支付宝") != null }
        val buttons = listOf("微信", "支付宝").map { (text(page, it)!!.parent as android.view.View).findViewById<TextView>(R.id.btn_action) }
        // the title bar above the list; 绑定 at the end of the row, right of 微信
        val (name, bind) = listOf(text(page, "微信")!!, buttons[0]).map { v -> IntArray(2).also(v::getLocationOnScreen).let { android.graphics.Rect(it[0], it[1], it[0] + v.width, it[1] + v.height) } }
        assertTrue("$name $bind", AppDriver.onScreen(buttons[0]) && bind.left >= name.right && bind.top < name.bottom && name.top < bind.bottom &&
            AppDriver.above(page.findViewById(R.id.titleBar), page.findViewById(R.id.recyclerView)))
        AppDriver.touch(buttons[0])
        AppDriver.waitUntil("the WeChat toast") { AppDriver.toast() == "授权失败" }
        org.robolectric.shadows.ShadowToast.reset()
        AppDriver.touch(buttons[1])
        AppDriver.waitUntil("the Alipay toast") { AppDriver.toast() == "授权失败" }
    }

    /** From the hub's password row through the SMS code page to the password page. */
    private fun openPasswordPage(): ActivityController<out Activity> {
        AppDriver.touch(hub().binding.fifteenthItem)
        AppDriver.waitUntil("the SMS code") { AppDriver.server.state.smsCodes[me.phone] != null }
        val codePage = AppDriver.follow(settings)
        assertEquals(PhoneCodeActivity::class.java, codePage.get().javaClass)
        val code = AppDriver.server.state.smsCodes[me.phone]!!
        val boxes = listOf(R.id.codeView1, R.id.codeView2, R.id.codeView3, R.id.codeView4, R.id.codeView5, R.id.codeView6)
        boxes.forEachIndexed { i, id -> codePage.get().findViewById<EditText>(id).setText(code.substring(i, i + 1)) }
        val page = AppDriver.follow(codePage)
        assertEquals(PasswordSetActivity::class.java, page.get().javaClass)
        return page
    }

    /** Types both password entries and taps OK. */
    private fun enterPassword(page: PasswordSetActivity, password: String, again: String) {
        page.binding.etNewPassword.setText(password)
        page.binding.etConfirmPassword.setText(again)
        assertTrue(page.binding.checkedTextView.isEnabled)
        AppDriver.touch(page.binding.checkedTextView)
    }

    /** ST3: after the SMS code, the new login password is kept by the server (as the app hashes it) and the page closes. */
    @Test
    fun st3SetLoginPassword() {
        val page = openPasswordPage().get() as PasswordSetActivity
        // the title on top, 确认 a button under the two fields
        val y = { v: android.view.View -> IntArray(2).also(v::getLocationOnScreen)[1] }
        assertTrue(y(text(page, "设置登录密码")!!) < y(page.binding.etNewPassword) && y(page.binding.etConfirmPassword) < y(page.binding.checkedTextView) && AppDriver.onScreen(page.binding.checkedTextView))
        // typed confirmation first, the two fields still make 确认 ready
        page.binding.etConfirmPassword.setText("abc12345")
        page.binding.etNewPassword.setText("abc12345")
        assertTrue(page.binding.checkedTextView.isEnabled)
        enterPassword(page, "abc12345", "abc12345")
        AppDriver.waitUntil("the password set") { me.password == HashUtil.hash("abc12345") }
        AppDriver.waitUntil("the page closes") { page.isFinishing }
    }

    /** ST3 checks: different entries give password_not_match, then a letters-only password password_format_error; nothing is sent. */
    @Test
    fun st3MismatchAndFormatErrors() {
        val page = openPasswordPage().get() as PasswordSetActivity
        val before = me.password
        enterPassword(page, "abc12345", "abc123456")
        assertEquals(page.getString(R.string.password_not_match), page.binding.tvUserAge.text.toString())
        enterPassword(page, "abcdefgh", "abcdefgh")
        assertEquals(page.getString(R.string.password_format_error), page.binding.tvUserAge.text.toString())
        assertEquals(before, me.password)
        assertFalse(page.isFinishing)
    }

    /** ST4: long-press a blocked user, remove, confirm: the server's blacklist is empty and the row is gone. */
    @Test
    fun st4RemoveFromBlacklist() {
        val other = AppDriver.otherUser("13900000052", "拉黑的小鹿", 2)
        me.blacklist[other] = System.currentTimeMillis()
        AppDriver.touch(hub().binding.fourthItem)
        val black = AppDriver.follow(settings).get() as BlackActivity
        AppDriver.waitUntil("the blocked user's row") { text(black, "拉黑的小鹿") != null }
        // the name beside the avatar, the title bar above the list
        val row = text(black, "拉黑的小鹿")!!.parent as android.view.View
        assertTrue(AppDriver.beside(row.findViewById(R.id.item_image), text(black, "拉黑的小鹿")!!) && AppDriver.above(black.binding.titleBar, black.binding.recyclerView))
        (text(black, "拉黑的小鹿")!!.parent as android.view.View).performLongClick()
        AppDriver.touch(AppDriver.dialog()!!.findViewById(R.id.tv_black_list_remove))
        AppDriver.touch(AppDriver.dialog()!!.findViewById(R.id.confirmTv))
        AppDriver.waitUntil("the removal") { me.blacklist.isEmpty() && AppDriver.toast() == black.getString(R.string.black_list_remove_success) }
        AppDriver.waitUntil("the row is gone") { text(black, "拉黑的小鹿") == null }
    }

    /** Types the four digits of a PIN into the PIN dialog's boxes. */
    private fun typePin(pin: String) {
        val dialog = AppDriver.dialog()!!
        listOf(R.id.code1Edit, R.id.code2Edit, R.id.code3Edit, R.id.code4Edit).forEachIndexed { i, id ->
            if (i < pin.length) dialog.findViewById<EditText>(id).setText(pin.substring(i, i + 1))
        }
    }

    /** ST5: turn teen mode on with a PIN (back is then blocked), and off again with the same PIN. */
    @Test
    fun st5TeenModeOnAndOff() {
        AppDriver.touch(hub().binding.sixteenthItem)
        val teen = AppDriver.follow(settings).get() as TeenagerModeActivity
        AppDriver.touch(teen.binding.checkedTextView)
        typePin("2468")
        AppDriver.waitUntil("teen mode on") { me.teenState == 1 && me.teenPin == HashUtil.hash("2468") }
        AppDriver.waitUntil("the open label") { teen.binding.checkedTextView.text == teen.getString(R.string.open) }
        teen.onBackPressed()
        assertFalse(teen.isFinishing)
        AppDriver.touch(teen.binding.checkedTextView)
        typePin("2468")
        AppDriver.waitUntil("teen mode off") { me.teenState == 0 && !app.user.UserManager.instance.isMinor() }
        teen.onBackPressed()
        assertTrue(teen.isFinishing)
    }

    /** ST5 check: the PIN is sent only when all four boxes hold a digit. */
    @Test
    fun st5PinNeedsFourDigits() {
        AppDriver.touch(hub().binding.sixteenthItem)
        val teen = AppDriver.follow(settings).get() as TeenagerModeActivity
        AppDriver.touch(teen.binding.checkedTextView)
        val dialog = AppDriver.dialog()!!
        dialog.findViewById<EditText>(R.id.code1Edit).setText("1")
        dialog.findViewById<EditText>(R.id.code2Edit).setText("2")
        dialog.findViewById<EditText>(R.id.code4Edit).setText("4")
        Thread.sleep(500)
        org.robolectric.shadows.ShadowLooper.idleMainLooper()
        assertEquals(0, me.teenState)
        assertTrue(dialog.isShowing)
    }

    /** ST5 check: teen mode can't be turned on while chat is enabled. */
    @Test
    fun st5RefusedWhileChatEnabled() {
        AppDriver.touch(hub().binding.sixteenthItem)
        val teen = AppDriver.follow(settings).get() as TeenagerModeActivity
        app.user.UserManager.instance.setChatEnabled(true)
        try {
            val shown = AppDriver.dialog() // the home page's sign-in card
            AppDriver.touch(teen.binding.checkedTextView)
            assertEquals(teen.getString(R.string.str_kidmode_need_sendmessage), AppDriver.toast())
            org.junit.Assert.assertSame(shown, AppDriver.dialog())
        } finally {
            app.user.UserManager.instance.setChatEnabled(false)
        }
    }

    /** S5: the log-out row at the end of the menu, confirm: the server drops the token, the token and IM signature are cleared, the login cover opens. */
    @Test
    fun s5Logout() {
        AppDriver.touch(AppDriver.reveal(hub().binding.textView))
        assertTrue(AppDriver.findText(AppDriver.dialog()!!.window!!.decorView, "确定要退出登录吗？") != null) // in words
        AppDriver.touch(AppDriver.dialog()!!.findViewById(R.id.confirmTv))
        AppDriver.waitUntil("the logout") { me.token == null && app.util.MmkvUtil.getShardedString("LOGIN_TOKEN", "") == "" }
        assertEquals("", app.util.MmkvUtil.getShardedString("IM_SIG", ""))
        assertEquals(LoginCoverActivity::class.java, AppDriver.follow(settings).get().javaClass)
    }

    /** ST6: About shows the app's version; its 检查更新 asks the server, which has no newer one. */
    @Test
    fun st6AboutShowsTheVersion() {
        AppDriver.touch(AppDriver.reveal(hub().binding.firstItem))
        val about = AppDriver.follow(settings).get()
        assertTrue(text(about, "${app.util.AppEnvChecker.versionName}版本") != null)
        AppDriver.touch(text(about, "检查更新")!!)
        AppDriver.waitUntil("the answer") { AppDriver.toast() == "当前已是最新版本" }
    }

    /**
     * ST7: the permission page shows granted notifications as on and asks for the overlay
     * permission, and its overlay row opens the system's overlay settings.
     */
    @Test
    fun st7PermissionShortcuts() {
        AppDriver.touch(hub().binding.tenthItem)
        val page = AppDriver.follow(settings).get()
        assertTrue(text(page, "已开启") != null && text(page, "未开启") != null)
        // the 缘分推荐 switch in a row with its word
        assertEquals(text(page, "缘分推荐")!!.parent, page.findViewById<View>(R.id.v_switch_button).parent)
        assertTrue(AppDriver.findText(AppDriver.dialog()!!.window!!.decorView, "悬浮窗权限") != null)
        AppDriver.touch(page.findViewById(R.id.v_item2))
        val opened = org.robolectric.Shadows.shadowOf(page.application).nextStartedActivity
        assertEquals(android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION, opened.action)
    }

    /** ST9: confirm clearing the cache: the image cache is deleted and the toast shows. */
    @Test
    fun st9ClearCache() {
        val cached = java.io.File(hub().cacheDir, "image_manager_disk_cache/picture.0").apply { parentFile!!.mkdirs(); writeText("x") }
        AppDriver.touch(hub().binding.sixthItem)
        AppDriver.touch(AppDriver.dialog()!!.findViewById(R.id.confirmTv))
        AppDriver.waitUntil("the cache cleared") { !cached.exists() && AppDriver.toast() == "缓存清除成功" }
    }

    /**
     * ST10: the cancel-account page (no entry in the app opens it; its route does): the notice, the
     * confirm button after 30 s, then the server drops the account and "I know" logs out.
     */
    @Test
    fun st10CancelAccount() {
        app.route.Navigator.navigate("/cancel/account")
        val cancel = AppDriver.follow(settings).get() as CancelAccountActivity
        AppDriver.waitUntil("the notice") { cancel.binding.titleText.text.contains(me.ttno) }
        assertFalse(cancel.binding.checkedOption.isEnabled)
        org.robolectric.shadows.ShadowLooper.idleMainLooper(31, java.util.concurrent.TimeUnit.SECONDS)
        AppDriver.touch(cancel.binding.checkedOption)
        AppDriver.waitUntil("the success dialog") { AppDriver.dialog()?.findViewById<TextView>(R.id.tvConfirm) != null }
        assertNull(AppDriver.server.state.accountsByUid[me.uid])
        AppDriver.touch(AppDriver.dialog()!!.findViewById(R.id.tvConfirm))
        AppDriver.waitUntil("the local logout") { !app.user.LoginManager.isLoggedIn() }
        assertEquals(LoginCoverActivity::class.java, AppDriver.follow(settings).get().javaClass)
    }
}
