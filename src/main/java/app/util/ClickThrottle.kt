/*
 * Debounces taps with one timestamp shared by both methods under the object's lock. A tap within
 * the interval of the last accepted tap counts as rapid and leaves the timestamp unchanged.
 */
package app.util

/**
 * 防抖动
 */
object ClickThrottle {

    private var lastClickTime = 0L

    private const val DEBOUNCE_INTERVAL_MS = 600

    var badgeCount: Int? = 0

    @Synchronized
    fun isRapidClick(): Boolean {
        val currentTime = System.currentTimeMillis()
        // The check is inclusive, so a tap exactly 600 ms later is still rapid.
        val isRapidClick = currentTime - lastClickTime <= DEBOUNCE_INTERVAL_MS
        if (!isRapidClick) {
            lastClickTime = currentTime
        }
        return isRapidClick
    }

    @Synchronized
    fun isRapidClickWithin(ms: Long): Boolean {
        val currentTime = System.currentTimeMillis()
        val isRapidClick = currentTime - lastClickTime <= ms
        if (!isRapidClick) {
            lastClickTime = currentTime
        }
        return isRapidClick
    }

}
