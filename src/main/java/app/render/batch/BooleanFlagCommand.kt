/*
 * Passes its stored flag to setBooleanFlag for the handle it receives.
 */
package app.render.batch

import app.factory.GlCommands

internal class BooleanFlagCommand(private val flag: Boolean) : (Int) -> Unit {
    override fun invoke(handle: Int) {
        GlCommands.gl.setBooleanFlag(handle, flag)
    }
}
