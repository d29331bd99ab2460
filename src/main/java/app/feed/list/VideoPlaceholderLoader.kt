package app.feed.list

import config.R

/**
 * Uses the plain gray shape as the placeholder for a video's first frame.
 */
internal object VideoPlaceholderLoader : (k7.i_2) -> k7.i_2 {
    override fun invoke(show: k7.i_2): k7.i_2 {
        return show.w0(R.drawable.shape_f1f1f1) as k7.i_2
    }
}
