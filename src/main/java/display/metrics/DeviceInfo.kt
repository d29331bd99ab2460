/*
 * Holds a window's orientation flag and its system bar, toolbar and screen heights.
 */
package display.metrics

import android.view.Window

data class DeviceInfo(
    val window: Window,
    val isPortrait: Boolean,
    val statusBarH: Int,
    val navigationBarH: Int,
    val toolbarH: Int,
    val screenH: Int,
    val screenWithoutSystemUiH: Int,
    val screenWithoutNavigationH: Int
)
{
    /**
     * Uses the isPortrait parameter rather than the field; only landscape with isPad false gives
     * 0, otherwise navigationBarH.
     */
    fun selectNavigationBarHeight(isPortrait : Boolean, isPad : Boolean) =
        when {
            isPortrait -> navigationBarH
            isPad -> navigationBarH
            else -> 0
        }
}
