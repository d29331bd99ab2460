/*
 * Caps badge text at 99+; a count of zero or below gives an empty string.
 */
package app.util

fun formatBadgeCount(count: Int): String {
    return when {
        count > 99 -> "99+"
        count > 0 -> "$count"
        else -> ""
    }
}

fun Int.formatBadgeCountOrDefault(): String {
    return formatBadgeCount(this)
}
