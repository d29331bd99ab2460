package app.render.batch

/** The animated values of the render layer. */
object Animation {
    /**
     * One value that a batch moves from its start to an end value: [evaluate] gives the value at a
     * fraction of the way, [setter] sets it on a render handle (a GlCommands call).
     */
    class AdditionalAnimationItem<T : Any>(
        private var value: T,
        private val evaluate: (start: T, end: T, fraction: Float) -> T,
        private val setter: (handle: Int, value: T) -> Unit,
    ) {
        private var start: T = value

        /** The value as it stands becomes the start of the next animation. */
        fun captureStart() {
            start = value
        }

        @Suppress("UNCHECKED_CAST")
        fun apply(handle: Int, end: Any, fraction: Float) {
            value = evaluate(start, end as T, fraction)
            setter(handle, value)
        }
    }
}
