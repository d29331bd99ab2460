/*
 * Any exception thrown by the superclass layout pass is printed and then dropped. Scrolling needs
 * both scrollEnabled and the orientation check, so a vertical manager still never scrolls
 * horizontally.
 */
package com.garrovia.chat.common.view

import android.annotation.SuppressLint
import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * 捕获 onLayoutChildren 中抛出的异常，并可关闭滚动
 */
@SuppressLint("WrongConstant")
class SafeLinearLayoutManager(
    context: Context?,
    @RecyclerView.Orientation orientation: Int = RecyclerView.VERTICAL,
    reverseLayout: Boolean = false,
) : LinearLayoutManager(context,  orientation, reverseLayout) {

    /**
     * Setting this to false makes both canScroll checks return false, which stops touch scrolling
     * in either direction.
     */
    var scrollEnabled = true

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun canScrollHorizontally(): Boolean {
        return scrollEnabled && super.canScrollHorizontally()
    }

    override fun canScrollVertically(): Boolean {
        return scrollEnabled && super.canScrollVertically()
    }

}
