package app.network

import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.common.network.ApiException
import app.login.PhoneLoginRepo
import app.user.LoginManager
import app.user.OssUploader
import app.user.PhoneManager2
import app.user.UserRepository
import app.util.MmkvUtil
import com.common.AppDriver
import com.garrovia.chat.common.http.entity.ApiFailedResponse
import com.garrovia.chat.common.net.entity.LoginResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import login.registerinfo.RegisterInfoRepository
import okhttp3.Request
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import qj.NetworkClient
import java.io.File
import java.util.concurrent.atomic.AtomicReference

/** The app's network client and repositories against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class BackendTest {
    @get:org.junit.Rule val end = AppDriver.EndOfTest()

    private val server = AppDriver.server

    @Test
    fun phoneLoginRoundTrip() {
        val phone = "17700000101"
        val repo = PhoneLoginRepo()
        val sent = await { repo.sendCode(phone) }
        assertTrue(sent.isSuccess)
        assertEquals(60, sent.data!!.countDown)
        // the server stands in for the SMS gateway: the code is in its state (and its log)
        val code = server.state.smsCodes[phone]!!

        // before login there is no token: refused with 1997 (not 1999, which would log the app
        // out), thrown as ApiException
        try {
            runBlocking { ServiceLocator.getChatRepository().getImSig() }
            fail("getImSig without a token")
        } catch (e: ApiException) {
            assertEquals(1997, e.code)
        }

        val wrong = await { repo.loginByPhone(phone, if (code == "000000") "111111" else "000000") }
        assertTrue(wrong is ApiFailedResponse)
        assertEquals(1003, wrong.code)
        ShadowLooper.idleMainLooper()
        // the app shows the server's message in its toast
        assertEquals("验证码错误或已过期", (ShadowToast.getLatestToast().view as TextView).text.toString())
        assertFalse(server.state.accountsByPhone.containsKey(phone))

        val login = await { repo.loginByPhone(phone, code) }
        assertTrue(login.isSuccess)
        val account = server.state.accountsByPhone[phone]!!
        assertTrue(login.data!!.isNew())
        assertEquals(account.uid, login.data!!.uid)
        assertEquals(account.token, login.data!!.token)
        // the code is used up
        assertEquals(1003, await { repo.loginByPhone(phone, code) }.code)

        LoginManager.saveLoginToken(login.data!!.token!!)
        val sig = await { UserRepository().requestImSig() }
        assertTrue(sig.isSuccess)
        assertEquals(account.imSig, sig.data!!.sign)
    }

    @Test
    fun aTokenTheServerNoLongerHoldsLogsTheAppOut() {
        val phone = "17700000102"
        logIn(phone)
        assertTrue(await { UserRepository().getBaseUserInfo() }.isSuccess)

        // a login on another device replaces the token: the app's next call is answered 1999,
        // which the app treats as logged out (it clears its token and signature)
        val repo = PhoneLoginRepo()
        assertTrue(await { repo.sendCode(phone) }.isSuccess)
        assertTrue(await { repo.loginByPhone(phone, server.state.smsCodes[phone]!!) }.isSuccess)
        assertEquals(1999, await { UserRepository().getBaseUserInfo() }.code)
        poll { MmkvUtil.getShardedString("LOGIN_TOKEN", "x") == "" }

        // logging out ends the token on the server too
        val token = logIn(phone).token!!
        assertTrue(await { PhoneManager2().logout() }!!.isSuccess)
        assertEquals(null, server.state.accountsByPhone[phone]!!.token)
        try {
            runBlocking { ServiceLocator.getChatRepository().getImSig() }
            fail("getImSig with the token of a logged-out session $token")
        } catch (e: ApiException) {
            assertEquals(1999, e.code)
        }
    }

    @Test
    fun newUserProfileWithAnUploadedAvatar() {
        logIn("17700000103")
        val account = server.state.accountsByPhone["17700000103"]!!
        val photo = File.createTempFile("avatar", ".png").apply { writeBytes(ByteArray(2048) { (it * 7).toByte() }) }
        val activity = AppDriver.closesWithTest(Robolectric.buildActivity(FragmentActivity::class.java)).setup().get()

        // the app's OSS SDK uploads with the credentials the server handed out
        val key = AtomicReference<String>()
        OssUploader.uploadFileAsync(activity, "avatar", photo.path) { key.set(it) }
        poll { key.get() != null }
        assertTrue(key.get(), key.get().startsWith("app/android/avatar/"))

        val repo = RegisterInfoRepository()
        // under 18 is refused with the app's code 1986, and the account stays new
        val young = await { repo.editForNewUser("小满", key.get(), "2", "2015-01-01") }
        assertEquals(1986, young.code)
        assertTrue(account.isNew)

        val saved = await { repo.editForNewUser("小满", key.get(), "2", "1996-03-08") }
        assertTrue(saved.isSuccess)
        assertFalse(account.isNew)
        assertEquals("小满", account.nickname)
        // the avatar the server now answers with is the uploaded file
        val url = await { UserRepository().getBaseUserInfo() }.data!!.avatar!!
        val bytes = NetworkClient.getInstance().okHttpClient.newCall(Request.Builder().url(url).build())
            .execute().use { it.body!!.bytes() }
        assertArrayEquals(photo.readBytes(), bytes)
    }

    private fun logIn(phone: String): LoginResponse {
        val repo = PhoneLoginRepo()
        assertTrue(await { repo.sendCode(phone) }.isSuccess)
        val login = await { repo.loginByPhone(phone, server.state.smsCodes[phone]!!) }
        LoginManager.saveLoginToken(login.data!!.token!!)
        return login.data!!
    }

    /** Runs block off the main thread, idling the main looper (the app posts there) until it ends. */
    private fun <T> await(block: suspend () -> T): T {
        val result = AtomicReference<Result<T>>()
        Thread { result.set(runCatching { runBlocking(Dispatchers.IO) { block() } }) }.start()
        poll { result.get() != null }
        return result.get().getOrThrow()
    }

    private fun poll(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done()) {
            if (System.currentTimeMillis() > end) fail("timed out")
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
        ShadowLooper.idleMainLooper()
    }
}
