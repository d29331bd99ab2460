/*
 * Fills a RecyclerView with five fixed sample photo entries, each pairing an icon with a label and
 * an ok or bad badge; all three come from the position alone.
 */
package app.chat.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.config.AppResources
import app.ui.binding2.BadgeItemBinding

class PhotoQualityAdapter : RecyclerView.Adapter<PhotoQualityAdapter.PhotoQualityViewHolder>() {
  val iconResIds = listOf(
    AppResources.Icon.img_sample_clear, AppResources.Icon.img_sample_half_body,
    AppResources.Icon.img_sample_blurry, AppResources.Icon.img_sample_exposed,
    AppResources.Icon.img_sample_retouched
  )
  /**
   * Read by the same index as iconResIds, but getItemCount uses iconResIds.size, so both lists
   * must keep the same length and order.
   */
  val labels = listOf("清晰近照", "上半身照", "模糊不清", "过于暴露", "P图过度")

  override fun onBindViewHolder(holder: PhotoQualityViewHolder, position: Int) {
    holder.binding.iconImage.setImageResource(iconResIds[position])
    holder.binding.nameText.text = labels[position]
    // Positions 0 and 1 get the ok badge and positions 2 to 4 get the bad one, so reordering the
    // lists changes which samples are marked acceptable.
    holder.binding.badgeImage.setImageResource(
      if (position < 2) AppResources.Icon.ic_sample_ok else AppResources.Icon.ic_sample_bad
    )
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoQualityViewHolder {
    val binding = BadgeItemBinding.inflate(LayoutInflater.from(parent.context))
    return PhotoQualityViewHolder(binding)
  }

  override fun getItemCount(): Int = iconResIds.size

  inner class PhotoQualityViewHolder(val binding: BadgeItemBinding)
    : RecyclerView.ViewHolder(binding.root)
}
