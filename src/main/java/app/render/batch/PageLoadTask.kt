/*
 * Loads the named resource through the bridge and then counts down the latch, so threads waiting
 * on it resume after the load returns.
 */
package app.render.batch

import java.util.concurrent.CountDownLatch

class PageLoadTask(
    private val name: String,
    private val bridge: AnimationBridge,
    private val latch: CountDownLatch
) : Runnable {
    override fun run() {
        bridge.load(name)
        latch.countDown()
    }
}
