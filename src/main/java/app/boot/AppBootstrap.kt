package app.boot

import android.app.Application

/**
 * Installed from attachBaseContext, before any ContentProvider or onCreate runs: records when this
 * process started (in seconds, the unit of IM message timestamps).
 */
object AppBootstrap {
    var startTimestamp: Long = 0L
        private set

    fun install(app: Application) {
        startTimestamp = System.currentTimeMillis() / 1000
    }
}
