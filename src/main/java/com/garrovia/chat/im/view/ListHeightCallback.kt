/*
 * Resizes the fragment's recyclerPanel step by step while the diamond panel shows or hides. Each
 * call is driven by a show flag and an animation fraction.
 */
package com.garrovia.chat.im.view

import androidx.constraintlayout.widget.ConstraintLayout

class ListHeightCallback(val fragment: MessageFragment, val changedHeight: Int) : (Boolean, Float) -> Unit {
    fun updateListHeight(isShowing: Boolean, fraction: Float) {
        // The base height is captured only when the show state flips, so later calls in the same
        // animation keep that base.
        if (fragment.isDiamondShowing != isShowing) {
            fragment.listHeight = fragment.binding.recyclerPanel.height
        }
        fragment.isDiamondShowing = isShowing
        fragment.binding.recyclerPanel.getLayoutParams().apply {
            this as ConstraintLayout.LayoutParams
            // With listHeight 800, changedHeight 200 and fraction 0.5, the height is 800 + 100 =
            // 900.
            height = (fragment.listHeight + changedHeight * fraction).toInt()
            fragment.binding.recyclerPanel.layoutParams = this
            // Scrolls to the newest item only while the panel is showing.
            if (isShowing) {
                fragment.binding.recyclerPanel.scrollToBottom()
            }
        }
    }

    override fun invoke(isShowing: Boolean, fraction: Float) = updateListHeight(isShowing, fraction)
}
