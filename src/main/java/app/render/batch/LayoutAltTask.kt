/*
 * Runs the alternate animation path between two batch targets. It collects animation items for the
 * target, records their start values, and then applies the source state and the collected items at
 * each animation level.
 */
package app.render.batch

import model.BatchTarget
import kotlin.jvm.internal.Lambda

class LayoutAltTask(
    private val bridge: AnimationBridge,
    private val target: BatchTarget,
    private val duration: Long,
    private val source: BatchTarget
) : Lambda<Unit>(1), Function1<Int, Unit> {
    override fun invoke(location: Int) {
        // These are fresh lists for each invocation; collectItems fills both, and the level
        // callback below reads them.
        val additionalParams = ArrayList<Animation.AdditionalAnimationItem<*>>()
        val additionalValues = ArrayList<Any>()
        bridge.collectItems(
            target,
            additionalParams,
            additionalValues
        )

        // The start values are recorded before runAnimationAlt is started.
        bridge.captureStartValues(additionalParams, additionalValues)
        bridge.runAnimationAlt(duration) { level ->
            bridge.applyTargetAlt(level, source)

            bridge.applyItemsAlt(
                level,
                additionalParams,
                additionalValues
            )
        }
    }
}
