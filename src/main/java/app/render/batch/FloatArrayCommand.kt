/*
 * Passes its stored float array to setFloatArray for the handle it receives.
 */
package app.render.batch

import app.factory.GlCommands

internal class FloatArrayCommand(private val values: FloatArray) : (Int) -> Unit {
    override fun invoke(handle: Int) {
        GlCommands.gl.setFloatArray(handle, values)
    }
}
