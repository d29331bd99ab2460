package app.config

import android.app.Application
import com.garrovia.chat.common.base.BaseApplication

/**
 * Application-level setup that runs once, in the main process only: the core start sequence of
 * AppInitializer.
 */
object FeedApi {
    fun needsInit(): Boolean {
        val app = BaseApplication.instance
        return Application.getProcessName() == app.packageName
    }

    fun attach(app: Application) {
        AppInitializer.initCore(app)
        AppInitializer.onAppStart(app)
    }
}
