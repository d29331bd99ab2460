/*
 * Holds two string keys, a mutable enabled flag that starts true, and Long constants, where
 * TIME_86400 equals ONE_DAY_SECONDS.
 */
package app.constant

object HiTimeConfig {
    const val HI_LAST_TIME_KEY = "HI_LAST_TIME_KEY"
    const val HI_SHOW_COUNT_KEY = "HI_SHOW_COUNT_KEY"
    var enabled: Boolean = true
    const val TIME_172800 = 172800L
    const val TIME_1209600 = 1209600L
    const val TIME_3600 = 3600L
    const val TIME_86400 = 86400L
    const val TIME_604800 = 604800L
    const val ONE_DAY_SECONDS = 86400L
}
