package com.garrovia.chat.common.extension

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.viewscope.DensityUtils

/*
 * Item spacing for RecyclerViews. The values are in dp. The decorations read the layout manager
 * each time offsets are asked for, so they may be added before or after the layout manager is set.
 *
 * - spacing: the gap between neighbouring items (between columns and between rows of a grid,
 *   between items of a list); nothing is added along the outer edges.
 * - grid padding: space along the outer edges only (left of the first column, right of the last,
 *   above the first row, below the last row).
 * Used together (addGridSpacing(12) + addGridPadding(12)) every item has the same gap all round.
 */

/** Adds a [spacingDp] gap between neighbouring items. */
fun RecyclerView.addSpacing(spacingDp: Int) {
    addItemDecoration(ItemSpacingDecoration(DensityUtils.dp(spacingDp), edges = false))
}

/** Adds a [spacingDp] gap between neighbouring items; the same as [addSpacing]. */
fun RecyclerView.setRecyclerSpacing(spacingDp: Int) {
    addSpacing(spacingDp)
}

/** Adds a [spacingDp] gap between the columns and rows of a grid; see [addSpacing]. */
fun RecyclerView.addGridSpacing(spacingDp: Int) {
    addSpacing(spacingDp)
}

/** Adds [paddingDp] of space along the outer edges of the grid or list. */
fun RecyclerView.addGridPadding(paddingDp: Int) {
    addItemDecoration(ItemSpacingDecoration(DensityUtils.dp(paddingDp), edges = true))
}

/**
 * Offsets items by [space] pixels: between items when [edges] is false, along the outer edges of
 * the content when it is true.
 */
private class ItemSpacingDecoration(
    private val space: Int,
    private val edges: Boolean,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(0, 0, 0, 0)
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val itemCount = state.itemCount
        when (val lm = parent.layoutManager) {
            is GridLayoutManager -> gridOffsets(outRect, position, itemCount, lm)
            is StaggeredGridLayoutManager -> staggeredOffsets(outRect, view, position, itemCount, lm)
            is LinearLayoutManager -> linearOffsets(outRect, position, itemCount, lm.orientation)
            else -> linearOffsets(outRect, position, itemCount, RecyclerView.VERTICAL)
        }
    }

    private fun gridOffsets(outRect: Rect, position: Int, itemCount: Int, lm: GridLayoutManager) {
        val spanCount = lm.spanCount
        val lookup = lm.spanSizeLookup
        val spanIndex = lookup.getSpanIndex(position, spanCount)
        val spanSize = lookup.getSpanSize(position)
        val group = lookup.getSpanGroupIndex(position, spanCount)
        val lastGroup = if (itemCount > 0) lookup.getSpanGroupIndex(itemCount - 1, spanCount) else 0
        cellOffsets(outRect, spanIndex, spanSize, spanCount, group == 0, group == lastGroup, lm.orientation)
    }

    private fun staggeredOffsets(
        outRect: Rect, view: View, position: Int, itemCount: Int, lm: StaggeredGridLayoutManager,
    ) {
        val lp = view.layoutParams as? StaggeredGridLayoutManager.LayoutParams ?: return
        val spanCount = lm.spanCount
        val spanSize = if (lp.isFullSpan) spanCount else 1
        val spanIndex = if (lp.isFullSpan) 0 else lp.spanIndex
        // Rows are not aligned in a staggered grid; the first and last spanCount items stand for
        // the first and last rows.
        val first = position < spanCount
        val last = position >= itemCount - spanCount
        cellOffsets(outRect, spanIndex, spanSize, spanCount, first, last, lm.orientation)
    }

    /**
     * A cell covering spans [spanIndex, spanIndex + spanSize) of [spanCount]. Across the spans the
     * gap is shared out so every column keeps the same width; along the scrolling direction the
     * gap goes before every row but the first.
     */
    private fun cellOffsets(
        outRect: Rect, spanIndex: Int, spanSize: Int, spanCount: Int,
        firstRow: Boolean, lastRow: Boolean, orientation: Int,
    ) {
        val start: Int
        val end: Int
        val before: Int
        val after: Int
        if (edges) {
            start = if (spanIndex == 0) space else 0
            end = if (spanIndex + spanSize >= spanCount) space else 0
            before = if (firstRow) space else 0
            after = if (lastRow) space else 0
        } else {
            start = space * spanIndex / spanCount
            end = space - space * (spanIndex + spanSize) / spanCount
            before = if (firstRow) 0 else space
            after = 0
        }
        if (orientation == RecyclerView.VERTICAL) {
            outRect.set(start, before, end, after)
        } else {
            outRect.set(before, start, after, end)
        }
    }

    private fun linearOffsets(outRect: Rect, position: Int, itemCount: Int, orientation: Int) {
        val before: Int
        val after: Int
        val side: Int
        if (edges) {
            before = if (position == 0) space else 0
            after = if (position == itemCount - 1) space else 0
            side = space
        } else {
            before = if (position == 0) 0 else space
            after = 0
            side = 0
        }
        if (orientation == RecyclerView.VERTICAL) {
            outRect.set(side, before, side, after)
        } else {
            outRect.set(before, side, after, side)
        }
    }
}
