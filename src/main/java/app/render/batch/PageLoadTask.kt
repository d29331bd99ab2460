package app.render.batch

import java.util.concurrent.CountDownLatch

/**
 * Loads one named entry, then releases one latch count.
 */
class PageLoadTask(
    private val name: String,
    private val bridge: AnimationBridge,
    private val latch: CountDownLatch
) : Runnable {
    override fun run() {
        try {
            bridge.load(name)
        } finally {
            // Runs whether load returns normally or throws, so the latch is always counted down.
            latch.countDown()
        }
    }
}
