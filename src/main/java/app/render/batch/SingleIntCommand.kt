package app.render.batch

import app.factory.GlCommands

/**
 * A single shared instance that calls setSingleInt on any handle it receives.
 */
internal object SingleIntCommand : (Int) -> Unit {
    override fun invoke(handle: Int) {
        GlCommands.gl.setSingleInt(handle)
    }
}
