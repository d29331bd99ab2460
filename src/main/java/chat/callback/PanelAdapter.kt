package chat.callback

/**
 * A chat message adapter that can close the input panel by scrolling its list to the bottom.
 */
interface PanelAdapter {
    fun hidePanel()
}
