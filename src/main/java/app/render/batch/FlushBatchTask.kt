/*
 * When invoked, the task fills two fresh lists with the target's pending commands and buffers. It
 * flushes them through the bridge and schedules a dispatch with the stored value. Later, the
 * scheduled inner action passes its own handle, the same two lists and the outer task's flag to
 * dispatchCommand. Each invocation builds new lists, so every scheduled dispatch keeps its own
 * batch.
 */
package app.render.batch

import model.BatchTarget

/** Collects the target's pending commands and schedules them to be dispatched for a handle. */
internal class FlushBatchTask(
    private val bridge: AnimationBridge,
    private val target: BatchTarget,
    private val value: Long,
    private val flag: Boolean?,
) : (Int) -> Unit {
    override fun invoke(handle: Int) {
        val commands = ArrayList<Any>()
        val buffers = ArrayList<Any>()
        bridge.collectCommands(target, commands, buffers)
        bridge.flushPending(commands, buffers)
        bridge.scheduleFlush(value, DispatchAction(commands, buffers))
    }

    private inner class DispatchAction(
        private val commands: ArrayList<Any>,
        private val buffers: ArrayList<Any>,
    ) : (Int) -> Unit {
        override fun invoke(handle: Int) {
            bridge.dispatchCommand(handle, commands, buffers, this@FlushBatchTask.flag)
        }
    }
}
