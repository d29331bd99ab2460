/*
 * Runs when all panels are hidden. It logs, clears nextMsgHidden and the emoji button's selected
 * state, and shows the topic again. It also sets recyclerPanel's bottom margin back to zero.
 */
package com.garrovia.chat.im.view

import androidx.constraintlayout.widget.ConstraintLayout
import app.log.AppLogger

class HidePanelsCallback(private val messageFragment: MessageFragment) : () -> Unit {
    fun hideAllPanels() {
        AppLogger.logError("MessageFragment", "隐藏所有面板")

        messageFragment.nextMsgHidden = false
        messageFragment.binding.imageEmoji.isSelected = false
        messageFragment.setTopicVisibility(true)

        messageFragment.binding.recyclerPanel.apply {
            // Throws unless recyclerPanel sits in a ConstraintLayout.
            val layoutParams = this.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.bottomMargin = 0
            // Assigning layoutParams back makes the view request a new layout, so the zeroed
            // margin takes effect.
            this.layoutParams = layoutParams
        }
    }

    override fun invoke() = hideAllPanels()
}
