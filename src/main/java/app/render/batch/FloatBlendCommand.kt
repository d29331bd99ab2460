/*
 * Passes its stored float to setFloatBlend for the handle it receives.
 */
package app.render.batch

import app.factory.GlCommands

internal class FloatBlendCommand(private val value: Float) : (Int) -> Unit {
    override fun invoke(handle: Int) {
        GlCommands.gl.setFloatBlend(handle, value)
    }
}
