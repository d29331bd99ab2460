package com.common

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import standin.StandInServer

/** Starts the app as a person would, against the stand-in server that the app is pointed at. */
object AppDriver {
    /** The stand-in server, on the port that the build reserved (the app's "app.customUrl"). */
    val server: StandInServer by lazy {
        StandInServer().start(Integer.getInteger("standin.port", 0), Integer.getInteger("standin.pushPort", 0))
    }

    /**
     * Launches the manifest's launcher activity, then each activity that the one in front starts,
     * until none is started for [quietMillis]. Returns the controller of the activity in front.
     */
    fun launch(quietMillis: Long = 1500, timeoutMillis: Long = 20000, data: android.net.Uri? = null): ActivityController<out Activity> {
        server
        val app = RuntimeEnvironment.getApplication()
        // a new process starts its animation clock afresh: AnimationUtils keeps the last time it reported
        // in a thread-local that outlives a test, and returns it while a frame runs, so the previous
        // test's later time would start this one's scrolls (a tab strip's) in the future, never ending
        android.view.animation.AnimationUtils.currentAnimationTimeMillis()
        // a device always has an ANDROID_ID; Robolectric leaves it unset
        android.provider.Settings.Secure.putString(app.contentResolver, android.provider.Settings.Secure.ANDROID_ID, "9774d56d682e549c")
        // a phone that talks to the server is online: Robolectric's default network has no INTERNET
        val network = app.getSystemService(android.net.ConnectivityManager::class.java)
        shadowOf(network).setNetworkCapabilities(network.activeNetwork, org.robolectric.shadows.ShadowNetworkCapabilities.newInstance()
            .also { shadowOf(it).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: error("no MAIN/LAUNCHER activity in the manifest")
        intent.data = data
        return follow(start(intent), quietMillis, timeoutMillis)
    }

    /**
     * Starts each activity that the app starts from [from] on, until none is started for
     * [quietMillis]. Returns the controller of the activity in front.
     */
    fun follow(
        from: ActivityController<out Activity>,
        quietMillis: Long = 1500,
        timeoutMillis: Long = 20000
    ): ActivityController<out Activity> {
        val app = RuntimeEnvironment.getApplication()
        var front = from
        val end = System.currentTimeMillis() + timeoutMillis
        var lastChange = System.currentTimeMillis()
        while (System.currentTimeMillis() < end && System.currentTimeMillis() - lastChange < quietMillis) {
            ShadowLooper.idleMainLooper()
            val next = shadowOf(app).nextStartedActivity
            if (next == null) {
                Thread.sleep(50)
                continue
            }
            // the system's permission prompt: the person taps "allow"
            if (next.action == android.content.pm.PackageManager.ACTION_REQUEST_PERMISSIONS) allow(front.get())
            else front = start(next)
            lastChange = System.currentTimeMillis()
        }
        ShadowLooper.idleMainLooper()
        return front
    }

    /** Answers the permission request that [activity] made last as a person who allows it. */
    fun allow(activity: Activity) {
        val request = shadowOf(activity).lastRequestedPermission ?: return
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*request.requestedPermissions)
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { android.content.pm.PackageManager.PERMISSION_GRANTED })
        ShadowLooper.idleMainLooper()
    }

    private fun start(intent: Intent): ActivityController<out Activity> {
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        return closesWithTest(Robolectric.buildActivity(cls, intent)).setup()
    }

    /** The activities started for the test, closed when it ends ([EndOfTest]). */
    private val opened = mutableListOf<ActivityController<out Activity>>()

    /** Has the activity of [controller] (one that a test builds itself) closed when the test ends. */
    fun <C : ActivityController<out Activity>> closesWithTest(controller: C): C = controller.also { opened += it }

    /**
     * Ends each test (`@get:Rule val end = AppDriver.EndOfTest()` in every test class) as a person
     * leaving the app: the activities started for the test are closed, so the work bound to them stops
     * (their network calls, image loads and push socket), and the windows still open (theirs, and the
     * dialogs and popups over them) are removed, as the system does. Else that work, done on other
     * threads, reaches the main looper after the test, where the next test's start runs it on the old
     * windows before its application exists.
     */
    class EndOfTest : org.junit.rules.ExternalResource() {
        override fun after() {
            opened.asReversed().forEach { it.close() }
            opened.clear()
            val windows = android.view.WindowManagerGlobal.getInstance()
            windows.windowViews.forEach { windows.removeView(it, true) }
            ShadowLooper.idleMainLooper()
        }
    }

    /** Idles the main looper until [done] holds (background work is polled), or fails after [timeoutMillis]. */
    fun waitUntil(what: String, timeoutMillis: Long = 20000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMillis
        while (true) {
            ShadowLooper.idleMainLooper()
            if (done()) return
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            Thread.sleep(20)
        }
    }

