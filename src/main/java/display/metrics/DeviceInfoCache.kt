/*
 * Measures a window's bar and screen heights through ScreenUtils and keeps the latest result for
 * each isTablet value. computeDeviceInfo first refreshes isTablet, hasSystemUi and isImmersive.
 * With cache true, it then returns the stored entry for the current isTablet value if one exists.
 * Otherwise it measures again and overwrites that slot.
 */
package display.metrics

import android.content.Context
import android.content.res.Configuration
import android.view.Window

class DeviceInfoCache(val context: Context, val window: Window)
{
    /**
     * Filled by computeDeviceInfo when isTablet is true; null until then.
     */
    var cachedPortrait : DeviceInfo? = null
    /**
     * Filled when isTablet is false.
     */
    var cachedLandscape : DeviceInfo? = null
    // Large or extra-large screen layout
    var isLargeScreen : Boolean = (context.resources.configuration.screenLayout and
        Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE
    var isTablet : Boolean = ScreenUtils.isPortrait(context)
    var hasSystemUi : Boolean = ScreenUtils.hasSystemUi(context, window)
    var isImmersive : Boolean = ScreenUtils.isImmersive(window)

    @Suppress("ComplexRedundantLet")
    fun computeDeviceInfo(cache : Boolean = false) : DeviceInfo
    {
        isTablet = ScreenUtils.isPortrait(context)
        hasSystemUi = ScreenUtils.hasSystemUi(context, window)
        isImmersive = ScreenUtils.isImmersive(window)

        // With cache false the stored entries are never read, but the new result still replaces
        // the slot.
        if (cache)
        {
            if (isTablet)
            {
                cachedPortrait?.let { return it }
            }
            if (!isTablet)
            {
                cachedLandscape?.let { return it }
            }
        }

        val navHeight = ScreenUtils.getNavigationBarHeight(context, window)
        val statusBarHeight = ScreenUtils.getStatusBarHeight(window)
        // A toolbar height equal to the status bar height counts as no toolbar
        val actionBarHeight = ScreenUtils.getToolbarHeight(window)
            .let { if (it == statusBarHeight) 0 else it }

        val screenHeight = ScreenUtils.getScreenHeight(window)
        val screenHeightWithoutSystemUi = ScreenUtils.getScreenHeightWithoutSystemUi(window)
        val screenHeightWithoutNavigation = ScreenUtils.getScreenHeightWithoutNavigation(context)

        val deviceInfo = DeviceInfo(
            window, isTablet,
            statusBarHeight,
            navHeight,
            actionBarHeight,
            screenHeight,
            screenHeightWithoutSystemUi, screenHeightWithoutNavigation
        )

        // The slot choice mirrors the lookup above, so a later cached call with the same isTablet
        // value finds this result.
        if (isTablet) cachedPortrait = deviceInfo else cachedLandscape = deviceInfo

        return deviceInfo
    }
}
