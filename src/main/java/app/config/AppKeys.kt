/*
 * Compile-time keys: the crash SDK app id, read by initCrashReport, and the app UUID.
 */
package app.config

object AppKeys {
    const val CRASH_APP_ID = "YOUR_BUGLY_APP_ID"

    const val APP_UUID = "YOUR_APP_UUID"
}
