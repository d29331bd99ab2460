package com.garrovia.chat.home.ui.home.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A message list that asks for the older page when it is scrolled up to its top (the system
 * notification list, whose older pages are put in front), and scrolls to its newest row.
 */
class LoadMoreRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {

    var onLoadMoreListener: OnLoadMoreListener? = null

    interface OnLoadMoreListener {
        fun onLoadMore(position: Int)
    }

    init {
        addOnScrollListener(object : OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == SCROLL_STATE_IDLE && !canScrollVertically(-1)) {
                    val first = (layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: 0
                    onLoadMoreListener?.onLoadMore(first)
                }
            }
        })
    }

    fun scrollToBottom() {
        val count = adapter?.itemCount ?: 0
        if (count > 0) scrollToPosition(count - 1)
    }
}
