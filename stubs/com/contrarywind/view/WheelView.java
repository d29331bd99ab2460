// Stand-in for Android-PickerView's WheelView (com.contrarywind, not served by any registry
// here): a vertical picker wheel. It draws `itemsVisibleCount` items of its WheelAdapter around
// the current one (the current one centered between two divider lines, in the center color),
// scrolls with drag and fling, snaps to an item and then reports the index to its
// OnItemSelectedListener. setCurrentItem() moves without reporting.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

/**
 * Touches go through a GestureDetector: a drag feeds its distance straight into moveBy, while a
 * fling or a tap on an outer item starts the OverScroller, whose positions computeScroll passes to
 * moveBy as the change since lastScrollerY. moveBy keeps offset within half an item height by
 * stepping currentItem, wrapping when cyclic and stopping at the first or last item otherwise.
 * When the scroller finishes, or a drag ends with no fling running, settle scrolls away any offset
 * left over 0.5 px and only then reports currentItem to the listener.
 */
public class WheelView extends View {
    public enum DividerType { FILL, WRAP, CIRCLE }

    private WheelAdapter adapter;
    private OnItemSelectedListener onItemSelectedListener;
    private int currentItem;
    private boolean cyclic = true;
    private int itemsVisibleCount = 7;
    private float lineSpacingMultiplier = 1.6f;
    private DividerType dividerType = DividerType.FILL;
    private int dividerColor = 0xFFD5D5D5;
    private int dividerWidth = 2;
    private int textColorOut = 0xFFA8A8A8;
    private int textColorCenter = 0xFF2A2A2A;
    private final Paint outPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /** Scroll offset inside the current item, in px; positive = moved up towards later items. */
    private float offset;
    private final OverScroller scroller;
    private final GestureDetector gestures;
    private int lastScrollerY;
    private boolean dragging;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18,
                context.getResources().getDisplayMetrics());
        outPaint.setTextSize(textSize);
        outPaint.setTextAlign(Paint.Align.CENTER);
        centerPaint.setTextSize(textSize * 1.1f);
        centerPaint.setTextAlign(Paint.Align.CENTER);
        scroller = new OverScroller(context);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                scroller.forceFinished(true);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                dragging = true;
                moveBy(dy);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
                dragging = false;
                lastScrollerY = 0;
                scroller.fling(0, 0, 0, (int) -vy, 0, 0, -100000, 100000);
                postInvalidateOnAnimation();
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // tapping an item above or below the center moves the wheel onto it
                float steps = (e.getY() - getHeight() / 2f) / itemHeight();
                int n = Math.round(steps);
                if (n != 0) smoothBy(n * itemHeight() - offset);
                return true;
            }
        });
    }

    // ---- data -----------------------------------------------------------------------------

    public WheelAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        offset = 0;
        scroller.forceFinished(true);
        currentItem = clamp(currentItem);
        requestLayout();
        invalidate();
    }

    public int getItemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int currentItem) {
        this.currentItem = clamp(currentItem);
        offset = 0;
        scroller.forceFinished(true);
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    // ---- look ------------------------------------------------------------------------------

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public void setItemsVisibleCount(int count) {
        // an odd count keeps the current item in the middle
        this.itemsVisibleCount = Math.max(1, count % 2 == 0 ? count + 1 : count);
        requestLayout();
    }

    public void setLineSpacingMultiplier(float multiplier) {
        this.lineSpacingMultiplier = Math.max(1f, multiplier);
        requestLayout();
    }

    public void setDividerType(DividerType type) {
        this.dividerType = type;
        invalidate();
    }

    public void setDividerColor(int color) {
        this.dividerColor = color;
        invalidate();
    }

    public void setDividerWidth(int width) {
        this.dividerWidth = width;
        invalidate();
    }

    public void setTextColorOut(int color) {
        this.textColorOut = color;
        invalidate();
    }

    public void setTextColorCenter(int color) {
        this.textColorCenter = color;
        invalidate();
    }

    public void setTextSize(float sp) {
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics());
        outPaint.setTextSize(px);
        centerPaint.setTextSize(px * 1.1f);
        requestLayout();
    }

    // ---- geometry --------------------------------------------------------------------------

    private float itemHeight() {
        Paint.FontMetrics fm = centerPaint.getFontMetrics();
        return Math.max(1f, (fm.descent - fm.ascent) * lineSpacingMultiplier);
    }

    private int clamp(int index) {
        int n = getItemsCount();
        if (n == 0) return Math.max(0, index);
        if (cyclic) return ((index % n) + n) % n;
        return Math.max(0, Math.min(n - 1, index));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int h = (int) Math.ceil(itemHeight() * itemsVisibleCount);
        int w = getSuggestedMinimumWidth();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    private String label(int index) {
        Object item = adapter.getItem(index);
        return item == null ? "" : item.toString();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int n = getItemsCount();
        float ih = itemHeight();
        float cy = getHeight() / 2f;
        float cx = getWidth() / 2f;
        float top = cy - ih / 2f, bottom = cy + ih / 2f;
        if (n > 0) {
            outPaint.setColor(textColorOut);
            centerPaint.setColor(textColorCenter);
            int half = itemsVisibleCount / 2 + 1;
            for (int k = -half; k <= half; k++) {
                int index = currentItem + k;
                if (cyclic) index = ((index % n) + n) % n;
                else if (index < 0 || index >= n) continue;
                float y = cy + k * ih - offset;
                boolean center = Math.abs(y - cy) < ih / 2f;
                Paint p = center ? centerPaint : outPaint;
                Paint.FontMetrics fm = p.getFontMetrics();
                float baseline = y - (fm.ascent + fm.descent) / 2f;
                canvas.drawText(label(index), cx, baseline, p);
            }
        }
        dividerPaint.setColor(dividerColor);
        dividerPaint.setStrokeWidth(dividerWidth);
        float left = 0, right = getWidth();
        if (dividerType == DividerType.WRAP && n > 0) {
            float textWidth = centerPaint.measureText(label(currentItem));
            left = Math.max(0, cx - textWidth / 2f - ih / 4f);
            right = Math.min(getWidth(), cx + textWidth / 2f + ih / 4f);
        }
        if (dividerType == DividerType.CIRCLE) {
            dividerPaint.setStyle(Paint.Style.STROKE);
            canvas.drawCircle(cx, cy, ih / 2f, dividerPaint);
        } else {
            canvas.drawLine(left, top, right, top, dividerPaint);
            canvas.drawLine(left, bottom, right, bottom, dividerPaint);
        }
    }

    // ---- scrolling -------------------------------------------------------------------------

    /** Moves the wheel by dy px (positive = towards later items), stepping currentItem. */
    private void moveBy(float dy) {
        int n = getItemsCount();
        if (n == 0) return;
        float ih = itemHeight();
        offset += dy;
        while (offset >= ih / 2f) {
            if (!cyclic && currentItem >= n - 1) { offset = Math.min(offset, ih / 2f); break; }
            currentItem = clamp(currentItem + 1);
            offset -= ih;
        }
        while (offset <= -ih / 2f) {
            if (!cyclic && currentItem <= 0) { offset = Math.max(offset, -ih / 2f); break; }
            currentItem = clamp(currentItem - 1);
            offset += ih;
        }
        invalidate();
    }

    private void smoothBy(float dy) {
        lastScrollerY = 0;
        scroller.startScroll(0, 0, 0, Math.round(dy), 250);
        postInvalidateOnAnimation();
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            int y = scroller.getCurrY();
            moveBy(y - lastScrollerY);
            lastScrollerY = y;
            if (scroller.isFinished()) settle();
            else postInvalidateOnAnimation();
        }
    }

    /** Snaps onto the nearest item, then reports it. */
    private void settle() {
        if (Math.abs(offset) > 0.5f) {
            smoothBy(-offset);
            return;
        }
        offset = 0;
        invalidate();
        if (onItemSelectedListener != null && getItemsCount() > 0) {
            onItemSelectedListener.onItemSelected(currentItem);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getItemsCount() == 0) return false;
        boolean handled = gestures.onTouchEvent(event);
        int action = event.getActionMasked();
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)
                && dragging && scroller.isFinished()) {
            dragging = false;
            settle();
        }
        if (action == MotionEvent.ACTION_DOWN && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return handled || super.onTouchEvent(event);
    }
}
