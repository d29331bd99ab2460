package app.viewscope

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.garrovia.chat.common.base.BaseApplication

/**
 * Unit conversion, screen metrics and resource lookups.
 *
 * Every method that takes a context also accepts null and then falls back to the application
 * context, so fragment callers can pass getContext() straight through. The methods without a
 * context always use the application context.
 */
object DensityUtils {

    private fun contextOf(context: Context?): Context = context ?: BaseApplication.instance

    private fun resourcesOf(context: Context?): Resources = contextOf(context).resources

    /**
     * Adding 0.5 rounds to the nearest pixel before truncation; 10dp at density 2.75 gives
     * 27.5 + 0.5, so 28.
     */
    private fun dpToPixel(context: Context?, dpValue: Float): Int {
        val density = resourcesOf(context).displayMetrics.density
        return (dpValue * density + 0.5f).toInt()
    }

    private fun spToPixel(context: Context?, spValue: Float): Int {
        val px = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            spValue,
            resourcesOf(context).displayMetrics
        )
        return (px + 0.5f).toInt()
    }

    @JvmStatic
    fun dp(dpValue: Int): Int = dpToPixel(null, dpValue.toFloat())

    @JvmStatic
    fun dp(dpValue: Double): Int = dpToPixel(null, dpValue.toFloat())

    @JvmStatic
    fun dp(context: Context?, dpValue: Float): Int = dpToPixel(context, dpValue)

    @JvmStatic
    fun dp2px(dpValue: Int): Int = dpToPixel(null, dpValue.toFloat())

    @JvmStatic
    fun dp2px(context: Context?, dpValue: Float): Int = dpToPixel(context, dpValue)

    @JvmStatic
    fun dpToPx(dpValue: Int): Int = dpToPixel(null, dpValue.toFloat())

    @JvmStatic
    fun dpToPx(dpValue: Double): Int = dpToPixel(null, dpValue.toFloat())

    @JvmStatic
    fun dpToPx(context: Context?, dpValue: Float): Int = dpToPixel(context, dpValue)

    @JvmStatic
    fun toPx(context: Context?, dpValue: Float): Int = dpToPixel(context, dpValue)

    /**
     * Reads a dimension resource declared in dp and returns it in pixels, unrounded.
     */
    @JvmStatic
    fun dip2px(context: Context?, @DimenRes dimenRes: Int): Float =
        resourcesOf(context).getDimension(dimenRes)

    /**
     * Scaled pixels follow the font scale; BaseApplication pins that at 1.0, so in the app this
     * equals dp.
     */
    @JvmStatic
    fun sp(spValue: Int): Int = spToPixel(null, spValue.toFloat())

    @JvmStatic
    fun spToPx(spValue: Float): Int = spToPixel(null, spValue)

    @JvmStatic
    fun getString(context: Context?, @StringRes resId: Int): String = contextOf(context).getString(resId)

    @JvmStatic
    fun getStringRes(context: Context?, @StringRes resId: Int): String = getString(context, resId)

    @JvmStatic
    fun getResString(context: Context?, @StringRes resId: Int): String = getString(context, resId)

    @JvmStatic
    fun getColor(context: Context?, @ColorRes resId: Int): Int = ContextCompat.getColor(contextOf(context), resId)

    @JvmStatic
    fun getColorRes(context: Context?, @ColorRes resId: Int): Int = getColor(context, resId)

    @JvmStatic
    fun color(context: Context?, @ColorRes resId: Int): Int = getColor(context, resId)

    /**
     * The dimension in pixels, unrounded, as TextView.setTextSize(COMPLEX_UNIT_PX, ...) expects.
     */
    @JvmStatic
    fun getDimension(context: Context?, @DimenRes resId: Int): Float = resourcesOf(context).getDimension(resId)

    /**
     * Looks up the platform's own "status_bar_height" dimension; 0 when the platform has none.
     */
    @JvmStatic
    fun getStatusBarHeight(context: Context?): Int {
        val resources = resourcesOf(context)
        val identifier = resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (identifier > 0) resources.getDimensionPixelSize(identifier) else 0
    }

    @JvmStatic
    fun statusBarHeight(context: Context?): Int = getStatusBarHeight(context)

    /**
     * The width of the current display metrics in pixels; it follows the orientation the
     * resources were loaded for.
     */
    @JvmStatic
    fun getScreenWidth(context: Context?): Int = resourcesOf(context).displayMetrics.widthPixels

    @JvmStatic
    fun screenWidth(context: Context?): Int = getScreenWidth(context)
}

/** 4.dp: dp to pixels on the application density. */
val Int.dp: Int
    get() = DensityUtils.dp(this)

/** 0.5.dp: fractional dp to pixels, rounded to the nearest pixel. */
val Double.dp: Int
    get() = DensityUtils.dp(this)

/** 15.dp(): the call form of [Int.dp]. */
fun Int.dp(): Int = DensityUtils.dp(this)

@JvmName("dpOf")
fun dp(dpValue: Int): Int = DensityUtils.dp(dpValue)

fun Int.dpToPx(): Int = DensityUtils.dpToPx(this)

@JvmName("dpToPxOf")
fun dpToPx(dpValue: Int): Int = DensityUtils.dpToPx(dpValue)

fun Context.dpToPx(dpValue: Float): Int = DensityUtils.dpToPx(this, dpValue)

fun Context.dp2px(dpValue: Float): Int = DensityUtils.dp2px(this, dpValue)

val Context.screenWidth: Int
    get() = DensityUtils.getScreenWidth(this)

fun Context.screenWidth(): Int = DensityUtils.getScreenWidth(this)

@JvmName("screenWidthOf")
fun screenWidth(context: Context?): Int = DensityUtils.getScreenWidth(context)

fun statusBarHeight(context: Context?): Int = DensityUtils.getStatusBarHeight(context)

fun Context.getStringRes(@StringRes resId: Int): String = DensityUtils.getString(this, resId)

@JvmName("getStringResOf")
fun getStringRes(context: Context?, @StringRes resId: Int): String = DensityUtils.getString(context, resId)

fun Context.resString(@StringRes resId: Int): String = DensityUtils.getString(this, resId)

fun getText(context: Context?, @StringRes resId: Int): String = DensityUtils.getString(context, resId)

fun Context.color(@ColorRes resId: Int): Int = DensityUtils.getColor(this, resId)

fun Context.getResColor(@ColorRes resId: Int): Int = DensityUtils.getColor(this, resId)

fun getColor(context: Context?, @ColorRes resId: Int): Int = DensityUtils.getColor(context, resId)
