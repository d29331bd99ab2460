/*
 * Captures a name and a float, then passes them after the invoked location to setFloatParamB.
 */
package app.render.batch

import app.factory.GlCommands
import kotlin.jvm.internal.Lambda

class FloatParamSetterB(private val name: String, private val value: Float) :
    Lambda<Unit>(1), Function1<Int, Unit> {
    override fun invoke(location: Int) {
        GlCommands.instance.setFloatParamB(location, name, value)
    }
}
