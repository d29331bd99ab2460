package app.feed.list

import config.R

/**
 * Uses the 4dp-corner gray shape as the loading placeholder for single images.
 */
internal object ShapePlaceholderLoader : (k7.i_2) -> k7.i_2 {
    override fun invoke(show: k7.i_2): k7.i_2 {
        return show.w0(R.drawable.shape_f1f1f1_4) as k7.i_2
    }
}
