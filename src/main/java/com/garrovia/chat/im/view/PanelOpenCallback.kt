/*
 * Runs when a panel opens. It logs the panel, sets nextMsgHidden and hides the topic. It marks the
 * emoji button selected only when the opened panel is the toggled panel.
 */
package com.garrovia.chat.im.view

import com.effective.android.panel.view.panel.PanelView
import com.effective.android.panel.view.panel.IPanelView
import resources.AppResources
import app.log.AppLogger

class PanelOpenCallback(private val messageFragment: MessageFragment) : (IPanelView?) -> Unit {
    fun openPanel(panel: IPanelView?) {
        AppLogger.logError("MessageFragment", "唤起面板 : $panel")
        messageFragment.nextMsgHidden = true

        messageFragment.setTopicVisibility(false)

        // Panels that are not a PanelView leave the emoji button's selected state unchanged.
        if (panel is PanelView) {
            messageFragment.binding.imageEmoji.isSelected =
                panel.id == AppResources.IdRes.toggledPanel
        }
    }

    override fun invoke(panel: IPanelView?) = openPanel(panel)
}
