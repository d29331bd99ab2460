/*
 * Reserves a strip below each RecyclerView item and paints a horizontal divider into it.
 * getItemOffsets sets the strip's height to the drawable's intrinsic height plus dividerHeight.
 * onDraw paints the divider into the bottom of each visible child's decorated bounds, inset from
 * the sides. Setting the color tints the drawable, and the *Res helpers turn resources into pixel
 * values.
 */
package decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.drawable.ShapeDrawable
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.Px
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView

class DividerDecoration : RecyclerView.ItemDecoration() {

    @get:Px
    var dividerHeight = 0
    private var dividerDrawable: Drawable = ShapeDrawable()
    private val bounds = Rect()

    /**
     * 最后一条是否需要分割线
     */
    var includeLast = false

    /**
     * 跳过判断
     */
    var skipCheck: (() -> Boolean)? = null

    /**
     * 距离左边距
     */
    @get:Px
    var startInset = 0

    /**
     * 距离右边距
     */
    @get:Px
    var endInset = 0


    /**
     * 分割线颜色
     */
    @ColorInt
    var dividerColor = 0
        set(value) {
            field = value
            // The wrapped drawable replaces the field, so the one drawn later is the tinted one.
            dividerDrawable = DrawableCompat.wrap(dividerDrawable)
            DrawableCompat.setTint(dividerDrawable, value)
        }

    private fun drawDividers(c: Canvas, parent: RecyclerView) {
        c.save()
        var left: Int
        var right: Int

        // With clipToPadding, dividers span only the padded content area, and the clip keeps them
        // out of the padding.
        if (parent.clipToPadding) {
            left = parent.paddingLeft
            right = parent.width - parent.paddingRight
            c.clipRect(left, parent.paddingTop, right, parent.height - parent.paddingBottom)
        } else {
            left = 0
            right = parent.width
        }
        // Insets are mirrored in RTL. For example, with width 1000, no padding, startInset 16 and
        // RTL, the divider spans left 0 to right 984.
        val isRtl = ViewCompat.getLayoutDirection(parent) == ViewCompat.LAYOUT_DIRECTION_RTL
        left += if (isRtl) endInset else startInset
        right -= if (isRtl) startInset else endInset

        // Without includeLast the last adapter item gets no divider, but space is still reserved
        // under it by getItemOffsets.
        val childCount = parent.childCount
        val lastPosition = (parent.layoutManager?.itemCount ?: 0) - 1
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            if (!includeLast && parent.getChildLayoutPosition(child) == lastPosition) {
                continue
            }
            // The item at position 0 is drawn only when skipCheck is null or returns true; it is
            // called again on every draw.
            if (parent.getChildLayoutPosition(child) == 0) {
                val skipCheck = skipCheck
                if (skipCheck != null && !skipCheck()) {
                    continue
                }
            }

            parent.getDecoratedBoundsWithMargins(child, bounds)

            // Following translationY keeps the divider attached to an animating item. For example,
            // bottom 200, intrinsic height 0 and dividerHeight 2 give top 198.
            val bottom = bounds.bottom + Math.round(child.translationY)
            val top = bottom - dividerDrawable.intrinsicHeight - dividerHeight

            dividerDrawable.setBounds(left, top, right, bottom)
            dividerDrawable.draw(c)
        }
        // Undoes the clip so later drawing on the canvas is unaffected.
        c.restore()
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Every item, including ones whose divider is skipped, gets the same bottom offset.
        outRect.set(0, 0, 0, 0)
        outRect.bottom = dividerDrawable.intrinsicHeight + dividerHeight
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.layoutManager == null) return
        drawDividers(c, parent)
    }

    fun setDividerColorRes(context: Context, @ColorRes colorRes: Int) {
        dividerColor = ContextCompat.getColor(context, colorRes)
    }

    fun setEndInsetRes(context: Context, @DimenRes startInsetRes: Int) {
        endInset = context.resources.getDimensionPixelOffset(startInsetRes)
    }

    fun setStartInsetRes(context: Context, @DimenRes startInsetRes: Int) {
        startInset = context.resources.getDimensionPixelOffset(startInsetRes)
    }

    fun setDividerHeightRes(context: Context, @DimenRes dimenRes: Int) {
        // getDimensionPixelSize rounds, and a nonzero dimension gives at least one pixel.
        dividerHeight = context.resources.getDimensionPixelSize(dimenRes)
    }
}
