/*
 * Sends a stored rectangle's four edges to setRect for the handle it receives.
 */
package app.render.batch

import app.factory.GlCommands
import app.render.model.IntRect

internal class RectCommand(private val rect: IntRect) : (Int) -> Unit {
    override fun invoke(handle: Int) {
        // The edges go in left, top, right, bottom order, each converted with toInt.
        GlCommands.gl.setRect(
            handle,
            rect.left().toInt(),
            rect.top().toInt(),
            rect.right().toInt(),
            rect.bottom().toInt(),
        )
    }
}
