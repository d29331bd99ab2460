package threadpool

import java.util.concurrent.ExecutorService

/**
 * Object access to the shared executors declared at top level in ThreadPoolManager.kt, for
 * callers written as ThreadPoolManager.getCachedThreadPool().execute { }.
 */
object ThreadPoolManager {

    /** The shared pool of 5 worker threads named "CachedThreadPool-n"; extra tasks queue. */
    @JvmStatic
    fun getCachedThreadPool(): ExecutorService = getDefaultExecutor()

    /** One worker thread, so tasks run one at a time in submission order. */
    @JvmStatic
    fun getSingleThreadPool(): ExecutorService = getSingleThreadExecutor()
}
