package com.garrovia.chat.common.extension

import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.view.Gravity
import android.view.View
import android.widget.TextView
import java.util.WeakHashMap

/*
 * Coloured nicknames. The decoration payloads carry `colorNickname` as a list of colour strings
 * ("#FF6A6A", "FF6A6A" or "#80FF6A6A"); the text is drawn with a left-to-right gradient through
 * them (a single colour paints the text in that colour). A null or empty list, or one whose
 * entries are all unparsable, draws the text in the view's own text colour again, so recycled
 * rows never keep the previous user's colours.
 */

/**
 * Shows [nickname] in the [colorLevel] colours.
 *
 * @param bold coloured nicknames are drawn in synthetic bold when true; plain ones never are
 */
fun TextView.setNickname(nickname: CharSequence?, colorLevel: List<String>?, bold: Boolean = true) {
    showColoredText(nickname, colorLevel, bold)
}

/** Shows [nickname] in the [colors] colours; see [setNickname]. */
fun TextView.setNicknameText(nickname: CharSequence?, colors: List<String>?) {
    showColoredText(nickname, colors, bold = true)
}

/** Shows [nickname] in the [color] colours; see [setNickname]. */
fun TextView.setNicknameStyle(nickname: CharSequence?, color: List<String>?) {
    showColoredText(nickname, color, bold = true)
}

/** Shows [nickname] in the [colors] colours; see [setNickname]. */
fun TextView.setNicknameColor(nickname: CharSequence?, colors: List<String>?) {
    showColoredText(nickname, colors, bold = true)
}

/** Shows [nickname] in the [colors] colours; see [setNickname]. */
fun TextView.setColoredNickname(nickname: CharSequence?, colors: List<String>?) {
    showColoredText(nickname, colors, bold = true)
}

/** Shows [value] in the [colors] colours; see [setNickname]. */
fun TextView.setDecoratedText(value: CharSequence?, colors: List<String>?) {
    showColoredText(value, colors, bold = true)
}

/** Shows [name] in the [colors] colours; see [setNickname]. */
fun TextView.setNameText(name: CharSequence?, colors: List<String>?) {
    showColoredText(name, colors, bold = true)
}

/** Shows [value] in the [colors] colours; see [setNickname]. */
fun TextView.setTextWithColor(value: CharSequence?, colors: List<String>?) {
    showColoredText(value, colors, bold = true)
}

/** Shows [nickname] in the [colors] colours; see [setNickname]. */
fun TextView.showNickname(nickname: CharSequence?, colors: List<String>?) {
    showColoredText(nickname, colors, bold = true)
}

/** Shows [value] with a gradient through [colors], e.g. the preview of a coloured-nickname gift. */
fun TextView.setGradientText(value: CharSequence?, colors: List<String>?) {
    showColoredText(value, colors, bold = true)
}

/** Shows [value] with a gradient through [colors]; the same as [setGradientText]. */
fun TextView.setLabel(value: CharSequence?, colors: List<String>?) {
    showColoredText(value, colors, bold = true)
}

/** Views this file turned synthetic bold on for, so only that bold is taken off again. */
private val fakeBoldSetHere = WeakHashMap<TextView, Boolean>()

/** The listener that keeps each view's gradient matched to its laid-out text. */
private val gradientListeners = WeakHashMap<TextView, GradientLayoutListener>()

private fun TextView.showColoredText(value: CharSequence?, colorValues: List<String>?, bold: Boolean) {
    text = value ?: ""
    val colors = parseColors(colorValues)
    val listener = gradientListeners.getOrPut(this) {
        GradientLayoutListener().also { addOnLayoutChangeListener(it) }
    }
    listener.colors = colors
    val wantBold = bold && colors.isNotEmpty()
    if (wantBold) {
        if (!paint.isFakeBoldText) {
            paint.isFakeBoldText = true
            fakeBoldSetHere[this] = true
        }
    } else if (fakeBoldSetHere.remove(this) == true) {
        paint.isFakeBoldText = false
    }
    applyGradient(colors)
}

private fun parseColors(values: List<String>?): IntArray {
    if (values.isNullOrEmpty()) return IntArray(0)
    return values.mapNotNull { raw ->
        val value = raw.trim()
        if (value.isEmpty()) return@mapNotNull null
        try {
            Color.parseColor(if (value.startsWith("#")) value else "#$value")
        } catch (e: IllegalArgumentException) {
            null
        }
    }.toIntArray()
}

/**
 * Sets (or, with no colours, removes) the text shader. The gradient spans the drawn text only,
 * from where the text starts for the view's horizontal gravity to where it ends, in the
 * coordinates the TextView draws its text layout in.
 */
private fun TextView.applyGradient(colors: IntArray) {
    if (colors.isEmpty()) {
        if (paint.shader != null) {
            paint.shader = null
            invalidate()
        }
        return
    }
    val content = text?.toString().orEmpty()
    val textWidth = paint.measureText(content)
    val available = (width - compoundPaddingLeft - compoundPaddingRight).toFloat()
    val drawnWidth = if (available > 0f) minOf(textWidth, available) else textWidth
    val start = if (available > 0f) {
        val absolute = Gravity.getAbsoluteGravity(gravity, layoutDirection) and Gravity.HORIZONTAL_GRAVITY_MASK
        when (absolute) {
            Gravity.CENTER_HORIZONTAL -> (available - drawnWidth) / 2f
            Gravity.RIGHT -> available - drawnWidth
            else -> 0f
        }
    } else {
        0f
    }
    val end = start + drawnWidth.coerceAtLeast(1f)
    val stops = if (colors.size == 1) intArrayOf(colors[0], colors[0]) else colors
    paint.shader = LinearGradient(start, 0f, end, 0f, stops, null, Shader.TileMode.CLAMP)
    invalidate()
}

/** Re-aims the gradient when the view's size changes (wrap_content views change with the text). */
private class GradientLayoutListener : View.OnLayoutChangeListener {
    var colors: IntArray = IntArray(0)

    override fun onLayoutChange(
        v: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int,
    ) {
        if (colors.isEmpty()) return
        if (right - left == oldRight - oldLeft && bottom - top == oldBottom - oldTop) return
        (v as? TextView)?.applyGradient(colors)
    }
}
