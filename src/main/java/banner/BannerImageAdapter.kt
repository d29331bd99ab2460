/*
 * Shows BannerBean items as center-cropped images in a banner carousel and routes taps to their
 * link. onCreateHolder builds one bare ImageView per page, and onBindView loads imgUrl into it and
 * attaches the click handler. smallBanner is fixed at construction and decides both the side
 * padding and the dp value passed to the image loader.
 */
package banner

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.garrovia.chat.common.extension.show
import com.garrovia.chat.common.net.entity.BannerBean
import com.youth.banner.adapter.BannerAdapter
import com.google.gson.JsonObject
import res.R
import app.user.Router
import app.viewscope.DensityUtils
import app.viewscope.clickWithTrigger

class BannerImageAdapter(
    data: List<BannerBean>?,
    val smallBanner: Boolean = false
) : BannerAdapter<BannerBean, BannerImageAdapter.BannerImageViewHolder>(data) {

    class BannerImageViewHolder(var imageView: ImageView) : RecyclerView.ViewHolder(imageView)

    override fun onBindView(holder: BannerImageViewHolder?, data: BannerBean?, position: Int, size: Int) {
        holder?.imageView?.show(data?.imgUrl, DensityUtils.dp2px(if (smallBanner) 8 else 12)) {
            placeholder(R.drawable.shape_f1f1f1_12)
        }
        holder?.itemView?.clickWithTrigger(false) { view: View ->
            val navigationBar = data?.navigationBar?.let {
                // This is true only when the field is exactly 1; null or any other value gives
                // false. The flag sent is inverted, so a value of 1 dispatches
                // navigationBar=false.
                it == 1
            }?: false
            // Without a linkUrl the tap does nothing.
            data?.linkUrl?.let {
                Router.dispatch(
                    it,
                    JsonObject().apply { addProperty("navigationBar", !navigationBar) }
                )
            }
        }
    }

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): BannerImageViewHolder {
        val imageView = ImageView(parent?.context)
        imageView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // Only large banners get 16 dp side padding, and their top and bottom padding stay as they
        // were.
        if (!smallBanner) {
            imageView.setPadding(DensityUtils.dp2px(16), imageView.paddingTop, DensityUtils.dp2px(16), imageView.paddingBottom)
        }
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        return BannerImageViewHolder(imageView)
    }
}
