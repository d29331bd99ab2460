/*
 * Shows numbered common phrases that may carry an image, an audio clip and text, hiding each part
 * the item lacks. The tapped item goes to onItemClick. Each part's visibility is set both ways on
 * every bind, because a recycled row otherwise keeps whatever state the previous item left it in.
 */
package chat.message.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.util.ScreenUtil
import app.viewscope.setOnDebouncedClick
import com.garrovia.chat.common.extension.loadRoundedImage
import com.garrovia.chat.common.net.entity.TopicP2PFemaleBean
import ui.binding.ImageTextBinding

class TopicP2PFemaleAdapter(
    val context: Context,
    val mData: List<TopicP2PFemaleBean>,
    val onItemClick: (TopicP2PFemaleBean) -> Unit = {}
) : RecyclerView.Adapter<TopicP2PFemaleAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: ImageTextBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ImageTextBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(binding)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = mData[position]
        holder.binding.apply {
            // Numbering is 1-based, so position 0 shows "常用语1".
            subtitleText.text ="常用语${position+1}"
            if (item.image.isNullOrEmpty()) {
                iconView.visibility = View.GONE
            } else {
                iconView.visibility = View.VISIBLE
                // ScreenUtil converts the 8 dp corner radius to pixels, so the rounding matches
                // across screen densities.
                iconView.loadRoundedImage(
                    url = item.image,
                    cornerRadius = ScreenUtil.dpToPx(8F),
                )
            }

            // Whether the footer shows depends on audio, but its text comes from duration, so a
            // duration of 5 shows as 5''.
            if (item.audio.isNullOrEmpty()) {
                footerText.visibility = View.GONE
            } else {
                footerText.visibility = View.VISIBLE
                footerText.text = item.duration.toString() + "''"
            }

            if (item.text.isNullOrEmpty()) {
                titleText.visibility = View.GONE
            } else {
                titleText.visibility = View.VISIBLE
                titleText.text = item.text
            }

            holder.itemView.setOnDebouncedClick {
                onItemClick(item)
            }
        }
    }

    override fun getItemCount(): Int = mData.size
}
