/*
 * Passes its stored flag to setBooleanEnable for the handle it receives.
 */
package app.render.batch

import app.factory.GlCommands

internal class BooleanEnableCommand(private val flag: Boolean) : (Int) -> Unit {
    override fun invoke(handle: Int) {
        GlCommands.gl.setBooleanEnable(handle, flag)
    }
}
