package app.render.batch

import app.factory.GlCommands

/**
 * A single shared instance that calls setIntState on any handle it receives.
 */
internal object IntCommand : (Int) -> Unit {
    override fun invoke(handle: Int) {
        GlCommands.gl.setIntState(handle)
    }
}
