/*
 * Passes its stored float to setFloatState for the handle it receives.
 */
package app.render.batch

import app.factory.GlCommands

internal class FloatStateCommand(private val value: Float) : (Int) -> Unit {
    override fun invoke(handle: Int) {
        GlCommands.gl.setFloatState(handle, value)
    }
}
