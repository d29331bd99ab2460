package app.render.batch

import app.factory.GlCommands

/**
 * Wraps its single stored int in a new one-element array on each call.
 */
internal class IntArrayCommand(private val value: Int) : (Int) -> Unit {
    override fun invoke(handle: Int) {
        GlCommands.gl.setIntArray(handle, intArrayOf(value))
    }
}
