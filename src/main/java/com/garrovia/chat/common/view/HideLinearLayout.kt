/*
 * After the normal measure, a horizontal layout hides each visible child once the running sum of
 * child widths and horizontal paddings exceeds its own measured width.
 */
package com.garrovia.chat.common.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

class HideLinearLayout(context: Context, attributeSet: AttributeSet?) :
    LinearLayout(context,attributeSet) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // 如果是横向的layout
        if (orientation == HORIZONTAL) {
            val childCount = childCount
            var sumWidth = 0
            for (i in 0 until childCount) {
                val child = getChildAt(i)
                // Example: width 300 with children of 120, 120 and 120 gives totals of 120, 240
                // and 360, so only the third is hidden. GONE children still add to the total, and
                // a hidden child is never made visible again here.
                sumWidth +=
                    child.measuredWidth + child.paddingLeft + child.paddingRight
                if (child.visibility == VISIBLE) {
                    child.visibility = if (sumWidth > measuredWidth) GONE else VISIBLE
                }
            }
        }
    }
}
