/*
 * Animates between two batch targets. It gathers animation items for the target, records their
 * start values, and then applies the source state and those items at each level of the animation.
 */
package app.render.batch

import model.BatchTarget
import kotlin.jvm.internal.Lambda

class LayoutTask(
    private val bridge: AnimationBridge,
    private val target: BatchTarget,
    private val duration: Long,
    private val source: BatchTarget
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        // These are fresh lists for each call; collectItems fills them, and the level callback
        // reuses the same instances every time it runs.
        val additionalParams = ArrayList<Animation.AdditionalAnimationItem<*>>()
        val additionalValues = ArrayList<Any>()
        bridge.collectItems(
            target,
            additionalParams,
            additionalValues
        )

        // The start values are captured once, before runAnimation begins.
        bridge.captureStartValues(additionalParams, additionalValues)

        bridge.runAnimation(duration) { level ->
            bridge.applyTarget(level, source)

            bridge.applyItems(
                level,
                additionalParams,
                additionalValues
            )
        }
    }
}
