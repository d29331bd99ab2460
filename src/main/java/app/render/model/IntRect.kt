package app.render.model

/** A rectangle's edges, read by RectCommand when it runs. */
class IntRect(private val left: Double, private val top: Double, private val right: Double, private val bottom: Double) {
    fun left() = left
    fun top() = top
    fun right() = right
    fun bottom() = bottom
}
