package titleview

/** Tab title scaling: its listener hears a title become selected or normal and the scroll between tabs. */
class ScaleTextHelper {
    interface OnStateChangeListener {
        fun onSelected(leftIndex: Int, rightIndex: Int)

        fun onNormal(leftIndex: Int, rightIndex: Int)

        fun onScroll(currentIndex: Int, targetIndex: Int, positionOffset: Float, positionOffsetPixels: Boolean)

        fun onScrollEnd(currentIndex: Int, targetIndex: Int, positionOffset: Float, positionOffsetPixels: Boolean)
    }
}
