/*
 * Opens routed pages through ARouter by path. Most entry points go through go, which builds a
 * Postcard, lets a caller's block add extras, then navigates from the activity in front or from
 * the application. The overloads and aliases differ only in which extra they put and under which
 * key. The for-result and transition variants skip go because they navigate from an Activity the
 * caller passes in.
 */
package app.route

import android.app.Activity
import android.content.Context
import android.os.Parcelable
import app.user.ActivityStack
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.garrovia.chat.common.base.BaseApplication

/**
 * Opens routed pages by path. The value handed to a page goes under "INFO_KEY" (a site id under
 * "SITE_KEY"), the keys the routed pages read. Pages open from the current activity, or from the
 * application when none is in front.
 */
object Navigator {
    val instance: Navigator get() = this

    /**
     * Read at each navigation, so the page opens from whichever activity is in front at that
     * moment.
     */
    private fun context(): Context = ActivityStack.getInstance().currentActivity ?: BaseApplication.instance

    private fun go(path: String, build: (Postcard) -> Any? = {}) {
        val postcard = ARouter.getInstance().build(path)
        // The block runs before navigation, so any extras it adds reach the page; its return value
        // is ignored.
        build(postcard)
        postcard.navigation(context())
    }

    fun navigate(path: String) = go(path)

    /**
     * A bare null argument is ambiguous between this overload and the Parcelable one, so callers
     * must pass a typed value.
     */
    fun navigate(path: String, value: String?) = navigateWithString(path, value)

    fun navigate(path: String, data: Parcelable?) = navigateWithParcelable(path, data)

    fun navigateTo(path: String) = go(path)

    fun to(path: String, build: Postcard.() -> Unit) = go(path) { it.build() }

    fun navigateWithString(path: String, value: String?) = go(path) { it.withString("INFO_KEY", value) }

    fun navigateWithText(path: String, text: String?) = navigateWithString(path, text)

    fun navigateWithUserId(path: String, userId: String?) = navigateWithString(path, userId)

    fun navigateWithInt(path: String, value: Int) = go(path) { it.withInt("INFO_KEY", value) }

    fun navigateWithId(path: String, id: Int) = navigateWithInt(path, id)

    fun navigateWithSiteId(path: String, siteId: Int) = go(path) { it.withInt("SITE_KEY", siteId) }

    fun navigateWithParcelable(path: String, data: Parcelable?) = go(path) { it.withParcelable("INFO_KEY", data) }

    fun navigateWithBuilder(path: String, build: (Postcard) -> Any? = {}) = go(path, build)

    /**
     * A null builder adds nothing, giving the same result as navigate(path).
     */
    fun navigateWithOptionalBuilder(path: String, build: ((Postcard) -> Any?)? = null) = go(path) { build?.invoke(it) }

    fun navigateWithExtras(path: String, build: (Postcard) -> Any?) = go(path, build)

    /**
     * INFO_KEY is put first, so a builder that puts its own INFO_KEY value replaces the given one.
     */
    fun navigateWithStringBuilder(path: String, value: String?, build: (Postcard) -> Any?) = go(path) {
        it.withString("INFO_KEY", value)
        build(it)
    }

    /**
     * Navigates from the given activity rather than the current one, so the result is delivered to
     * that activity with requestCode.
     */
    fun navigateForResult(path: String, activity: Activity, requestCode: Int) {
        ARouter.getInstance().build(path).navigation(activity, requestCode)
    }

    fun navigateForResult(path: String, activity: Activity, requestCode: Int, build: Postcard.() -> Unit) {
        ARouter.getInstance().build(path).apply(build).navigation(activity, requestCode)
    }

    /**
     * The transition animation ids are set on the postcard before the builder runs, and navigation
     * starts from the given activity.
     */
    fun navigateWithTransition(activity: Activity, path: String, enterAnim: Int, exitAnim: Int, build: (Postcard) -> Any? = {}) {
        val postcard = ARouter.getInstance().build(path).withTransition(enterAnim, exitAnim)
        build(postcard)
        postcard.navigation(activity)
    }
}
