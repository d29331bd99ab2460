/*
 * Integer codes for the text, emoji and more input panels.
 */
package app.chat.ui

internal object PanelModes {
    const val PANEL_TEXT = 0
    const val PANEL_EMOJI = 1
    const val PANEL_MORE = 2
}
