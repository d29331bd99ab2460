/*
 * Passes its stored flag to setBooleanStateValue for the handle it receives.
 */
package app.render.batch

import app.factory.GlCommands

internal class BooleanStateCommand(private val flag: Boolean) : (Int) -> Unit {
    override fun invoke(handle: Int) {
        GlCommands.gl.setBooleanStateValue(handle, flag)
    }
}
