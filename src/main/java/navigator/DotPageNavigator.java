/*
 * Draws a row of filled circles and moves the highlight as MagicIndicator forwards the pager's
 * scroll and selection callbacks through the IPagerNavigator methods. currentIndex is the one
 * shared state, written by the pager callbacks and setCircleCount and read by onDraw. The setters
 * only invalidate, so a new count, radius or spacing changes the measured width only after a
 * layout pass, which notifyDataSetChanged requests.
 */
package navigator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;

/**
 * Page dots for a MagicIndicator: circleCount dots in a centred row, the current page's dot drawn
 * in selectColor and the others in unSelectColor. With followTouch the selection also moves while
 * the pager is being dragged past the half of a page.
 */
public class DotPageNavigator extends View implements IPagerNavigator {
    /**
     * One paint serves every dot; onDraw sets its colour before each circle.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int circleCount;
    private int currentIndex;
    private int radius;
    private int circleSpacing;
    private int selectColor = 0xFFFFFFFF;
    private int unSelectColor = 0x66FFFFFF;
    private boolean followTouch = true;

    public DotPageNavigator(Context context) {
        super(context);
        // Defaults of 3 dp and 8 dp rounded to pixels: at density 2.75 the radius is round(8.25) =
        // 8 px and the spacing round(22.0) = 22 px.
        radius = Math.round(3 * context.getResources().getDisplayMetrics().density);
        circleSpacing = Math.round(8 * context.getResources().getDisplayMetrics().density);
        paint.setStyle(Paint.Style.FILL);
    }

    public int getCircleCount() { return circleCount; }

    public void setCircleCount(int circleCount) {
        // Negative counts become 0, and an index past the new end moves to the last dot: shrinking
        // from 5 to 3 with index 4 selects 2.
        this.circleCount = Math.max(circleCount, 0);
        if (currentIndex >= this.circleCount) currentIndex = Math.max(this.circleCount - 1, 0);
        invalidate();
    }

    public int getRadius() { return radius; }

    public void setRadius(int radius) { this.radius = radius; invalidate(); }

    public int getCircleSpacing() { return circleSpacing; }

    public void setCircleSpacing(int circleSpacing) { this.circleSpacing = circleSpacing; invalidate(); }

    public int getSelectColor() { return selectColor; }

    public void setSelectColor(int selectColor) { this.selectColor = selectColor; invalidate(); }

    public int getUnSelectColor() { return unSelectColor; }

    public void setUnSelectColor(int unSelectColor) { this.unSelectColor = unSelectColor; invalidate(); }

    public boolean isFollowTouch() { return followTouch; }

    public void setFollowTouch(boolean followTouch) { this.followTouch = followTouch; }

    public int getCurrentIndex() { return currentIndex; }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Five dots at radius 8 and spacing 22 give 5 * 16 + 4 * 22 = 168 px, before padding is
        // added and resolveSize fits it to the parent's spec.
        int width = circleCount == 0 ? 0 : circleCount * radius * 2 + (circleCount - 1) * circleSpacing;
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(radius * 2 + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (circleCount == 0) return;
        int rowWidth = circleCount * radius * 2 + (circleCount - 1) * circleSpacing;
        // The row is centred in the full view width: in a 200 px view a 168 px row starts at 16,
        // so the first centre is x = 24.
        float x = (getWidth() - rowWidth) / 2f + radius;
        float y = getHeight() / 2f;
        for (int i = 0; i < circleCount; i++) {
            paint.setColor(i == currentIndex ? selectColor : unSelectColor);
            canvas.drawCircle(x, y, radius, paint);
            x += radius * 2 + circleSpacing;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (!followTouch || circleCount == 0) return;
        // From page 2 an offset of 0.6 selects 3, while exactly 0.5 stays on 2; an index at or
        // past circleCount is ignored.
        int index = positionOffset > 0.5f ? position + 1 : position;
        if (index < circleCount && index != currentIndex) {
            currentIndex = index;
            invalidate();
        }
    }

    @Override
    public void onPageSelected(int position) {
        // With no dots yet any non-negative position is stored, and a later setCircleCount clamps
        // it.
        if (position < 0 || (circleCount > 0 && position >= circleCount)) return;
        currentIndex = position;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onAttachToMagicIndicator() {
    }

    @Override
    public void onDetachFromMagicIndicator() {
    }

    @Override
    public void notifyDataSetChanged() {
        // requestLayout makes onMeasure run again with the current count and sizes.
        requestLayout();
        invalidate();
    }
}
