package app.render.batch

import model.BatchTarget

/** Collects the target's pending commands and schedules them to be applied as a group. */
internal class BatchFlushAction(
    val bridge: AnimationBridge,
    val target: BatchTarget,
    val value: Long,
    val flag: Boolean?,
) : () -> Unit {
    /**
     * Fresh lists per call keep each scheduled group separate from later flushes.
     */
    override fun invoke() {
        val commands = ArrayList<Animation.AdditionalAnimationItem<*>>()
        val buffers = ArrayList<Any>()
        bridge.collectCommands(target, commands, buffers)
        bridge.flushPending(commands, buffers)
        // The group action receives this instance along with the collected lists.
        bridge.scheduleTask(value, ApplyGroupAction(this, commands, buffers))
    }
}
