/*
 * Attaches throttled click handling to views. Apart from the three multi-view helpers at the end,
 * each public function goes through setThrottledClick, so they differ only in name and call form.
 * This holds for ViewClickUtils members, View extensions and the receiver-less setOnSingleClick
 * alike. The installed ThrottledClickListener asks ClickThrottle first, can hide the keyboard,
 * then runs the caller's action. A View holds a single OnClickListener, so the last helper called
 * on a view replaces whatever listener it had before.
 */
package app.viewscope

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.util.ClickThrottle

/**
 * @func 防重复点击
 *
 * Every helper here installs one [ThrottledClickListener]: a click within the [ClickThrottle]
 * window of the last accepted click anywhere in the app is dropped. With autoHideKeyboard on, an
 * accepted click first hides the soft keyboard of the view's window, then runs the action.
 */
private class ThrottledClickListener(
    private val autoHideKeyboard: Boolean,
    private val action: (View) -> Unit,
) : View.OnClickListener {
    /**
     * Order matters here: a rejected click returns before the keyboard is touched or the action
     * runs. An accepted click hides the keyboard first, so the action starts with the keyboard
     * already gone.
     */
    override fun onClick(v: View) {
        if (ClickThrottle.isRapidClick()) {
            return
        }
        if (autoHideKeyboard) {
            hideKeyboard(v)
        }
        // The clicked view is handed on, so one action shared by several views can tell them
        // apart, for example by id.
        action(v)
    }

    /**
     * Hiding through the view's window token works whichever view holds the focus; with no
     * keyboard showing it does nothing.
     */
    private fun hideKeyboard(v: View) {
        // A view that is not attached to a window has no token, and the elvis return skips the
        // service lookup entirely.
        val token = v.windowToken ?: return
        // The safe cast turns an unexpected service into null, and the null-safe call below then
        // does nothing.
        val imm = v.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        // Flags 0 asks for a plain hide with no extra conditions.
        imm?.hideSoftInputFromWindow(token, 0)
    }
}

/**
 * View.setOnClickListener also makes the view clickable and drops any listener set before,
 * including an earlier throttled one.
 */
private fun View.setThrottledClick(autoHideKeyboard: Boolean, action: (View) -> Unit) {
    setOnClickListener(ThrottledClickListener(autoHideKeyboard, action))
}

/**
 * The same helpers as the View extensions below, in the form ViewClickUtils.click(view) { }.
 */
object ViewClickUtils {

    @JvmStatic
    @JvmOverloads
    fun click(view: View, autoHideKeyboard: Boolean = true, callback: (View) -> Unit) =
        view.setThrottledClick(autoHideKeyboard, callback)

    @JvmStatic
    @JvmOverloads
    fun onClick(view: View, autoHideKeyboard: Boolean = true, callback: (View) -> Unit) =
        view.setThrottledClick(autoHideKeyboard, callback)

    @JvmStatic
    @JvmOverloads
    fun onViewClick(view: View, autoHideKeyboard: Boolean = true, callback: (View) -> Unit) =
        view.setThrottledClick(autoHideKeyboard, callback)

    /**
     * This is the lambda overload. Java callers that already hold an OnClickListener reach the
     * wrapping overload instead, which always needs autoHideKeyboard passed explicitly.
     */
    @JvmStatic
    @JvmOverloads
    fun setOnClick(view: View, autoHideKeyboard: Boolean = true, callback: (View) -> Unit) =
        view.setThrottledClick(autoHideKeyboard, callback)

    /**
     * Wraps an existing listener, so one listener can be shared by several throttled views.
     */
    @JvmStatic
    fun setOnClick(view: View, autoHideKeyboard: Boolean, listener: View.OnClickListener) =
        view.setThrottledClick(autoHideKeyboard) { listener.onClick(it) }

    /**
     * Behaves exactly like setOnClick with a lambda; only the name differs.
     */
    @JvmStatic
    @JvmOverloads
    fun setClickListener(view: View, autoHideKeyboard: Boolean = true, callback: (View) -> Unit) =
        view.setThrottledClick(autoHideKeyboard, callback)

    @JvmStatic
    @JvmOverloads
    fun singleClick(view: View, autoHideKeyboard: Boolean = true, callback: (View) -> Unit) =
        view.setThrottledClick(autoHideKeyboard, callback)

    @JvmStatic
    @JvmOverloads
    fun onSingleClick(view: View, autoHideKeyboard: Boolean = true, callback: (View) -> Unit) =
        view.setThrottledClick(autoHideKeyboard, callback)

    @JvmStatic
    @JvmOverloads
    fun setSingleClick(view: View, autoHideKeyboard: Boolean = true, callback: (View) -> Unit) =
        view.setThrottledClick(autoHideKeyboard, callback)

    @JvmStatic
    @JvmOverloads
    fun setDebouncedClick(view: View, autoHideKeyboard: Boolean = true, callback: (View) -> Unit) =
        view.setThrottledClick(autoHideKeyboard, callback)
}

