/*
 * Shows a grid of square photo cells, each pairing a photo with a video badge. Entries are either
 * UserPic values, whose url and isVideo flag are used, or any other value, loaded by its string
 * form. Tapping a photo opens ImagePopup over recyclerView with the URL list of all entries and
 * the tapped position, tagged with userId.
 */
package app.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.home.R
import app.ui.binding.ImagePairBinding
import app.viewscope.dpToPx
import app.viewscope.screenWidth
import app.viewscope.setOnClick
import com.garrovia.chat.common.dialog.ImagePopup
import com.garrovia.chat.common.extension.loadImage
import com.garrovia.chat.common.extension.roundCorners
import com.garrovia.chat.common.net.entity.UserPic

// The photo is the image with the id sh (passed to ImagePopup below), the other one the video badge.
private val ImagePairBinding.photoIv get() = imageTwo
private val ImagePairBinding.ivVideo get() = imageOne

class PicGridAdapter(
    val recyclerView: RecyclerView,
    val list: List<Any>,
    val userId: String? = null,
    val corner: Int = 0,
) : RecyclerView.Adapter<PicGridAdapter.PicViewHolder>() {

    inner class PicViewHolder(val binding: ImagePairBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            // A positive corner is used as given; zero or below falls back to dpToPx(4f).
            val cornerRadius = if (corner > 0) corner else binding.root.context.dpToPx(4f)
            binding.photoIv.roundCorners(cornerRadius)
            binding.photoIv.layoutParams.apply {
                // Each photo is a square 0.1707 times the screen width, truncated, e.g. a width of
                // 1080 gives 184.
                val w = binding.root.context.screenWidth.times(0.1707f).toInt()
                width = w
                height = w
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PicViewHolder {
        val binding = ImagePairBinding.inflate(LayoutInflater.from(parent.context))
        return PicViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PicViewHolder, position: Int) {
        val item = list[position]
        val photoIv = holder.binding.photoIv
        val ivVideo = holder.binding.ivVideo
        val picList: List<String?>
        if (item is UserPic) {
            photoIv.loadImage(item.url)
            // The URL list is built from the whole list in its order, so the tapped position
            // points to the same photo in the popup.
            picList = list.map { (it as UserPic).url }
            // The badge shows only when isVideo is 1; non-UserPic entries never show it.
            ivVideo.isVisible = item.isVideo == 1
        } else {
            photoIv.loadImage(item.toString())
            picList = list.map { it.toString() }
            ivVideo.isVisible = false
        }
        photoIv.setOnClick { view ->
            ImagePopup.create(view.context, holder.binding.photoIv, recyclerView, position, picList, R.drawable.sh)
                .uid = userId
        }
    }

    override fun getItemCount(): Int = list.size

}
