/*
 * Chat message list that works with a panel switcher and CustomLinearLayoutManager. Any touch
 * other than cancel resets the panel state before normal touch handling. When scrolling stops with
 * the first item fully shown, the list asks its listener for more items. Helpers check for the
 * bottom, jump to it, or smooth-scroll about a page. The helper and listener are set from outside
 * and may be absent, and then those hooks do nothing.
 */
package com.garrovia.chat.im.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.effective.android.panel.PanelSwitchHelper
import app.util.ScreenUtil

/**
 * A null context throws here even though the parameter type allows null.
 */
class AutoHidePanelRecyclerView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RecyclerView(context!!, attrs, defStyle) {

    private var panelSwitchHelper: PanelSwitchHelper? = null
    private var onLoadMoreListener: OnLoadMoreListener? = null

    fun isAtBottom(): Boolean {
        val llm = layoutManager as LinearLayoutManager?
            ?: return false
        val lastPosition = llm.findLastCompletelyVisibleItemPosition()
        val visibleItemCount = llm.childCount
        val firstPosition = llm.findFirstVisibleItemPosition()
        // True when the last fully visible position reaches the last attached child. For example,
        // first 10 with 6 children needs the last position to be at least 15.
        return lastPosition >= firstPosition + visibleItemCount - 1
    }

    fun scrollToBottom() {
        val adapter = this.adapter
        if (adapter != null) {
            // With no items this is -1.
            val end = adapter.itemCount - 1
            scrollToPosition(end)
        }
    }

    fun smoothScrollByPage() {
        if (layoutManager is CustomLinearLayoutManager) {
            val manager = layoutManager as CustomLinearLayoutManager
            // Horizontal scrolling is only allowed for the duration of this scroll
            manager.isSmoothScrolling = true
            // dx is twice the screen height and dy one screen height. RecyclerView drops dx when
            // horizontal scrolling is off at call time, so the flag must be raised first.
            smoothScrollBy(ScreenUtil.getScreenHeight(context) * 2, ScreenUtil.getScreenHeight(context))
            // Cleared right after the call, because the check happens only when the scroll starts.
            manager.isSmoothScrolling = 1 == 0
        }
    }

    override fun onScrollStateChanged(state: Int) {
        super.onScrollStateChanged(state)
        if (state == SCROLL_STATE_IDLE) {
            val layoutManager = layoutManager as LinearLayoutManager
            val firstVisibleItem: Int = layoutManager.findFirstCompletelyVisibleItemPosition()
            val lastVisibleItem = layoutManager.findLastCompletelyVisibleItemPosition()
            // The cast and the !! assume a LinearLayoutManager and an adapter. For example, 5
            // items all visible at positions 0 to 4 gives 5 < 5, which is false, so nothing loads.
            if (firstVisibleItem == 0 && lastVisibleItem - firstVisibleItem + 1 < adapter!!.itemCount) {
                onLoadMoreListener?.onLoadMore(0)
            }
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (panelSwitchHelper != null)
            // Down, move and up all reset the panel before the list scrolls.
            if (event.action != MotionEvent.ACTION_CANCEL) {
                panelSwitchHelper!!.resetState()
            }
        return super.onTouchEvent(event)
    }

    fun setOnLoadMoreListener(onLoadMoreListener: OnLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener
    }

    fun setPanelSwitchHelper(helper: PanelSwitchHelper?) {
        this.panelSwitchHelper = helper
    }

    interface OnLoadMoreListener {
        fun onLoadMore(offset: Int)
    }
}
