/*
 * Hands an animation level, two captured lists and the flush action's target to the flush action's
 * bridge, which applies them as a group.
 */
package app.render.batch

import kotlin.jvm.internal.Lambda

internal class ApplyGroupAction(
    private val flush: BatchFlushAction,
    private val list: ArrayList<Animation.AdditionalAnimationItem<*>>,
    private val otherList: ArrayList<Any>
) : Lambda<Unit>(1), Function1<Int, Unit> {
    override fun invoke(level: Int) {
        flush.bridge.applyGroup(
            level,
            list,
            otherList,
            flush.target
        )
    }
}
