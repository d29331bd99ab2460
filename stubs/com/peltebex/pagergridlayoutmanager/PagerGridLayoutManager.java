// Stand-in for PagerGridLayoutManager (com.peltebex.pagergridlayoutmanager, a renamed copy of a
// JitPack-only library; the tree holds only its R and BuildConfig): lays items out in horizontal
// pages of rows x columns cells, each cell width/columns by height/rows. Scrolling always ends on
// a page (a fling turns one page); the listener hears the page count and each page change (the
// first selection reports -1 as the previous page). Obfuscated names the app calls:
// k0(listener) = setPagerChangedListener, i0(ms) = setMaxScrollOnFlingDuration,
// e_2.a(prev, cur) = onPagerIndexSelected, e_2.b(count) = onPagerCountChanged.
package com.peltebex.pagergridlayoutmanager;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class PagerGridLayoutManager extends RecyclerView.LayoutManager {
    /** Obfuscated form of the page listener, as the app implements it. */
    public interface e_2 {
        void a(int prePagerIndex, int currentPagerIndex);

        void b(int pagerCount);
    }

    public interface PagerChangedListener extends e_2 {
        void onPagerCountChanged(int pagerCount);

        void onPagerIndexSelected(int prePagerIndex, int currentPagerIndex);

        @Override
        default void a(int prePagerIndex, int currentPagerIndex) {
            onPagerIndexSelected(prePagerIndex, currentPagerIndex);
        }

        @Override
        default void b(int pagerCount) {
            onPagerCountChanged(pagerCount);
        }
    }

    private final int rows;
    private final int columns;
    private e_2 listener;
    private int maxScrollOnFlingDuration = 500;
    private int scrollX;
    private int pageCount = -1;
    private int currentPage = -1;
    private int pendingPage = -1;
    private RecyclerView recyclerView;

    private final RecyclerView.OnFlingListener flingListener = new RecyclerView.OnFlingListener() {
        @Override
        public boolean onFling(int velocityX, int velocityY) {
            int page = Math.round(scrollX / (float) Math.max(1, pageWidth()));
            if (velocityX > 0 && page * pageWidth() <= scrollX) page++;
            else if (velocityX < 0 && page * pageWidth() >= scrollX) page--;
            smoothScrollToPage(page);
            return true;
        }
    };

    private final RecyclerView.OnScrollListener settleListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView rv, int newState) {
            if (newState != RecyclerView.SCROLL_STATE_IDLE || pageWidth() == 0) return;
            int page = Math.round(scrollX / (float) pageWidth());
            if (page * pageWidth() != scrollX) smoothScrollToPage(page);
            else selectPage(page);
        }
    };

    public PagerGridLayoutManager(int rows, int columns) {
        this.rows = Math.max(1, rows);
        this.columns = Math.max(1, columns);
    }

    public void setPagerChangedListener(PagerChangedListener listener) {
        this.listener = listener;
    }

    public void k0(e_2 listener) {
        this.listener = listener;
    }

    public void setMaxScrollOnFlingDuration(int millis) {
        this.maxScrollOnFlingDuration = Math.max(1, millis);
    }

    public void i0(int millis) {
        setMaxScrollOnFlingDuration(millis);
    }

    private int getPagerCount() {
        return Math.max(pageCount, 0);
    }

    // ---- layout ----------------------------------------------------------------------------

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean canScrollHorizontally() {
        return true;
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    private int pageSize() {
        return rows * columns;
    }

    private int pageWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    private int pageHeight() {
        return getHeight() - getPaddingTop() - getPaddingBottom();
    }

    private int maxScroll() {
        return Math.max(0, (getPagerCount() - 1) * pageWidth());
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        recyclerView = view;
        view.setOnFlingListener(flingListener);
        view.addOnScrollListener(settleListener);
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        if (view.getOnFlingListener() == flingListener) view.setOnFlingListener(null);
        view.removeOnScrollListener(settleListener);
        recyclerView = null;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        int count = state.getItemCount();
        int pages = count == 0 ? 0 : (count - 1) / pageSize() + 1;
        if (pages != pageCount) {
            pageCount = pages;
            if (listener != null) listener.b(pages);
        }
        if (count == 0) {
            removeAndRecycleAllViews(recycler);
            scrollX = 0;
            return;
        }
        if (pendingPage >= 0) {
            scrollX = Math.min(pendingPage, pages - 1) * pageWidth();
            pendingPage = -1;
        }
        scrollX = Math.max(0, Math.min(scrollX, maxScroll()));
        fill(recycler, state);
        if (!state.isPreLayout() && pageWidth() > 0 && scrollX % pageWidth() == 0) {
            selectPage(scrollX / pageWidth());
        }
    }

    private void fill(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int pw = pageWidth(), ph = pageHeight();
        if (pw <= 0 || ph <= 0) return;
        int cellW = pw / columns, cellH = ph / rows;
        int firstPage = Math.max(0, scrollX / pw);
        int lastPage = Math.min(getPagerCount() - 1, (scrollX + pw - 1) / pw);
        int count = state.getItemCount();
        for (int page = firstPage; page <= lastPage; page++) {
            for (int i = 0; i < pageSize(); i++) {
                int position = page * pageSize() + i;
                if (position >= count) break;
                int row = i / columns, col = i % columns;
                int left = getPaddingLeft() + page * pw + col * cellW - scrollX;
                int top = getPaddingTop() + row * cellH;
                View child = recycler.getViewForPosition(position);
                addView(child);
                measureCell(child);
                layoutDecoratedWithMargins(child, left, top, left + cellW, top + cellH);
            }
        }
        // recycle whatever scrap was not reused
        for (RecyclerView.ViewHolder holder : new ArrayList<>(recycler.getScrapList())) {
            recycler.recycleView(holder.itemView);
        }
    }

    private void measureCell(View child) {
        // each cell is exactly width/columns by height/rows
        int cellW = pageWidth() / columns, cellH = pageHeight() / rows;
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
        int w = Math.max(0, cellW - lp.leftMargin - lp.rightMargin);
        int h = Math.max(0, cellH - lp.topMargin - lp.bottomMargin);
        child.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int target = Math.max(0, Math.min(scrollX + dx, maxScroll()));
        int consumed = target - scrollX;
        if (consumed == 0) return 0;
        scrollX = target;
        fill(recycler, state);
        return consumed;
    }

    @Override
    public int computeHorizontalScrollOffset(RecyclerView.State state) {
        return scrollX;
    }

    @Override
    public int computeHorizontalScrollRange(RecyclerView.State state) {
        return getPagerCount() * pageWidth();
    }

    @Override
    public int computeHorizontalScrollExtent(RecyclerView.State state) {
        return pageWidth();
    }

    // ---- pages -----------------------------------------------------------------------------

    private void selectPage(int page) {
        if (page == currentPage) return;
        int previous = currentPage;
        currentPage = page;
        if (listener != null) listener.a(previous, page);
    }

    private void smoothScrollToPage(int page) {
        if (recyclerView == null || getPagerCount() == 0) return;
        page = Math.max(0, Math.min(page, getPagerCount() - 1));
        int dx = page * pageWidth() - scrollX;
        if (dx == 0) {
            selectPage(page);
            return;
        }
        recyclerView.smoothScrollBy(dx, 0, new DecelerateInterpolator(), maxScrollOnFlingDuration);
    }

    /**
     * Private in this stub, so callers reach it only through scrollToPosition; the library's
     * manager offers page scrolling such as scrollToPagerIndex as public methods.
     */
    private void scrollToPagerIndex(int page) {
        if (getPagerCount() == 0) {
            pendingPage = Math.max(0, page);
            return;
        }
        page = Math.max(0, Math.min(page, getPagerCount() - 1));
        pendingPage = page;
        requestLayout();
    }

    @Override
    public void scrollToPosition(int position) {
        scrollToPagerIndex(position / pageSize());
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        smoothScrollToPage(position / pageSize());
    }
}
