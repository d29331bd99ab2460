/*
 * Converts the vector's x, y and z to Float and passes them with the invoked location to setVec3.
 */
package app.render.batch

import app.factory.GlCommands
import model.Vector3
import kotlin.jvm.internal.Lambda

class Vec3SetterA(private val vector: Vector3) : Lambda<Unit>(1), Function1<Int, Unit> {
    override fun invoke(location: Int) {
        GlCommands.instance.setVec3(
            location,
            vector.x().toFloat(),
            vector.y().toFloat(),
            vector.z().toFloat()
        )
    }
}
