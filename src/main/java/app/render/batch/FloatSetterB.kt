/*
 * Captures one float and passes it with the invoked location to setFloatB.
 */
package app.render.batch

import app.factory.GlCommands
import kotlin.jvm.internal.Lambda

class FloatSetterB(private val value: Float) : Lambda<Unit>(1), Function1<Int, Unit> {
    override fun invoke(location: Int) {
        GlCommands.instance.setFloatB(location, value)
    }
}
