/*
 * Captures one int and passes it with the invoked location to setIntA.
 */
package app.render.batch

import app.factory.GlCommands
import kotlin.jvm.internal.Lambda

class IntSetterA(private val value: Int) : Lambda<Unit>(1), Function1<Int, Unit> {
    override fun invoke(location: Int) {
        GlCommands.instance.setIntA(location, value)
    }
}
