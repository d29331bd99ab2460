/*
 * ViewPager tab text that changes its size and paint when the base class signals a state change.
 * Selected text is fake-bold and stroked around its fill, and normal text is plain fill at
 * normalSize.
 */
package com.garrovia.chat.common.extension

import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import titleview.ScalableTextView

/**
 * ViewPager 中选中切换字体大小
 */
class OutlinedTextView(
    context: Context,
    private val selectedSize: Float,
    private val normalSize: Float
) : ScalableTextView(context) {

    override fun onNormalState(currentPosition: Int, nextPosition: Int) {
        super.onNormalState(currentPosition, nextPosition)
        setTextSize(this.normalSize)
        // The stroke width is still set here, but the FILL style does not draw strokes.
        paint.strokeWidth = 0.4F
        paint.style = Paint.Style.FILL
        paint.typeface = Typeface.DEFAULT
        paint.isFakeBoldText = false
    }

    override fun onSelectedState(currentPosition: Int, nextPosition: Int) {
        super.onSelectedState(currentPosition, nextPosition)
        setTextSize(this.selectedSize)
        paint.isFakeBoldText = true
        paint.style = Paint.Style.FILL_AND_STROKE
        paint.typeface = Typeface.DEFAULT
        paint.strokeWidth = 0.5F
    }
}
