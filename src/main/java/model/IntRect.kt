package model

/** Four doubles (a colour's components) handed to the render commands; ColorRangeSetter reads the first three. */
class IntRect(private val first: Double, private val second: Double, private val third: Double, private val fourth: Double) {
    fun first() = first
    fun second() = second
    fun third() = third
}
