package app.feed.list

import android.widget.ImageView
import app.binding2.FeedHotBinding
import com.garrovia.chat.common.net.entity.FeedHot
import com.garrovia.chat.feed.dialog.FeedHotImagePopup

class HotImageClickHandler(
    private val hot: FeedHot,
    private val binding: FeedHotBinding
) : Function2<ImageView, Int, Unit> {
    override fun invoke(
        view: ImageView,
        position: Int
    ) {
        // The popup gets the whole image list and the tapped position, so it can open on the
        // tapped image.
        FeedHotImagePopup.show(
            view.context,
            hot,
            view,
            binding.imageList,
            position
        )
    }
}
