package app.user

import android.app.Application
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * Libraries that need no user consent, set up in AppInitializer.initCore on every start.
 */
object SdkInitializer {

    fun init(context: Application) {
        // Observers stay active in the background, so events posted while the app is hidden
        // (IM connection, calls, logout) still reach them; the bus keeps its keys until the
        // process ends.
        LiveEventBus.config()
            .setContext(context)
            .lifecycleObserverAlwaysActive(true)
            .autoClear(false)
    }
}
