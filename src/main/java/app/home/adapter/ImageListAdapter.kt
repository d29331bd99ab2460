/*
 * Shows a list of images. An entry that is a UserPic has its url loaded, and any other entry has
 * its string form loaded as the image source. A null list shows no items.
 */
package app.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.SingleImageBinding
import app.viewscope.dp
import com.garrovia.chat.common.extension.loadImage
import com.garrovia.chat.common.extension.roundCorners
import com.garrovia.chat.common.net.entity.UserPic

class ImageListAdapter(val items: List<Any?>?) :
    RecyclerView.Adapter<ImageListAdapter.ImageViewHolder>() {

    inner class ImageViewHolder(val binding: SingleImageBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Corners are rounded once per holder at creation, so recycled holders keep them without
         * extra work in onBindViewHolder.
         */
        init {
            binding.imageView.roundCorners(4.dp)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ImageViewHolder {
        val binding = SingleImageBinding.inflate(LayoutInflater.from(parent.context))
        return ImageViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        val item = items?.get(position)
        if (item is UserPic) {
            holder.binding.imageView.loadImage(item.url)
        } else {
            // A null entry reaches this branch and is loaded as the string "null", since Kotlin's
            // toString on a null receiver returns that.
            holder.binding.imageView.loadImage(item.toString())
        }
    }

    override fun getItemCount(): Int = items?.size ?: 0

}
