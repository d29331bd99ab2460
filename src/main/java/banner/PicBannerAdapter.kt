/*
 * Shows Pic items as full-size, center-cropped images in a banner carousel and hands taps back to
 * the caller. onCreateHolder makes one ImageView per page, and onBindView loads each url into it
 * and wires its click to the onClick callback given at construction.
 */
package banner

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.garrovia.chat.common.extension.show
import com.garrovia.chat.common.net.entity.Pic
import com.youth.banner.adapter.BannerAdapter
import res.R
import app.viewscope.clickWithTrigger

class PicBannerAdapter(
    data: List<Pic>?,
    val onClick: (index: Int, bannerView: ImageView) -> Unit
) : BannerAdapter<Pic, PicBannerAdapter.PicViewHolder>(data) {

    class PicViewHolder(var imageView: ImageView) : RecyclerView.ViewHolder(imageView)

    override fun onBindView(holder: PicViewHolder?, data: Pic?, position: Int, size: Int) {
        holder?.imageView?.show(data?.url) {
            placeholder(R.drawable.shape_f1f1f1_12)
        }
        /**
         * The click is set on the ImageView, which is also the holder's root view, so the cast in
         * the handler holds. A null item ignores the tap.
         */
        holder?.imageView?.clickWithTrigger(false) { view: View ->
            data?.let {
                onClick(position, view as ImageView)
            }
        }
    }

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): PicViewHolder {
        val imageView = ImageView(parent?.context)
        imageView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        return PicViewHolder(imageView)
    }
}
