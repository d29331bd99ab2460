/*
 * Shows banner thumbnails and marks the selected one with a single shared background Drawable. A
 * tap makes that banner the selected one, rebinds every row and then reports the position through
 * action. Banners that carry a bgVideo show an extra view.
 */
package detail.vm

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.config.AppResources
import app.ui.binding.ImagePairBinding2
import app.viewscope.DensityUtils
import com.garrovia.chat.common.extension.loadImage
import com.garrovia.chat.common.net.entity.UserDetailBanner

class BannerAdapter2(
    val context: Context,
    val list: List<UserDetailBanner>,
    val action: (position: Int) -> Unit
) : RecyclerView.Adapter<BannerAdapter2.BannerViewHolder>() {
    /**
     * Index of the highlighted banner. It starts at 0 and changes on a tap here or when it is set
     * from outside.
     */
    var selectedPosition = 0

    // 始终使用同一个背景Drawable引用
    private val selectedBackground = ContextCompat.getDrawable(context, AppResources.R.bg_banner_selected)

    override fun onBindViewHolder(holder: BannerViewHolder, position: Int) {
        holder.binding.action1.loadImage(
            list[position].image,
            cornerRadius = DensityUtils.dp(4)
        )
        val bgVideo = list[position].bgVideo
        // The second view shows only when the banner has a non-empty bgVideo.
        holder.binding.action2.isVisible = !bgVideo.isNullOrEmpty()

        // 每次bindViewHolder都reset background
        holder.binding.root.background = if (position == selectedPosition) selectedBackground else null

        holder.binding.root.setOnClickListener {
            // Rebinding the whole list clears the old highlight before action runs. For example,
            // tapping 3 while 1 is selected removes the background from 1 and paints it on 3.
            selectedPosition = position
            notifyDataSetChanged()
            action.invoke(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val binding = ImagePairBinding2.inflate(LayoutInflater.from(context), parent, false)
        return BannerViewHolder(binding)
    }

    override fun getItemCount() = list.size

    class BannerViewHolder(val binding: ImagePairBinding2) : RecyclerView.ViewHolder(binding.root)
}
