/*
 * Holds a feed video's URL and its thumbnail image URL.
 */
package app.util

data class FeedVideoBean(
    val video: String?,
    val videoFirst: String?
)
