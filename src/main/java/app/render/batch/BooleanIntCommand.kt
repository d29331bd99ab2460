/*
 * Passes its stored flag to setBooleanIntState for the handle it receives.
 */
package app.render.batch

import app.factory.GlCommands

internal class BooleanIntCommand(private val flag: Boolean) : (Int) -> Unit {
    override fun invoke(handle: Int) {
        GlCommands.gl.setBooleanIntState(handle, flag)
    }
}
