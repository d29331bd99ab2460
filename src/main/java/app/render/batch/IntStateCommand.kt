package app.render.batch

import app.factory.GlCommands

/**
 * A single shared instance that calls setIntStateOnly on any handle it receives.
 */
internal object IntStateCommand : (Int) -> Unit {
    override fun invoke(handle: Int) {
        GlCommands.gl.setIntStateOnly(handle)
    }
}
