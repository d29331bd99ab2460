/*
 * Holds one module-internal string key, "music_time", as a compile-time constant.
 */
package app.features2

internal object MusicConstants {
    /**
     * 开唱时长
     */
    const val MUSIC_TIME = "music_time"
}
