package app.render.batch

import app.factory.GlCommands

/**
 * A single shared instance that calls setViewport on any handle it receives.
 */
internal object ViewportCommand : (Int) -> Unit {
    override fun invoke(handle: Int) {
        GlCommands.gl.setViewport(handle)
    }
}
