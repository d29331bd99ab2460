/*
 * A single shared instance that calls setColorInt on any handle it receives.
 */
package app.render.batch

import app.factory.GlCommands

internal object ColorIntCommand : (Int) -> Unit {
    override fun invoke(handle: Int) {
        GlCommands.gl.setColorInt(handle)
    }
}
