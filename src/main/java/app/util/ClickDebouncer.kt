package app.util

/**
 * Remembers the last clicked view id and when it was clicked, so a repeated click on the same view
 * inside the window can be dropped.
 */
object ClickDebouncer {

    private const val DEBOUNCE_INTERVAL_MS = 600L

    private var lastViewId: Int? = null
    private var lastClickTime = 0L

    /** True while the window after the last recorded click is still open. */
    @Synchronized
    fun isDebouncing(): Boolean = System.currentTimeMillis() - lastClickTime <= DEBOUNCE_INTERVAL_MS

    @Synchronized
    fun lastViewId(): Int? = lastViewId

    @Synchronized
    fun recordViewId(id: Int?) {
        lastViewId = id
        lastClickTime = System.currentTimeMillis()
    }
}
