package media

import androidx.fragment.app.FragmentActivity
import picker.PickMediaAdapter

/**
 * The picked-images grid of the feedback and report screens: the post grid ([PickMediaAdapter],
 * deletable items and an add cell) holding up to [max] images, under the names its callers use.
 */
class MediaAdapter(activity: FragmentActivity, max: Int = 9) : PickMediaAdapter(activity, editable = true) {
    init {
        maxCount = max
    }

    /** The picker behind the add cell. */
    val picker get() = selector()

    /** The picked local paths, in display order. */
    val paths: List<String> get() = items

    fun addPath(path: String) = addItem(path)
}
