/*
 * Holds a float array and passes that same array reference with the location to setFloatArrayA.
 */
package app.render.batch

import app.factory.GlCommands
import kotlin.jvm.internal.Lambda

class FloatArraySetterA(private val values: FloatArray) : Lambda<Unit>(1), Function1<Int, Unit> {
    override fun invoke(location: Int) {
        GlCommands.instance.setFloatArrayA(location, values)
    }
}
