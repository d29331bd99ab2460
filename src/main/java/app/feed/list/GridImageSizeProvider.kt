package app.feed.list

import app.viewscope.DensityUtils
import com.garrovia.chat.common.base.BaseApplication

class GridImageSizeProvider : Function0<Int> {
    // Width of one cell in a four-column image grid
    override fun invoke(): Int {
        // Both dp insets are converted to pixels before they are subtracted from the screen width.
        val width = DensityUtils.getScreenWidth(BaseApplication.instance) - DensityUtils.dp(24) - DensityUtils.dp(32)
        // Integer division drops the remainder. For example, 1080 px minus 168 px of insets leaves
        // 912, so each cell is 228 px.
        val width2 = width / 4
        return width2
    }
}
