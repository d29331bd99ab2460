/*
 * Applies its stored flag to a handle, sending 1 for true and 0 for false.
 */
package app.render.batch

import app.factory.GlCommands

internal class BooleanBitCommand(private val flag: Boolean) : (Int) -> Unit {
    override fun invoke(handle: Int) {
        GlCommands.gl.setBooleanBitState(handle, if (flag) 1 else 0)
    }
}
