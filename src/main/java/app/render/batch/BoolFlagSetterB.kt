/*
 * Passes the location and captured boolean to setBoolFlagB, encoded as 1 for true and 0 for false.
 */
package app.render.batch

import app.factory.GlCommands
import kotlin.jvm.internal.Lambda

class BoolFlagSetterB(private val flag: Boolean) : Lambda<Unit>(1), Function1<Int, Unit> {
    override fun invoke(location: Int) {
        GlCommands.instance.setBoolFlagB(location, if (flag) 1 else 0)
    }
}
