/*
 * Shows a grid of the user's photos, followed by an add tile for as long as the photo count
 * differs from maxCount. Assigning photos also rebuilds imageUrls, which the full-screen
 * ImagePopup pages through using the same indexes. The adapter never changes its own list:
 * deleting or replacing a photo builds a new list and passes it to viewModel.saveLivePhotos.
 * Tapping a warned photo stores its index in pendingIndex and opens the picker, and replacePhoto
 * later swaps that slot for the picked image.
 */
package chat.photo

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.binding3.SquareImageItemBinding
import app.config.AppResources
import app.ui.editor.EditorViewModel
import app.user.PickMediaHelper
import app.viewscope.ViewClickUtils
import app.viewscope.dp
import com.garrovia.chat.common.base.BaseDialog
import com.garrovia.chat.common.dialog.ImagePopup
import com.garrovia.chat.common.extension.loadRoundedImage
import com.garrovia.chat.common.net.entity.LivePhotoBean

/**
 * 照片列表适配器
 */
class PhotoGridAdapter(
    val activity: FragmentActivity,
    val viewModel: EditorViewModel,
) : RecyclerView.Adapter<PhotoGridAdapter.PhotoViewHolder>() {

    companion object {
        const val TYPE_PHOTO = 1
        const val TYPE_ADD = 2
        private fun onPhotoClick(
            photo: LivePhotoBean,
            adapter: PhotoGridAdapter,
            position: Int,
            holder: PhotoViewHolder,
            it: View
        ) {
            // A warned photo cannot be viewed; tapping it opens the picker to choose a
            // replacement, and it is recorded as the slot to overwrite.
            if (photo.isWarning()) {
                adapter.pendingIndex = position
                adapter.dialog.startFromActivity(
                    adapter.activity,
                    forwardValue2 = 2
                )
            } else {
                ImagePopup.create(
                    it.context, holder.binding.squareImage,
                    adapter.recyclerView,
                    holder.bindingAdapterPosition,
                    adapter.imageUrls,
                    AppResources.IdRes.image_popup
                )
            }
        }

        private fun confirmDelete(
            adapter: PhotoGridAdapter,
            photo: LivePhotoBean,
            it: View
        ) {
            BaseDialog.create(
                it.context, "确定要删除当前照片吗？",
                onConfirm = {
                    val newSource = adapter.photos.toMutableList()
                    val removePosition = adapter.photos.indexOf(photo)
                    if (removePosition > -1) {
                        newSource.removeAt(removePosition)
                        adapter.viewModel.saveLivePhotos(newSource)
                    }
                }
            )
        }

        private fun onAddClick(adapter: PhotoGridAdapter, it: View) {
            adapter.dialog.startFromActivity(
                adapter.activity,
                maxCount = adapter.maxCount - adapter.photos.size,
                forwardValue2 = 1
            )
        }
    }

    private var recyclerView: RecyclerView? = null
    var maxCount = 8

    val imageUrls = mutableListOf<String>()

    /**
     * -1 means that no replacement is pending.
     */
    var pendingIndex = -1

    var photos: List<LivePhotoBean> = mutableListOf()
        set(value) {
            field = value
            imageUrls.clear()
            imageUrls.addAll(value.map { it.photoBig })
        }
    /**
     * The picker helper is created on first use and then shared by the add flow and the replace
     * flow.
     */
    val dialog by lazy { PickMediaHelper() }

    inner class PhotoViewHolder(val binding: SquareImageItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoViewHolder {
        val binding = SquareImageItemBinding.inflate(
            LayoutInflater.from(parent.context)
        )
        return PhotoViewHolder(binding)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // Cleared on detach, so the popup is handed null if it is opened after that.
        this.recyclerView = null
    }

    override fun onBindViewHolder(holder: PhotoViewHolder, position: Int) {
        val binding = holder.binding
        // Indexes below photos.size are photo tiles, and the index just after them is the add
        // tile.
        if (position < photos.size) {
            val photo = photos[position]
            binding.squareImage.scaleType = ImageView.ScaleType.CENTER_CROP
            holder.binding.squareImage.loadRoundedImage(photo.photoBig, 4.dp)
            // The three badges rule each other out: warning shows thirdImage, checking shows
            // titleText, and the delete icon firstImage shows only when neither applies.
            binding.thirdImage.isVisible = photo.isWarning()
            binding.titleText.isVisible = photo.isChecking()
            binding.firstImage.isVisible = !photo.isChecking() && !photo.isWarning()
            ViewClickUtils.singleClick(holder.binding.squareImage) {
                onPhotoClick(photo, this, position, holder, it)

            }
            ViewClickUtils.singleClick(holder.binding.firstImage) {
                confirmDelete(this, photo, it)
            }
        } else if (position == photos.size) {
            // 添加按钮
            binding.firstImage.visibility = View.GONE
            binding.thirdImage.visibility = View.GONE
            binding.titleText.visibility = View.GONE
            binding.squareImage.scaleType = ImageView.ScaleType.CENTER_INSIDE
            holder.binding.squareImage.setImageResource(AppResources.ImageRes.ic_add_photo);
            ViewClickUtils.singleClick(holder.binding.squareImage) {
                onAddClick(this, it)
            }
        }
    }

    fun replacePhoto(data: String) {
        // pendingIndex must still be a valid index into photos; it is reset after saving, so a
        // second result replaces nothing.
        if (pendingIndex >= 0) {
            val newSource = photos.toMutableList()
            newSource.removeAt(pendingIndex)
            newSource.add(pendingIndex, LivePhotoBean(photoBig = data))
            viewModel.saveLivePhotos(newSource)
            pendingIndex = -1
        }
    }

    override fun getItemCount(): Int {
        // With maxCount 8, three photos give four items including the add tile, while eight photos
        // give eight items and no add tile.
        return if (photos.size != maxCount) photos.size + 1 else photos.size
    }
}
