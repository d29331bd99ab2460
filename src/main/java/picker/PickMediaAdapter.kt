package picker

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.binding3.SquareImageItemBinding
import app.config.AppResources
import app.user.PickMediaHelper
import app.viewscope.DensityUtils
import app.viewscope.ViewClickUtils
import com.garrovia.chat.common.extension.loadRoundedImage

/**
 * Grid of picked media paths for a post, with a trailing add cell while fewer than [maxCount]
 * items are picked. With [editable] each item shows a delete icon. [onCountChanged] receives the
 * item count after every add or delete.
 */
open class PickMediaAdapter(
    val activity: FragmentActivity,
    val editable: Boolean = false,
    val onCountChanged: (Int) -> Unit = {}
) : RecyclerView.Adapter<PickMediaAdapter.MediaViewHolder>() {

    /** Local paths (or urls) of the picked media, in display order. */
    val items: MutableList<String> = mutableListOf()

    /** Nine pictures, or one for a video; changing it redraws the add cell. */
    var maxCount: Int = 9
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    private val pickHelper by lazy { PickMediaHelper() }

    /** The picker behind the add cell; its results arrive on resultLiveData. */
    fun selector(): PickMediaHelper = pickHelper

    fun addItem(path: String) {
        // Items beyond the limit are dropped, so one result can not overfill the grid.
        if (items.size >= maxCount) return
        items.add(path)
        notifyDataSetChanged()
        onCountChanged(items.size)
    }

    fun removeItem(position: Int) {
        if (position !in items.indices) return
        items.removeAt(position)
        notifyDataSetChanged()
        onCountChanged(items.size)
    }

    inner class MediaViewHolder(val binding: SquareImageItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MediaViewHolder {
        return MediaViewHolder(SquareImageItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: MediaViewHolder, position: Int) {
        val binding = holder.binding
        if (position < items.size) {
            binding.squareImage.scaleType = ImageView.ScaleType.CENTER_CROP
            binding.squareImage.loadRoundedImage(items[position], DensityUtils.dp(4))
            binding.thirdImage.visibility = if (editable) View.VISIBLE else View.GONE
            binding.squareImage.setOnClickListener(null)
            ViewClickUtils.click(binding.thirdImage) {
                removeItem(holder.bindingAdapterPosition)
            }
        } else {
            // 添加按钮
            binding.thirdImage.visibility = View.GONE
            binding.squareImage.scaleType = ImageView.ScaleType.CENTER_INSIDE
            binding.squareImage.setImageResource(AppResources.ImageRes.ic_add_photo)
            ViewClickUtils.click(binding.squareImage) {
                openPicker()
            }
        }
    }

    /**
     * With nothing picked yet the gallery offers pictures and videos; once pictures are picked
     * only more pictures, up to the remaining count.
     */
    private fun openPicker() {
        pickHelper.maxCount = maxCount - items.size
        pickHelper.startPick(activity, false, if (items.isEmpty()) 0 else 1) {}
    }

    override fun getItemCount(): Int {
        return if (items.size < maxCount) items.size + 1 else items.size
    }
}
