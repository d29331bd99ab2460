package com.garrovia.chat.common.extension

import android.graphics.Outline
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.CompoundButton
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

/*
 * View shape, padding and pager helpers. All sizes are in pixels unless a name says otherwise.
 */

/**
 * Clips this view, its background and its children to a rectangle with corners of [radius]
 * pixels; 0 or less removes the clipping again. A CardView keeps its own shape and gets the radius
 * as its card radius instead.
 */
fun View.clipCorners(radius: Int) {
    applyCornerRadius(radius.toFloat())
}

/** Rounds this view's corners to [radius] pixels; see [clipCorners]. */
fun View.setCornerRadius(radius: Int) {
    applyCornerRadius(radius.toFloat())
}

/** Rounds this view's corners to [radius] pixels; see [clipCorners]. */
fun View.setRadius(radius: Int) {
    applyCornerRadius(radius.toFloat())
}

/** Rounds this view's corners to [radius] pixels; see [clipCorners]. */
fun View.setRoundCorner(radius: Int) {
    applyCornerRadius(radius.toFloat())
}

/** Rounds this view's corners to [radius] pixels; see [clipCorners]. */
fun View.setRoundedCorners(radius: Int) {
    applyCornerRadius(radius.toFloat())
}

/** Rounds this view's corners to [radius] pixels; see [clipCorners]. */
fun View.roundCorners(radius: Int) {
    applyCornerRadius(radius.toFloat())
}

private fun View.applyCornerRadius(radius: Float) {
    if (this is CardView) {
        this.radius = radius.coerceAtLeast(0f)
        return
    }
    if (radius <= 0f) {
        outlineProvider = ViewOutlineProvider.BACKGROUND
        clipToOutline = false
        return
    }
    outlineProvider = RoundRectOutline(radius)
    clipToOutline = true
    invalidateOutline()
}

/** A rounded rectangle over the whole view; the outline follows the view's size. */
private class RoundRectOutline(private val radius: Float) : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        outline.setRoundRect(0, 0, view.width, view.height, radius)
    }
}

/**
 * Sets the same padding of [padding] on all four sides. Callers pass the value already converted
 * to pixels (`setPaddingDp(DensityUtils.dpToPx(16))`), so it is used as is.
 */
fun View.setPaddingDp(padding: Int) {
    setPadding(padding, padding, padding, padding)
}

/**
 * The first on/off control (CheckBox, Switch, ToggleButton, ...) in [view]'s hierarchy, searched
 * depth first and including [view] itself.
 *
 * @throws IllegalStateException when the hierarchy has none
 */
fun findSwitch(view: View): CompoundButton =
    findCompoundButton(view) ?: throw IllegalStateException("no CompoundButton inside $view")

private fun findCompoundButton(view: View): CompoundButton? {
    if (view is CompoundButton) return view
    if (view is ViewGroup) {
        for (i in 0 until view.childCount) {
            findCompoundButton(view.getChildAt(i))?.let { return it }
        }
    }
    return null
}

/**
 * The beauty on/off control inside an effects panel: the panel's first [CompoundButton]. A panel
 * class that declares its own beautyCheckBox is read through that member instead.
 */
val View.beautyCheckBox: CompoundButton
    get() = findSwitch(this)

/** Turns off the edge glow/stretch of the pager's internal RecyclerView. */
fun ViewPager2.disableOverScroll() {
    overScrollMode = View.OVER_SCROLL_NEVER
    (getChildAt(0) as? RecyclerView)?.overScrollMode = View.OVER_SCROLL_NEVER
}

/** Stops swiping between pages; pages still change through setCurrentItem (e.g. from tabs). */
fun ViewPager2.disableUserInput() {
    isUserInputEnabled = false
}