    /**
     * Logs [phone] in at the server (SMS code, phone login, IM signature, as the login page does)
     * and stores the consent and the session the way the app does, so the next start finds a
     * logged-in user.
     * Returns the user id.
     */
    fun loginAs(phone: String): String {
        // the calls the previous test's app still has under way reach the server first: answered
        // with the token that this login replaces, they would log the new start out
        val end = System.currentTimeMillis() + 5000
        while (System.currentTimeMillis() - server.lastAnswerAt < 1000 && System.currentTimeMillis() < end) Thread.sleep(50)
        post("/customer/sendCode", """{"type":1,"phone":"$phone"}""")
        val login = post("/customer/phonelogin", """{"phone":"$phone","code":"${server.state.smsCodes[phone]}"}""")
        val token = login.get("token").asString
        val sig = get("/user/getImSig", token).get("sign").asString
        // a logged-in user agreed to the protocol first
        app.config.AppConfig.setProtocolAgreed(true)
        app.user.LoginManager.saveLoginToken(token)
        app.user.LoginManager.saveImSig(sig)
        app.util.MmkvUtil.putShardedString("USER_ID_CACHE", login.get("uid").asString)
        // a new process holds no user in memory (the test JVM may still hold an earlier test's)
        app.user.UserManager.instance.setUserInfo(null)
        // the app process starts again on top of it (the test's application was created before)
        app.config.FeedApi.attach(RuntimeEnvironment.getApplication())
        return login.get("uid").asString
    }

    /** POSTs [json] to the stand-in server and returns the data of its answer. */
    fun post(path: String, json: String, token: String = ""): com.google.gson.JsonObject =
        call("POST", path, json, token)

    fun get(path: String, token: String = ""): com.google.gson.JsonObject = call("GET", path, null, token)

    private fun call(method: String, path: String, json: String?, token: String): com.google.gson.JsonObject {
        val c = java.net.URL(server.baseUrl() + path.removePrefix("/")).openConnection() as java.net.HttpURLConnection
        c.requestMethod = method
        c.setRequestProperty("Authorization", "Bearer $token")
        if (json != null) {
            c.doOutput = true
            c.setRequestProperty("Content-Type", "application/json")
            c.outputStream.use { it.write(json.toByteArray()) }
        }
        val answer = c.inputStream.use { com.google.gson.JsonParser.parseReader(it.reader()).asJsonObject }
        check(answer.get("code").asInt == 200) { "$method $path: $answer" }
        return answer.getAsJsonObject("data")
    }

    private var lastTap = 0L

