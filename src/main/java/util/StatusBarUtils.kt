package util

import android.app.Activity
import com.gyf.immersionbar.ImmersionBar

/**
 * Status bar set-up for the web screens: a transparent status bar that the page draws under.
 */
object StatusBarUtils {
    fun initStatusBar(activity: Activity) {
        ImmersionBar.with(activity).transparentStatusBar().init()
    }
}
