package threading

import android.os.Looper
import threadpool.executeCached

/** Runs a task on the app's cached thread pool (threadpool/ThreadPoolManager.kt), for web.view.WebViewUrlReader. */
object BackgroundExecutor {
    @JvmStatic
    fun execute(runnable: Runnable) = executeCached(runnable)
}

/** Tells whether the caller is on the main thread, for web.view.WebViewUrlReader. */
object ProcessChecker {
    @JvmStatic
    fun isMainThread(): Boolean = Looper.myLooper() == Looper.getMainLooper()
}
