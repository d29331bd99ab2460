package display.metrics

import android.content.Context
import android.content.res.Configuration
import android.graphics.Rect
import android.util.DisplayMetrics
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/** The screen and window measurements that [DeviceInfoCache] reads, in pixels. */
object ScreenUtils {

    fun isPortrait(context: Context): Boolean =
        context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT

    /** True when the window shows a navigation bar. */
    fun hasSystemUi(context: Context, window: Window): Boolean =
        ViewCompat.getRootWindowInsets(window.decorView)
            ?.isVisible(WindowInsetsCompat.Type.navigationBars()) ?: false

    /** True when the window hides the status bar (full screen). */
    @Suppress("DEPRECATION")
    fun isImmersive(window: Window): Boolean =
        window.attributes.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN != 0 ||
            window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_FULLSCREEN != 0

    /** The navigation bar height when one is shown, else 0. */
    fun getNavigationBarHeight(context: Context, window: Window): Int {
        if (!hasSystemUi(context, window)) return 0
        val id = context.resources.getIdentifier("navigation_bar_height", "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }

    /** The top of the window's visible frame, which the status bar covers. */
    fun getStatusBarHeight(window: Window): Int {
        val frame = Rect()
        window.decorView.getWindowVisibleDisplayFrame(frame)
        return frame.top
    }

    /** The top of the content view in the window: status bar plus any action bar. */
    fun getToolbarHeight(window: Window): Int =
        window.decorView.findViewById<View>(Window.ID_ANDROID_CONTENT)?.top ?: 0

    /** The full display height, system bars included. */
    @Suppress("DEPRECATION")
    fun getScreenHeight(window: Window): Int {
        val metrics = DisplayMetrics()
        window.windowManager.defaultDisplay.getRealMetrics(metrics)
        return metrics.heightPixels
    }

    /** The display height that apps get, without the system bars. */
    @Suppress("DEPRECATION")
    fun getScreenHeightWithoutSystemUi(window: Window): Int {
        val metrics = DisplayMetrics()
        window.windowManager.defaultDisplay.getMetrics(metrics)
        return metrics.heightPixels
    }

    /** The display height of the resources, without the navigation bar. */
    fun getScreenHeightWithoutNavigation(context: Context): Int =
        context.resources.displayMetrics.heightPixels
}
