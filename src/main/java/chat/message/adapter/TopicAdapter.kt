/*
 * Lists topics as text buttons and reports each tap with the topic and its row position. The label
 * is cut to a length that depends on whether UserManager reports a male user. Each bind writes the
 * label and replaces the click listener.
 */
package chat.message.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.user.UserManager
import app.viewscope.setOnDebouncedClick
import com.garrovia.chat.common.net.entity.TopicBean
import ui.binding.ItemTextButtonBinding

class TopicAdapter(
    val context: Context,
    val mData: List<TopicBean>,
    val onItemClick: (TopicBean, position:Int) -> Unit
) : RecyclerView.Adapter<TopicAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: ItemTextButtonBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemTextButtonBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = mData[position]
        //男性
        if(UserManager.instance.isMale()){
            // A label longer than 8 characters keeps its first 8 plus "…", so a 10-character topic
            // shows 8 characters and the ellipsis; exactly 8 stays whole.
            if(item.content.length>8){
                holder.binding.textButton.text = item.content.substring(0,8)+"…"
            }else{
                holder.binding.textButton.text = item.content
            }
        }else{//女性
            // Without a "]", the limit is 4 characters, so "abcdef" becomes "abcd…".
            if(!item.content.contains("]")){
                if(item.content.length>4){
                    holder.binding.textButton.text = item.content.substring(0,4)+"…"
                }else{
                    holder.binding.textButton.text = item.content
                }
            }else{
                // 保留到第一个"]"之后的4个字符
                val index = item.content.indexOf("]")
                // index+5 keeps everything up to and including the "]" plus the 4 characters after
                // it. For "[ab]cdefgh", index is 3 and the length 10 exceeds 8, so the label is
                // "[ab]cdef…".
                if(item.content.length>index+5){
                    holder.binding.textButton.text = item.content.substring(0,index+5)+"…"
                }else{
                    holder.binding.textButton.text = item.content
                }
            }
        }

        holder.itemView.setOnDebouncedClick {
            // position is the value captured when this row was last bound.
            onItemClick(item, position)
        }
    }

    override fun getItemCount(): Int = mData.size
}
