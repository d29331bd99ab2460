/*
 * Sends the stored index and two floats to setFloatPair when invoked with no argument.
 */
package app.render.batch

import app.factory.GlCommands
import kotlin.jvm.internal.Lambda

class ThreeFloatTask(
    private val index: Int,
    private val x: Float,
    private val y: Float
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        GlCommands.instance.setFloatPair(index, x, y)
    }
}