/**
 * In the extension forms, view.click { } hides the keyboard by default and view.click(false) { }
 * leaves it up. Every alias from here down to ViewClick behaves identically.
 */
fun View.click(autoHideKeyboard: Boolean = true, body: (View) -> Unit) = setThrottledClick(autoHideKeyboard, body)

fun View.clicks(autoHideKeyboard: Boolean = true, action: (View) -> Unit) = setThrottledClick(autoHideKeyboard, action)

fun View.onClick(autoHideKeyboard: Boolean = true, action: (View) -> Unit) = setThrottledClick(autoHideKeyboard, action)

fun View.setClick(autoHideKeyboard: Boolean = true, action: (View) -> Unit) = setThrottledClick(autoHideKeyboard, action)

fun View.setOnClick(autoHideKeyboard: Boolean = true, action: (View) -> Unit) = setThrottledClick(autoHideKeyboard, action)

fun View.setClickListener(autoHideKeyboard: Boolean = true, action: (View) -> Unit) =
    setThrottledClick(autoHideKeyboard, action)

fun View.singleClick(autoHideKeyboard: Boolean = true, action: (View) -> Unit) = setThrottledClick(autoHideKeyboard, action)

fun View.onSingleClick(autoHideKeyboard: Boolean = true, action: (View) -> Unit) =
    setThrottledClick(autoHideKeyboard, action)

fun View.setOnSingleClick(autoHideKeyboard: Boolean = true, action: (View) -> Unit) =
    setThrottledClick(autoHideKeyboard, action)

/** The receiver-less form: setOnSingleClick(view, action = ::onPayClick). */
@JvmName("setOnSingleClickOn")
fun setOnSingleClick(view: View, autoHideKeyboard: Boolean = true, action: (View) -> Unit) =
    view.setThrottledClick(autoHideKeyboard, action)

fun View.setOnSingleClickListener(autoHideKeyboard: Boolean = true, action: (View) -> Unit) =
    setThrottledClick(autoHideKeyboard, action)

fun View.setOnDebouncedClick(autoHideKeyboard: Boolean = true, action: (View) -> Unit) =
    setThrottledClick(autoHideKeyboard, action)

fun View.setDebouncedClick(autoHideKeyboard: Boolean = true, action: (View) -> Unit) =
    setThrottledClick(autoHideKeyboard, action)

fun View.setOnSafeClickListener(autoHideKeyboard: Boolean = true, action: (View) -> Unit) =
    setThrottledClick(autoHideKeyboard, action)

fun View.safeClick(autoHideKeyboard: Boolean = true, action: (View) -> Unit) = setThrottledClick(autoHideKeyboard, action)

fun View.clickWithFlag(autoHideKeyboard: Boolean = true, action: (View) -> Unit) =
    setThrottledClick(autoHideKeyboard, action)

fun View.clickWithTrigger(autoHideKeyboard: Boolean = true, action: (View) -> Unit) =
    setThrottledClick(autoHideKeyboard, action)

fun View.clickWithDelay(autoHideKeyboard: Boolean = true, action: (View) -> Unit) =
    setThrottledClick(autoHideKeyboard, action)

fun View.clickWithDebounce(autoHideKeyboard: Boolean = true, action: (View) -> Unit) =
    setThrottledClick(autoHideKeyboard, action)

fun View.clickNoRepeat(autoHideKeyboard: Boolean = true, action: (View) -> Unit) =
    setThrottledClick(autoHideKeyboard, action)

fun View.clickDelay(autoHideKeyboard: Boolean = true, action: (View) -> Unit) = setThrottledClick(autoHideKeyboard, action)

fun View.throttleClick(autoHideKeyboard: Boolean = true, action: (View) -> Unit) =
    setThrottledClick(autoHideKeyboard, action)

/**
 * The lint check is suppressed because the function name starts with a capital letter.
 */
@Suppress("FunctionName")
fun View.ViewClick(autoHideKeyboard: Boolean = true, action: (View) -> Unit) = setThrottledClick(autoHideKeyboard, action)

/**
 * Puts one listener on every view given; nothing happens without views. The listener is set as
 * it is, so it throttles only if it does so itself (for example a DebouncedClickListener).
 */
fun setClickListeners(listener: View.OnClickListener, vararg views: View) {
    views.forEach { it.setOnClickListener(listener) }
}

/**
 * Has the same body as setClickListeners. An empty vararg leaves every view untouched.
 */
fun setOnClickListeners(listener: View.OnClickListener, vararg views: View) {
    views.forEach { it.setOnClickListener(listener) }
}

/**
 * Receiver form of the same loop: listener.bindClick(a, b) sets this listener on a and b as it is,
 * adding no throttling.
 */
fun View.OnClickListener.bindClick(vararg views: View) {
    views.forEach { it.setOnClickListener(this) }
}
