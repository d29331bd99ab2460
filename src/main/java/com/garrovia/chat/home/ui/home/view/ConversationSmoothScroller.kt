/*
 * Smooth scroller that scrolls more slowly than usual and lines the target item up with the top
 * edge.
 */
package com.garrovia.chat.home.ui.home.view

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearSmoothScroller

class ConversationSmoothScroller(context: Context) : LinearSmoothScroller(context) {

    /**
     * At 480 dpi this gives 150 / 480 = 0.3125 ms per pixel, and displayMetrics must not be null.
     */
    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics?): Float {
        // 改写为更慢的速度，这里是 150f / densityDpi
        return 150f / displayMetrics!!.densityDpi
    }

    override fun getVerticalSnapPreference(): Int {
        // 滚动到目标位置是从哪一端对齐：-1 顶部对齐，1 底部对齐
        return SNAP_TO_START
    }
}
