/*
 * Shows common-phrase slots in a grid, each bound from a TopicP2PFemaleBean whose image, audio and
 * text parts appear only when non-empty. The bean's state decides which of the audit label, edit
 * icon, divider and add area are visible, and whether the delete icon shows. All taps go to the
 * single onItemClick callback, whose flag tells item taps from delete taps. Item taps also write
 * the 1-based slot number into the bean before the callback runs.
 */
package app.chat.recent

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.GridItemBinding
import com.garrovia.chat.common.extension.loadImage
import com.garrovia.chat.common.net.entity.TopicP2PFemaleBean
import app.util.KeyboardUtils as DisplayUtils
import app.viewscope.onClick

class CommonPhraseAdapter(
    val context: Context,
    val mData: List<TopicP2PFemaleBean>,
    // flag is true when the delete icon was clicked, false for the item itself
    val onItemClick: (bean: TopicP2PFemaleBean, flag: Boolean) -> Unit,
) :
    RecyclerView.Adapter<CommonPhraseAdapter.CommonPhraseViewHolder>() {

    inner class CommonPhraseViewHolder(val binding: GridItemBinding) :
        RecyclerView.ViewHolder(binding.root)

        @SuppressLint("SetTextI18n")
        override fun onBindViewHolder(holder: CommonPhraseViewHolder, position: Int) {

            val bean = mData[position]
            /**
             * The label number is 1-based: position 0 shows the prefix followed by 1.
             */
            val str = "常用语${position + 1}"
            holder.binding.tertiaryText.text = str

            if (bean.image.isNullOrEmpty()) {
                holder.binding.ivIcon.visibility = View.GONE
            } else {
                holder.binding.ivIcon.visibility = View.VISIBLE
                // The image is loaded with DisplayUtils.dpToPx(8f) as the second argument of
                // loadImage.
                holder.binding.ivIcon.loadImage(bean.image, DisplayUtils.dpToPx(8f))
            }

            /**
             * The voice badge shows the duration followed by two apostrophes, e.g. duration 5
             * gives 5''; the audio value itself is only checked for emptiness here.
             */
            if (bean.audio.isNullOrEmpty()) {
                holder.binding.tvVoice.visibility = View.GONE
            } else {
                holder.binding.tvVoice.visibility = View.VISIBLE
                holder.binding.tvVoice.text = "${bean.duration}''"
            }

            if (bean.text.isNullOrEmpty()) {
                holder.binding.tvContent.visibility = View.GONE
            } else {
                holder.binding.tvContent.visibility = View.VISIBLE
                holder.binding.tvContent.text = bean.text
            }

            // state 1: under audit, 3: editable, -1: empty slot for adding
            if (bean.state == 1) {
                holder.binding.tvAudit.visibility = View.VISIBLE
                holder.binding.ivEdit.visibility = View.GONE
                holder.binding.line.visibility = View.VISIBLE
                holder.binding.llAdd.visibility = View.GONE
            } else if (bean.state == 3) {
                holder.binding.tvAudit.visibility = View.GONE
                holder.binding.ivEdit.visibility = View.VISIBLE
                holder.binding.line.visibility = View.VISIBLE
                holder.binding.llAdd.visibility = View.GONE
            } else if (bean.state == -1) {
                holder.binding.llAdd.visibility = View.VISIBLE
                holder.binding.tvAudit.visibility = View.GONE
                holder.binding.ivEdit.visibility = View.GONE
                holder.binding.line.visibility = View.GONE
            }
            /**
             * Kept apart from the state chain: the delete icon shows for every state except the
             * empty slot, including slots under audit.
             */
            holder.binding.ivDelete.visibility = if (bean.state == -1) View.GONE else View.VISIBLE

            holder.itemView.onClick {
                // Taps on a slot under audit are ignored, but its delete icon still reports with
                // flag true.
                if (bean.state == 1) return@onClick
                // Writes into the shared bean so the receiver can read the 1-based slot number;
                // position is the one captured at bind time.
                bean.position = position + 1
                onItemClick(bean, false)
            }

            holder.binding.ivDelete.onClick {
                onItemClick(bean, true)
            }

        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): CommonPhraseViewHolder {
            val binding = GridItemBinding.inflate(LayoutInflater.from(context), parent, false)
            return CommonPhraseViewHolder(binding)
        }

        override fun getItemCount(): Int {
            return mData.size
        }
    }
