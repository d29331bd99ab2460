/*
 * Passes a location, a name and the three components of an IntRect, each converted to Int, to
 * setColorRange.
 */
package app.render.batch

import app.factory.GlCommands
import model.IntRect
import kotlin.jvm.internal.Lambda

class ColorRangeSetter(private val name: String, private val rect: IntRect) :
    Lambda<Unit>(1), Function1<Int, Unit> {
    override fun invoke(location: Int) {
        // The components go in reverse order: third, then second, then first.
        GlCommands.instance.setColorRange(
            location,
            name,
            rect.third().toInt(),
            rect.second().toInt(),
            rect.first().toInt()
        )
    }
}
