package com.garrovia.chat.common.extension

import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

/*
 * Plain TextView helpers: text with null handling, visibility that follows the text, colours,
 * sizes and compound drawables.
 */

/** Shows [value]; null shows nothing. */
fun TextView.setTextValue(value: CharSequence?) {
    text = value ?: ""
}

/** Shows [value]; null shows nothing. */
fun TextView.bindText(value: CharSequence?) {
    text = value ?: ""
}

/** Shows [title]; null shows nothing. */
fun TextView.setTitle(title: CharSequence?) {
    text = title ?: ""
}

/** Clears the text. */
fun TextView.resetText() {
    text = ""
}

/**
 * Puts the text back into its plain state: regular typeface, no synthetic bold, no scaling, fully
 * opaque. Tab titles call it before applying the look of their new state.
 */
fun TextView.resetState() {
    typeface = Typeface.DEFAULT
    paint.isFakeBoldText = false
    scaleX = 1f
    scaleY = 1f
    alpha = 1f
    invalidate()
}

/** Shows [value] and makes the view visible; null or empty text hides it (GONE). */
fun TextView.setTextOrGone(value: CharSequence?) {
    if (value.isNullOrEmpty()) {
        visibility = View.GONE
    } else {
        text = value
        visibility = View.VISIBLE
    }
}

/** Shows [value] and makes the view visible; null or empty text hides it (GONE). */
fun TextView.setTextOrHide(value: CharSequence?) {
    setTextOrGone(value)
}

/** Sets the text colour from a colour resource. */
fun TextView.setTextColorRes(@ColorRes colorRes: Int) {
    setTextColor(ContextCompat.getColor(context, colorRes))
}

/** Sets the text colour to [color]. */
fun TextView.applyTextColor(@ColorInt color: Int) {
    setTextColor(color)
}

/** Shows [value] at [textSize] pixels. */
fun TextView.setSizedText(value: CharSequence?, textSize: Int) {
    setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
    text = value ?: ""
}

/** Shows [value] at [spSize], a size already converted to pixels (`DensityUtils.spToPx(14f)`). */
fun TextView.setStyledText(value: CharSequence?, spSize: Int) {
    setTextSize(TypedValue.COMPLEX_UNIT_PX, spSize.toFloat())
    text = value ?: ""
}

/** Title look: bold at 16sp. */
fun TextView.styleAsTitle() {
    setTypeface(Typeface.DEFAULT, Typeface.BOLD)
    setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
}

/** Shows the price and makes the view visible; a null or blank price hides it (GONE). */
fun TextView.setPriceText(price: String?) {
    if (price.isNullOrBlank()) {
        visibility = View.GONE
    } else {
        text = price
        visibility = View.VISIBLE
    }
}

/** Puts the drawable [iconRes] above the text (start/end aware); 0 removes it. */
fun TextView.setTopIcon(@DrawableRes iconRes: Int) {
    setCompoundDrawablesRelativeWithIntrinsicBounds(0, iconRes, 0, 0)
}

/** [TextView.setTopIcon] in call form. */
fun setTopDrawable(textView: TextView, @DrawableRes iconRes: Int) {
    textView.setTopIcon(iconRes)
}

/**
 * The heart-beat relation with the other user, as the IM payloads carry it: 1 this user likes the
 * other, 2 the other likes this user, 3 both. The payload parsers swap 1 and 2 when a message is
 * seen from the other side, so the values are always from the viewer's point of view.
 */
private fun heartBeatLabel(status: Int?): String? = when (status) {
    1 -> "已心动"
    2 -> "心动你"
    3 -> "互相心动"
    else -> null
}

/** Shows the heart-beat tag for [status] (see [heartBeatLabel]); any other value hides the view. */
fun TextView.setHeartBeatTag(status: Int?) {
    val label = heartBeatLabel(status)
    if (label == null) {
        visibility = View.GONE
    } else {
        text = label
        visibility = View.VISIBLE
    }
}

/** The same as [setHeartBeatTag]. */
fun TextView.setHeartbeatStatus(status: Int?) {
    setHeartBeatTag(status)
}
