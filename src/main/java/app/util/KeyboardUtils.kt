/*
 * Wraps InputMethodManager calls that hide, show or toggle the soft keyboard, and reports keyboard
 * visibility. observeKeyboardVisibility registers a KeyboardLayoutListener that runs on every
 * global layout. It compares the root view height with the window's visible frame against a 100dp
 * threshold converted by dpToPx.
 */
package app.util

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager

object KeyboardUtils {

  /**
   * Rounds to nearest by adding 0.5 before truncating, using system density: at density 2.625,
   * 100dp gives 262.5 plus 0.5, so 263px.
   */
  fun dpToPx(dp: Float): Int {
    val density = Resources.getSystem().displayMetrics.density
    return (dp * density + 0.5f).toInt()
  }

  fun hideKeyboard(view: View) {
    val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(view.windowToken, 0)
  }

  /** Hides the keyboard of the focused view; EditTopicActivity calls it on each touch. */
  fun onTouch(activity: Activity) {
    activity.currentFocus?.let { hideKeyboard(it) }
  }

  /** onTouch, under the name EditTipsActivity calls it. */
  fun hideKeyboard(activity: Activity) = onTouch(activity)

  /**
   * isActive reports whether the view is the input method's current target, not whether the
   * keyboard is on screen.
   */
  fun isKeyboardActive(context: Context, view: View?): Boolean {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    return imm.isActive(view)
  }

  /**
   * The listener is never removed here, so each call adds one more, and it fires on every layout
   * pass, not only when visibility changes.
   */
  fun observeKeyboardVisibility(activity: Activity, listener: OnKeyboardVisibilityListener?) {
    val rootView = activity.findViewById<View>(android.R.id.content)
    val window2 = activity.window.decorView ?: return

    rootView.viewTreeObserver.addOnGlobalLayoutListener(
        KeyboardLayoutListener(listener, window2)
    )
  }

  /**
   * Focus and the show request run 88ms later on the view's message queue, then behave like
   * showSoftInput.
   */
  fun showKeyboardDelayed(view: View) {
    val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    view.postDelayed(
        {
          view.requestFocus()
          imm.showSoftInput(view, 16)
        },
        88L,
    )
  }

  fun showSoftInput(view: View, imm: InputMethodManager) {
    view.requestFocus()
    imm.showSoftInput(view, 16)
  }

  fun toggleKeyboard(view: View) {
    val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.toggleSoftInput(0, 0)
  }

  interface OnKeyboardVisibilityListener {
    fun onVisibilityChanged(isVisible: Boolean)
  }

  class KeyboardLayoutListener(
    private val listener: OnKeyboardVisibilityListener?,
    private val view: View,
  ) : ViewTreeObserver.OnGlobalLayoutListener {
    private val visibleFrame = Rect()
    /**
     * Computed once at construction. At density 3 the threshold is 300px, so a 2400px root with a
     * 1500px visible frame gives 900, above 300, and the keyboard counts as shown.
     */
    private val threshold = KeyboardUtils.dpToPx(100.0f)

    // The keyboard counts as shown when the visible frame is more than 100dp shorter than the root view.
    override fun onGlobalLayout() {
      view.getWindowVisibleDisplayFrame(visibleFrame)
      val rootView = this.view.rootView.height
      val visibleDecorHeight = visibleFrame.height()
      val isKeyboardVisible = rootView - visibleDecorHeight > threshold
      listener?.onVisibilityChanged(isKeyboardVisible)
    }
  }
}
