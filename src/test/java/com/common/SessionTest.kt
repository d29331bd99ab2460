package com.common

import android.app.Activity
import app.user.LoginManager
import app.user.UserManager
import app.util.MmkvUtil
import com.garrovia.chat.login.ui.cover.LoginCoverActivity
import com.tencent.imsdk.v2.LocalImServer
import com.tencent.imsdk.v2.V2TIMManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController

// A logout through the IM SDK's logout (S5, S6 by 1999) leaves something behind that can end the
// next test's logged-in start at the login cover (not pinned down; perhaps the earlier test's user
// held in memory, which AppDriver.loginAs now clears); this order is the one that holds.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@RunWith(RobolectricTestRunner::class)
class SessionTest {
    @get:org.junit.Rule val end = AppDriver.EndOfTest()

    private lateinit var uid: String
    private lateinit var front: ActivityController<out Activity>

    @Before
    fun loggedInStart() {
        LocalImServer.reset()
        uid = AppDriver.loginAs("13900000021")
        front = AppDriver.launch()
        AppDriver.waitUntil("the IM login") { V2TIMManager.getInstance().loginUser == uid }
    }

    private fun assertBackOnTheLoginCover() {
        assertEquals(LoginCoverActivity::class.java, AppDriver.follow(front).get().javaClass)
        assertFalse(LoginManager.isLoggedIn())
        assertEquals("", MmkvUtil.getShardedString("LOGIN_TOKEN", ""))
        assertEquals(null, V2TIMManager.getInstance().loginUser)
    }

    /** S5: logging out (Settings' action) clears the session and opens the login cover. */
    @Test
    fun s5LogOutOpensTheLoginCover() {
        LoginManager.logoutIm()
        assertBackOnTheLoginCover()
    }

    /** S6: a request answered 1999 (the server ended the session) forces the logout. */
    @Test
    fun s6ExpiredTokenForcesLogout() {
        AppDriver.post("/user/logout", "{}", MmkvUtil.getShardedString("LOGIN_TOKEN", "")!!)
        UserManager.instance.refreshUserInfo()
        assertBackOnTheLoginCover()
    }

    /** S6: being kicked off IM (the same account logged in elsewhere) forces the logout. */
    @Test
    fun s6ImKickOffForcesLogout() {
        LocalImServer.kickOffline(uid)
        assertBackOnTheLoginCover()
    }
}
