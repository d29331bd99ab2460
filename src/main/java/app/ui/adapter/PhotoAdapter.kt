/*
 * Shows a fixed list of pictures as rounded square thumbnails and reports each tap with the tapped
 * ImageView and its position. The list comes only from the constructor, and nothing here replaces
 * it.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.config.AppResources
import app.ui.binding2.SquareImagePairBinding
import app.viewscope.DensityUtils
import com.garrovia.chat.common.extension.loadImage
import com.garrovia.chat.common.net.entity.Pic

class PhotoAdapter(val list: List<Pic>, val onClick: (imageView: ImageView, position: Int) -> Unit) :
    RecyclerView.Adapter<PhotoAdapter.PhotoViewHolder>() {
    inner class PhotoViewHolder(val binding: SquareImagePairBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: PhotoViewHolder, position: Int) {
        val imageAlias = holder.binding.imageView
        /**
         * The foreground, scale type and image are all set again on every bind, so a recycled
         * holder never keeps another row's look.
         */
        imageAlias.foreground = ContextCompat.getDrawable(imageAlias.context, AppResources.R.fg_photo)
        imageAlias.scaleType = ImageView.ScaleType.CENTER_CROP
        /**
         * Loads the small picture with 8dp rounded corners and shows the placeholder shape until
         * the image arrives.
         */
        imageAlias.loadImage(
            list[position].smallPic,
            cornerRadius = DensityUtils.dp(8)
        ) {
            placeholder(AppResources.R.shape_f1f1f1_8)
        }
        /**
         * The ImageView itself is passed, so the caller can work with the exact view that was
         * tapped.
         */
        imageAlias.setOnClickListener { onClick.invoke(imageAlias, position) }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoViewHolder {
        val binding = SquareImagePairBinding.inflate(LayoutInflater.from(parent.context), parent,  false)
        return PhotoViewHolder(binding)
    }

    override fun getItemCount() = list.size

}
