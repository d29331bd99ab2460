/*
 * Supplies a RecyclerView with a practically endless list of images that cycles through 24 remote
 * URLs. Each bind starts a Glide bitmap load into a GlideImageTarget tied to that holder. It first
 * clears the holder's previous target, so a recycled view does not show a late image from an
 * earlier position. When the bitmap arrives, the target sets the view to half the screen width
 * with a height that keeps the image's aspect ratio. If the load fails, it uses a fixed height
 * instead.
 */
package home

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import app.viewscope.DensityUtils

import layoutbinding.AvatarBinding

import com.bumptech.glide.request.target.CustomTarget as CustomImageTarget
import com.bumptech.glide.request.transition.Transition as ImageTransition

/**
 * 轮播
 */
// The item image of the avatar layout (its root ShapeableImageView).
private val AvatarBinding.ivHead get() = avatarImage

class BannerAdapter2(
    val activity: FragmentActivity
) : RecyclerView.Adapter<BannerAdapter2.ViewHolder>() {

    /**
     * Holds 24 URLs numbered 1 to 24; positions map onto them by modulo.
     */
    private val urls = ArrayList<String>().apply {
        for (i in 1..24) {
            add("https://file.media-host.example/beauty/aliyun-$i.webp")
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Skips the load once the activity is finishing or destroyed, where Glide will not start
        // requests.
        if (activity.isFinishing || activity.isDestroyed) return
        holder.imageTarget?.let { Glide.with(holder.binding.ivHead).clear(it) }
        // Stores the target so the next bind of this holder can clear it. For example, position 25
        // gives 25 % 24 = 1, which loads aliyun-2.
        holder.imageTarget = Glide.with(holder.binding.ivHead)
            .asBitmap()
            .load(urls[position % urls.size])
            .into(GlideImageTarget(holder))
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder = ViewHolder(AvatarBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    /**
     * Reports Int.MAX_VALUE items so scrolling seldom reaches an end, while the images repeat
     * every 24 positions.
     */
    override fun getItemCount(): Int = Int.MAX_VALUE

    private class GlideImageTarget(val holder: ViewHolder) : CustomImageTarget<Bitmap>() {

        override fun onResourceReady(resource: Bitmap, transition: ImageTransition<in Bitmap>?) {
            val imageWidth = resource.width
            val imageHeight = resource.height
            val ivHead = holder.binding.ivHead
            holder.binding.ivHead.layoutParams = ivHead.layoutParams.apply {
                width = (DensityUtils.screenWidth(holder.binding.ivHead.context) / 2)
                // Height keeps the bitmap's ratio at the new width. A 1080×1440 bitmap on a 1080
                // px screen gives width 540 and height 540*1440/1080 = 720. Adapter position 0
                // gets 100 dp extra.
                height = width * imageHeight / imageWidth + (if (holder.bindingAdapterPosition == 0) {
                    DensityUtils.dp(100)
                } else {
                    0
                })
            }
            holder.binding.ivHead.setImageBitmap(resource)
        }

        /**
         * Runs when Glide clears this target, for example from the next bind, so the view drops
         * the old bitmap.
         */
        override fun onLoadCleared(placeholder: Drawable?) {
            holder.binding.ivHead.setImageDrawable(placeholder)
        }

        /**
         * A failed image still gets a half-width, 250 dp tall slot, so the layout does not
         * collapse.
         */
        override fun onLoadFailed(errorDrawable: Drawable?) {
            super.onLoadFailed(errorDrawable)
            val ivHead = holder.binding.ivHead
            holder.binding.ivHead.layoutParams = ivHead.layoutParams.apply {
                width = (DensityUtils.screenWidth(holder.binding.ivHead.context) / 2)
                height = DensityUtils.dp(250)
            }
        }
    }

    inner class ViewHolder(val binding: AvatarBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Last target loaded into this holder; it is null until the first bind.
         */
        var imageTarget: CustomImageTarget<Bitmap>? = null
    }
}
