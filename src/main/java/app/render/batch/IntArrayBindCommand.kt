package app.render.batch

import app.factory.GlCommands

/**
 * Passes its stored int array to bindIntArray for the handle it receives.
 */
internal class IntArrayBindCommand(private val values: IntArray) : (Int) -> Unit {
    override fun invoke(handle: Int) {
        GlCommands.gl.bindIntArray(handle, values)
    }
}
