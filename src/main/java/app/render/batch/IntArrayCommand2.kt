package app.render.batch

import app.factory.GlCommands

/**
 * Passes its stored int array to setIntArrayValues for the handle it receives.
 */
internal class IntArrayCommand2(private val values: IntArray) : (Int) -> Unit {
    override fun invoke(handle: Int) {
        GlCommands.gl.setIntArrayValues(handle, values)
    }
}
