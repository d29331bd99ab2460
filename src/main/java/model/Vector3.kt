package model

/** A 3-component vector, read by Vec3SetterA when it runs. */
class Vector3(private val x: Double, private val y: Double, private val z: Double) {
    fun x() = x
    fun y() = y
    fun z() = z
}
