/*
 * Holds one string key constant whose value equals its name.
 */
package app.constant

object LikeKeys {
    const val LIKE_OR_UNLIKE_KEY = "LIKE_OR_UNLIKE_KEY"
}
