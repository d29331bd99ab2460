/*
 * Passes its stored flag to setBooleanToggle for the handle it receives.
 */
package app.render.batch

import app.factory.GlCommands

internal class BooleanToggleCommand(private val flag: Boolean) : (Int) -> Unit {
    override fun invoke(handle: Int) {
        GlCommands.gl.setBooleanToggle(handle, flag)
    }
}
