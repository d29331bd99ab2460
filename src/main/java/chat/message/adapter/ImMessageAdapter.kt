/*
 * Shows a list of ImMessageInfo items as rows, each with one line of text built from the item's
 * customBean and an icon loaded through GlideUtils; inflated holders are reused across positions
 * and the row count follows mData's size.
 */
package chat.message.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garrovia.chat.common.net.entity.ImMessageInfo
import glide.GlideUtils
import ui.binding.ItemMenuBinding

class ImMessageAdapter(
    val context: Context,
    val mData: List<ImMessageInfo>,
) : RecyclerView.Adapter<ImMessageAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: ItemMenuBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemMenuBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Every position gets text and an image.
        if(position in mData.indices){
            val item = mData[position]
            // The prefix depends only on isSelf, so sent and received items differ just in this
            // leading text.
            val prefix = if(item.isSelf){
                "送ta"
            }else{
                "送你"
            }
            val number = item.customBean?.count
            val presentName = item.customBean?.title
            // 设置礼物信息
            val giftText = "${prefix}${number}个[${presentName}]"
            holder.binding.textValue.text = giftText
            GlideUtils.loadDrawable(holder.binding.imageIcon,item.customBean?.image)

        }

    }

    override fun getItemCount(): Int = mData.size
}
