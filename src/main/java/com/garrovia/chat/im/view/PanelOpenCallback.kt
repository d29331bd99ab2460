package com.garrovia.chat.im.view

import com.effective.android.panel.view.panel.PanelView
import g9.a_2
import resources.AppResources
import app.log.AppLogger

/**
 * Runs when a panel opens; the toggle stays selected only for the toggledPanel.
 */
class PanelOpenCallback(private val messageFragment: MessageFragment) : (a_2?) -> Unit {
    fun openPanel(panel: a_2?) {
        AppLogger.logError("MessageFragment", "唤起面板 : $panel")
        messageFragment.setNextMsgHidden(true)

        messageFragment.setTopicVisibilityFor(false)

        // Panels that are not a PanelView leave the toggle's state unchanged.
        if (panel is PanelView) {
            messageFragment.getBindingOf().panelToggle.isSelected =
                panel.id == AppResources.IdRes.toggledPanel
        }
    }

    override fun invoke(panel: a_2?) = openPanel(panel)
}
