/*
 * Renders one or two lines in a single TextView as a spannable: the first line is bold with its
 * own size, font and color, and the optional second line follows a line break with its own.
 * Styling is read from the TwoLineTextView XML attributes at construction, and the text is then
 * built by realText. Each setter stores the new line text and rebuilds the whole text. One
 * SpannableStringBuilder is cleared and refilled on every rebuild, and display is capped at two
 * lines.
 */
package com.garrovia.chat.common.view

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import app.config.R

class TwoLineTextView : AppCompatTextView {

    /**
     * Shared by every rebuild, so realText returns this same instance each time.
     */
    private val textSpannableBuilder by lazy(LazyThreadSafetyMode.NONE) { SpannableStringBuilder() }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // A second line that holds its own line breaks is cut off after the second displayed line.
        maxLines = MAX_LINES
        context.obtainStyledAttributes(attrs, R.styleable.TwoLineTextView).run {
            firstLineText = getString(R.styleable.TwoLineTextView_firstLineText)
            firstLineFont = getResourceId(R.styleable.TwoLineTextView_firstLineFont, 0)
            firstLineColor = getColor(R.styleable.TwoLineTextView_firstLineColor, Color.BLACK)
            // getDimension works in pixels, so an unset size falls back to 14 px rather than 14sp,
            // which matches the pixel form of AbsoluteSizeSpan used by Span.
            firstLineSize = getDimension(R.styleable.TwoLineTextView_firstLineSize, defaultSize.toFloat())
            firstLineHeight = getDimension(R.styleable.TwoLineTextView_firstLineHeight, firstLineHeight)
            secondLineText = getString(R.styleable.TwoLineTextView_secondLineText)
            secondLineFont = getResourceId(R.styleable.TwoLineTextView_secondLineFont, 0)
            secondLineColor = getColor(R.styleable.TwoLineTextView_secondLineColor, Color.BLACK)
            secondLineSize =
                getDimension(R.styleable.TwoLineTextView_secondLineSize, defaultSize.toFloat())
            // The TypedArray must be recycled once every attribute has been read.
            recycle()
        }
        // Runs after all fields are filled, so the first text reflects the XML attributes.
        text = realText
    }

    // First line is bold with its own size/font/color; the optional second line follows after a line break.
    private val realText: CharSequence
        get() {
            with(firstLineText) {
                // Without a first line the result is empty, so a second line alone is never shown.
                if (TextUtils.isEmpty(this)) return ""
                // senCount marks where the first line ends; the second line's span starts one line
                // break after it.
                val senCount: Int = this!!.length
                textSpannableBuilder.clear()
                val builder = textSpannableBuilder
                builder.append(firstLineText)
                builder.setSpan(StyleSpan(Typeface.BOLD), 0, senCount, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                builder.setSpan(
                    Span(firstLineSize.toInt(), firstLineFont, firstLineColor),
                    0,
                    senCount,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                if (!TextUtils.isEmpty(secondLineText)) {
                    builder.append(LINE_BREAK)
                        .append(secondLineText)
                    // Example: first line "Ab" and second "xyz" give "Ab\nxyz"; the first spans
                    // cover 0 to 2 and this one 3 to 6.
                    builder.setSpan(
                        Span(secondLineSize.toInt(), secondLineFont, secondLineColor),
                        senCount + LINE_BREAK.length,
                        senCount + LINE_BREAK.length + secondLineText!!.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                return textSpannableBuilder
            }
        }

    fun setLines(firstLine: String?, secondLine: String?) {
        firstLineText = firstLine
        secondLineText = secondLine
        text = realText
    }

    fun setFirstLineText(firstLine: String?) {
        firstLineText = firstLine
        text = realText
    }

    fun setSecondLineText(secondLine: String?) {
        secondLineText = secondLine
        text = realText
    }

    /**
     * Pixel size span that also sets the paint color and, when fontId is non-zero, a font loaded
     * through ResourcesCompat on each draw-state update; colorId already holds a resolved color
     * value, used as is.
     */
    private inner class Span(size: Int, private val fontId: Int, private val colorId: Int) :
        AbsoluteSizeSpan(size) {
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            // Zero is the getResourceId default, meaning no font attribute was given.
            if (fontId != 0) ds.typeface = ResourcesCompat.getFont(context, fontId)
            ds.color = colorId
        }
    }

    private var firstLineText: CharSequence? = null
    private var secondLineText: CharSequence? = null
    private var firstLineSize = 0f
    private var secondLineSize = 14f
    private var firstLineHeight = 14f
    private var firstLineColor = Color.BLACK
    private var secondLineColor = Color.BLACK
    private var firstLineFont = 0
    private var secondLineFont = 0
    private val defaultSize = 14

    companion object {
        private const val LINE_BREAK = "\n"
        private const val MAX_LINES = 2
    }
}
