/*
 * A panel-state listener that ignores every event: invoke forwards the panel, keyboard flag and
 * four sizes to onPanelStateChanged, which reads none of them and returns Unit.
 */
package com.garrovia.chat.im.view

import com.effective.android.panel.view.panel.IPanelView as a_2

object EmptyPanelCallback : (a_2?, Boolean, Int, Int, Int, Int) -> Unit {
    fun onPanelStateChanged(
        panel: a_2?,
        isKeyboard: Boolean,
        previousHeight: Int,
        currentHeight: Int,
        width: Int,
        height: Int,
    ) = Unit

    override fun invoke(
        panel: a_2?,
        isKeyboard: Boolean,
        previousHeight: Int,
        currentHeight: Int,
        width: Int,
        height: Int,
    ) = onPanelStateChanged(panel, isKeyboard, previousHeight, currentHeight, width, height)
}
