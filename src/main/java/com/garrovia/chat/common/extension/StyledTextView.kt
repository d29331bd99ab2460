/*
 * Tab text that switches between bold at selectedSize and regular at normalSize when the base
 * class reports a selected or normal state. Unlike OutlinedTextView, it never sets the paint style
 * or stroke width.
 */
package com.garrovia.chat.common.extension

import android.content.Context
import android.graphics.Typeface
import titleview.ScalableTextView

/**
 * 普通没有边框TextView
 */
class StyledTextView(
    context: Context,
    private val selectedSize: Float,
    private val normalSize: Float
) : ScalableTextView(context) {

    override fun onNormalState(currentPosition: Int, nextPosition: Int) {
        super.onNormalState(currentPosition, nextPosition)
        setTextSize(this.normalSize)
        paint.typeface = Typeface.DEFAULT
        paint.isFakeBoldText = false
    }

    override fun onSelectedState(currentPosition: Int, nextPosition: Int) {
        super.onSelectedState(currentPosition, nextPosition)
        setTextSize(this.selectedSize)
        paint.isFakeBoldText = true
        paint.typeface = Typeface.DEFAULT
    }
}
