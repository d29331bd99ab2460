/*
 * Captures one boolean and passes it with the invoked location to setBoolFlagJ.
 */
package app.render.batch

import app.factory.GlCommands
import kotlin.jvm.internal.Lambda

class BoolFlagSetterJ(private val flag: Boolean) : Lambda<Unit>(1), Function1<Int, Unit> {
    override fun invoke(location: Int) {
        GlCommands.instance.setBoolFlagJ(location, flag)
    }
}
