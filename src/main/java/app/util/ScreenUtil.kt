/*
 * Converts between dp, sp and pixels and reads screen metrics. Each conversion adds 0.5 before
 * truncating to Int, which rounds non-negative values to the nearest whole number. pxToDp, pxToSp,
 * spToPx and statusBarDp read the lateinit context set by init, so calling them earlier throws
 * UninitializedPropertyAccessException. dpToPx reads it only when no context is passed.
 */
package app.util

import android.app.Application
import android.content.Context
import android.util.DisplayMetrics
import android.view.WindowManager

class ScreenUtil {

    companion object {

        lateinit var context: Application

        @JvmStatic
        @JvmOverloads
        fun dpToPx(
            dpValue: Float,
            context: Context? = ScreenUtil.context
        ): Int {
            val resources = context?.resources
            // A null context gives a density of 0, so any dp value converts to 0, because 0.5
            // truncates to 0.
            val density = resources?.displayMetrics?.density ?: 0.0f
            // With 16 dp at density 2.75, the sum is 44.5, which truncates to 44 px.
            return (dpValue * density + 0.5f).toInt()
        }

        fun getStatusBarHeight(context: Context): Int {
            val resources = context.resources
            // The status bar height is looked up in the system "android" package. If the id is not
            // found, 0 is passed on and getDimensionPixelSize throws Resources.NotFoundException.
            val identifier = resources.getIdentifier("status_bar_height", "dimen", "android")
            return resources.getDimensionPixelSize(identifier)
        }

        val statusBarDp: Int
            get() = pxToDp(getStatusBarHeight(context).toFloat())

        @JvmStatic
        fun getScreenHeight(context: Context): Int {
            // "window" names the window service. Metrics come from its default display, reached
            // through the application context.
            val systemService = context.applicationContext.getSystemService("window")
            val windowManager = systemService as WindowManager
            val displayMetrics = DisplayMetrics()
            val display = windowManager.defaultDisplay
            display.getMetrics(displayMetrics)
            return displayMetrics.heightPixels
        }

        @JvmStatic
        fun getScreenWidth(context: Context): Int {
            val systemService = context.applicationContext.getSystemService("window")
            val windowManager = systemService as WindowManager
            val displayMetrics = DisplayMetrics()
            val display = windowManager.defaultDisplay
            display.getMetrics(displayMetrics)
            return displayMetrics.widthPixels
        }

        fun getDisplayMetrics(context: Context): DisplayMetrics = context.resources.displayMetrics

        @JvmStatic
        fun init(context: Application) {
            ScreenUtil.context = context
        }

        @JvmStatic
        @JvmOverloads
        fun pxToDp(pxValue: Float): Int {
            val scale = context.resources.displayMetrics.density
            // With 44 px at density 2.75, the sum is 16.5, which truncates to 16 dp.
            return (pxValue / scale + 0.5f).toInt()
        }

        fun pxToSp(pxValue: Float): Int {
            // scaledDensity includes the user's font scale, so sp conversions change with the
            // system font size, while dp conversions do not.
            val fontScale = context.resources.displayMetrics.scaledDensity
            return (pxValue / fontScale + 0.5f).toInt()
        }

        fun spToPx(spValue: Float): Int {
            val fontScale = context.resources.displayMetrics.scaledDensity
            return (spValue * fontScale + 0.5f).toInt()
        }
    }
}
