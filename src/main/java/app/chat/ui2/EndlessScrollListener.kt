/*
 * Watches a RecyclerView's scrolling and fires a load-more callback when scrolling stops at the
 * last item. It fires a preload callback when a drag starts within ten items of the end.
 * onScrolled caches the last visible adapter position, and onScrollStateChanged compares that
 * cached value with the item count. The lambdas are reached through the BottomLoadListener
 * methods, which subclasses may override.
 */
package app.chat.ui2

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

open class EndlessScrollListener(
        val onBottomAction: () -> Unit = {},
        val onPreloadedAction: () -> Unit = {}
) : RecyclerView.OnScrollListener(), BottomLoadListener {
    // Filled in on the first scroll; if it is set beforehand, that value is used as is and no
    // detection happens.
    var layoutType: LayoutType? = null

    // One slot per span for staggered grids, allocated once and refilled on each scroll.
    private var lastPositions: IntArray? = null
    // Written by onScrolled and read by onScrollStateChanged; it is 0 until the first scroll
    // event.
    private var lastVisibleItem = 0
    private var scrollState = 0

    // Returns the largest entry; for spans [12, 14, 13] it gives 14. An empty array throws when
    // element 0 is read.
    fun findMaxPosition(lastPositions: IntArray): Int {
        var maxPos = lastPositions[0]
        for (pos in lastPositions) {
            if (pos > maxPos) {
                maxPos = pos
            }
        }
        return maxPos
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        scrollState = newState
        // The !! throws if no layout manager is attached.
        val layoutManager = recyclerView.layoutManager!!
        val visibleItemCount = layoutManager.childCount
        val totalItemCount = layoutManager.itemCount
        if (visibleItemCount > 0) {
            // Uses the position cached by the latest onScrolled: with 50 items it fires whenever
            // scrolling goes idle with item 49 or later visible.
            if (scrollState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem >= totalItemCount - 1) {
                onBottomReached()
            }
        }
        if (visibleItemCount > 0) {
            // Preloading is only considered when the new state is dragging, not when settling or
            // going idle.
            if (scrollState != RecyclerView.SCROLL_STATE_DRAGGING) {
                return
            }
            // With 50 items, a last visible position of 40 or more triggers it once per drag
            // start.
            if (lastVisibleItem >= totalItemCount - 10) {
                onPreloaded()
            }
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val layoutManager =
                recyclerView.layoutManager

        // The type is detected once and kept, so the casts below assume the manager's class does
        // not change afterward.
        if (this.layoutType == null) {
            this.layoutType = when (layoutManager) {
                is LinearLayoutManager -> {
                    LayoutType.LINEAR
                }
                is GridLayoutManager -> {
                    LayoutType.GRID
                }
                is StaggeredGridLayoutManager -> {
                    LayoutType.STAGGERED_GRID
                }
                else -> {
                    throw RuntimeException("Unsupported LayoutManager used. Valid ones are LinearLayoutManager, GridLayoutManager and StaggeredGridLayoutManager")
                }
            }
        }
        when (layoutType) {
            EndlessScrollListener.LayoutType.LINEAR -> {
                lastVisibleItem =
                        (layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
            }
            EndlessScrollListener.LayoutType.GRID -> {
                lastVisibleItem =
                        (layoutManager as GridLayoutManager).findLastVisibleItemPosition()
            }
            EndlessScrollListener.LayoutType.STAGGERED_GRID -> {
                // get maximum element within the list
                val staggeredGridLayoutManager = layoutManager as StaggeredGridLayoutManager
                // findLastVisibleItemPositions fills one last position per span; the largest is
                // taken as the list's last visible item.
                var lastPositions = this.lastPositions
                if (lastPositions == null) {
                    lastPositions = IntArray(staggeredGridLayoutManager.spanCount)
                    this.lastPositions = lastPositions
                }
                staggeredGridLayoutManager.findLastVisibleItemPositions(lastPositions)
                this.lastVisibleItem = findMaxPosition(lastPositions)
            }
            null -> {}
        }
    }

    override fun onPreloaded() {
        onPreloadedAction.invoke()
    }

    override fun onBottomReached() {
        onBottomAction.invoke()
    }

    enum class LayoutType {
        LINEAR, GRID, STAGGERED_GRID
    }
}
