package model

/** Four doubles (a colour's components) handed to the render commands; ColorRangeSetter reads the first three. */
class IntRect(private val first: Double, private val second: Double, private val third: Double, private val fourth: Double) {
    fun first() = first
    fun second() = second
    fun third() = third

    /** The four components in order, as the makeup params carry a colour. */
    fun toList() = listOf(first, second, third, fourth)

    fun m() = doubleArrayOf(first, second, third, fourth)
}
