/*
 * Holds a single string key constant whose value equals its name.
 */
package app.constant

object EffectsKeys {
    const val EFFECTS_CACHE_KEY = "EFFECTS_CACHE_KEY"
}
