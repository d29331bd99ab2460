package app.widget

/**
 * 上一个点击的位置
 */
data class LastClick(
    internal var parentPosition: Int,
    internal var clickPosition: Int
)