    /**
     * Touches the middle of [view] as a finger would (down and up at that point of its window, at least
     * 0.65 s after the previous touch, as the app drops a tap within 600 ms of the last one it accepted,
     * then idles the main looper): whatever view lies there gets the touch, none if [view] has no size. The window is
     * drawn first, as a screen shows it before a finger lands: Robolectric draws no frames, so a scroll
     * that ends on the next frame (a tab strip's, which then holds back the touch) would never end.
     */
    fun touch(view: android.view.View) = press {
        val root = view.rootView
        if (root.width > 0 && root.height > 0)
            root.draw(android.graphics.Canvas(android.graphics.Bitmap.createBitmap(root.width, root.height, android.graphics.Bitmap.Config.ARGB_8888)))
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val time = android.os.SystemClock.uptimeMillis()
        for (action in intArrayOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP))
            root.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time, action, at[0] + view.width / 2f, at[1] + view.height / 2f, 0))
    }

    /** Whether [view] is wholly on the screen: shown, with a size, and cut off by none of its parents nor its window. */
    fun onScreen(view: android.view.View): Boolean {
        val seen = android.graphics.Rect()
        return view.isShown && view.width > 0 && view.height > 0 && view.getGlobalVisibleRect(seen) &&
            seen.width() == view.width && seen.height() == view.height
    }

    /**
     * Scrolls the scroll view that holds [view] as a finger would, until [view] lies in its middle (or as near as the
     * scroll view goes), and checks that [view] is then on the screen. Returns [view].
     */
    fun reveal(view: android.view.View): android.view.View {
        val scroll = generateSequence(view.parent as? android.view.View) { it.parent as? android.view.View }
            .first { it is androidx.core.widget.NestedScrollView || it is android.widget.ScrollView } as android.view.ViewGroup
        val at = android.graphics.Rect().also { view.getDrawingRect(it) }
        scroll.offsetDescendantRectToMyCoords(view, at)
        scroll.scrollTo(0, at.centerY() - scroll.height / 2)
        ShadowLooper.idleMainLooper()
        check(onScreen(view)) { "$view is not on the screen after scrolling" }
        return view
    }

    private fun press(act: () -> Unit) {
        val wait = lastTap + 650 - System.currentTimeMillis()
        if (wait > 0) Thread.sleep(wait)
        ShadowLooper.idleMainLooper(650, java.util.concurrent.TimeUnit.MILLISECONDS) // the app's clock moves too
        act()
        lastTap = System.currentTimeMillis()
        ShadowLooper.idleMainLooper()
    }

    /**
     * Touches the home page's mine tab and returns its fragment once it is there with my page's info (the sign-in
     * button's word, which the info sets), so that its entries stay where they are.
     */
    fun mineTab(home: com.garrovia.chat.home.ui.home.view.HomeActivity): com.garrovia.chat.home.ui.home.view.MineFragment {
        touch(home.binding.tabBar.getChildAt(4))
        waitUntil("the mine tab") { home.supportFragmentManager.findFragmentByTag("home_tab_4") != null }
        val mine = home.supportFragmentManager.findFragmentByTag("home_tab_4") as com.garrovia.chat.home.ui.home.view.MineFragment
        waitUntil("my page's info") { mine.binding.actionButton.text.isNotEmpty() }
        return mine
    }

    /** The text of the toast shown last (the app's toasts are a TextView), or null. */
    fun toast(): String? = ShadowToast.getLatestToast()?.view?.let { (it as? android.widget.TextView)?.text?.toString() }

    /** The first shown TextView under [root] whose text is [text], or null. */
    fun findText(root: android.view.View, text: String): android.widget.TextView? = when {
        !root.isShown -> null
        root is android.widget.TextView && root.text.toString() == text -> root
        root is android.view.ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { findText(root.getChildAt(it), text) }
        else -> null
    }

    /**
     * Checks that [title], the title of the title bar [bar], sits in the middle of the screen, and that the
     * bar's word at its end, [right], has a size and lies right of the title, clear of it.
     */
    fun assertTitleInMiddle(bar: android.view.View, title: String, right: android.view.View) {
        fun bounds(v: android.view.View) = IntArray(2).also { v.getLocationOnScreen(it) }
            .let { android.graphics.Rect(it[0], it[1], it[0] + v.width, it[1] + v.height) }
        val t = bounds(findText(bar, title) ?: throw AssertionError("no title $title"))
        val r = bounds(right)
        org.junit.Assert.assertEquals("the middle of $title", bar.rootView.width / 2f, t.exactCenterX(), 1f)
        org.junit.Assert.assertTrue("$title runs into the word at the end ($t, $r)", r.width() > 0 && r.left >= t.right)
    }

    /** Whether [b] lies right of [a] on the screen and within [a]'s height (a row: an avatar with its name beside it). */
    fun beside(a: android.view.View, b: android.view.View): Boolean {
        val pa = IntArray(2).also(a::getLocationOnScreen)
        val pb = IntArray(2).also(b::getLocationOnScreen)
        return pb[0] >= pa[0] + a.width && pb[1] >= pa[1] && pb[1] + b.height <= pa[1] + a.height
    }

    /** Whether [a] ends above where [b] starts on the screen (a title bar over the page's content). */
    fun above(a: android.view.View, b: android.view.View): Boolean =
        IntArray(2).also(a::getLocationOnScreen)[1] + a.height <= IntArray(2).also(b::getLocationOnScreen)[1]

    /** The list row (a direct child of a RecyclerView) that holds [view]. */
    fun row(view: android.view.View): android.view.View =
        generateSequence(view) { it.parent as? android.view.View }.first { it.parent is androidx.recyclerview.widget.RecyclerView }

    /** Scrolls [list] row by row, as a finger would, until a TextView with [text] shows on the screen; returns it, or null. */
    fun scrollToText(list: androidx.recyclerview.widget.RecyclerView, text: String): android.widget.TextView? {
        for (i in 0 until (list.adapter?.itemCount ?: 0)) {
            list.scrollToPosition(i)
            ShadowLooper.idleMainLooper()
            findText(list, text)?.takeIf { onScreen(it) }?.let { return it }
        }
        return null
    }

    /** The text a SmartRefreshLayout with no content view shows in [activity]'s window, or null. */
    fun refreshLayoutEmptyText(activity: Activity): android.widget.TextView? =
        findText(activity.window.decorView, activity.getString(com.yunzhimemg.xyca.R.string.srl_content_empty))

    /** Sets up an account at the server with a filled-in profile, as another user would have. */
    fun otherUser(phone: String, nickname: String, sex: Int): String {
        post("/customer/sendCode", """{"type":1,"phone":"$phone"}""")
        val uid = post("/customer/phonelogin", """{"phone":"$phone","code":"${server.state.smsCodes[phone]}"}""").get("uid").asString
        server.state.accountsByUid[uid]!!.apply {
            this.nickname = nickname
            this.sex = sex
            birthday = "2000-01-01"
            isNew = false
        }
        return uid
    }

    /** Removes the account [uid] (and its phone) from the server, so that the other tests' lists don't show it. */
    fun removeUser(uid: String) {
        server.state.accountsByUid.remove(uid)?.let { server.state.accountsByPhone.remove(it.phone) }
    }

    /** The first shown TextView whose text is [text] in any dialog still showing (the sign-in card may lie over it), or null. */
    fun dialogText(text: String): android.widget.TextView? = ShadowDialog.getShownDialogs().filter { it.isShowing }
        .firstNotNullOfOrNull { findText(it.window!!.decorView, text) }

    /** The dialog shown last, if it is still showing. */
    fun dialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
}
