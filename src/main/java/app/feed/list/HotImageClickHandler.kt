/*
 * Handles a tap on one image of a hot feed item by showing the image popup from the tapped view,
 * passing the item, the binding's photo list and the tapped index.
 */
package app.feed.list

import android.widget.ImageView
import app.binding2.HotImagesBinding
import com.garrovia.chat.common.net.entity.FeedHot
import com.garrovia.chat.feed.dialog.FeedHotImagePopup

class HotImageClickHandler(
    private val hot: FeedHot,
    private val binding: HotImagesBinding
) : Function2<ImageView, Int, Unit> {
    override fun invoke(
        view: ImageView,
        position: Int
    ) {
        FeedHotImagePopup.showPopup(
            view.context,
            hot,
            view,
            binding.photoList,
            position
        )
    }
}
