/*
 * Measures like a normal image view, then sets the height equal to the measured width, so it stays
 * square at whatever width it gets.
 */
package com.garrovia.chat.common.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class SquareImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val width = measuredWidth
        // The height spec does not affect the final size: 300 px wide gives 300×300 even when only
        // 200 px of height was offered.
        val height = measuredWidth

        setMeasuredDimension(width, height)
    }
}
