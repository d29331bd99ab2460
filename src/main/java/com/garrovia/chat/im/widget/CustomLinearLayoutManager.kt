/*
 * Linear layout manager with two switches. A vertical flag can turn vertical scrolling off, and
 * isSmoothScrolling forces horizontal scrolling on while it is set. Exceptions thrown during
 * layout are printed and not rethrown.
 */
package com.garrovia.chat.im.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class CustomLinearLayoutManager : LinearLayoutManager {
    private var verticalScrollEnabled = true

    /**
     * Starts false and, from Java, is read as isSmoothScrollingFlag.
     */
    @get:JvmName("isSmoothScrollingFlag") var isSmoothScrolling: Boolean = 1 == 0

    constructor(context: Context?) : super(context)

    constructor(context: Context?, orientation: Int, reverseLayout: Boolean)
            : super(context, orientation, reverseLayout)

    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes)

    override fun canScrollHorizontally(): Boolean {
        // While set, this returns true whatever the orientation. Otherwise the base rule holds,
        // which is true only for horizontal orientation.
        if (isSmoothScrolling) {
            return isSmoothScrolling
        }
        return super.canScrollHorizontally()
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    override fun canScrollVertically(): Boolean {
        // Both must hold, so enabling only restores the base rule, which stays false in horizontal
        // orientation.
        return verticalScrollEnabled && super.canScrollVertically()
    }

    fun setVerticalScrollEnabled(enabled: Boolean) {
        this.verticalScrollEnabled = enabled
    }

    val isVerticalScrollEnabled: Boolean
        get() = verticalScrollEnabled
}
