/*
 * Lists ImZenraRioResponse entries as UserCardBinding rows with avatar and nickname, and shows
 * nameText with the item's degree only when one is present. A tapped row passes its item to
 * onItemClick. The adapter keeps the caller's list object, and getItemCount reads its current
 * size.
 */
package app.chat.list

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.UserCardBinding
import app.viewscope.ViewClickUtils
import com.garrovia.chat.common.net.entity.ImZenraRioResponse

/**
 * 密友适配器
 */
class ZenraRioAdapter(
    private val context: Context,
    private val data: MutableList<ImZenraRioResponse>,
    val onItemClick: (ImZenraRioResponse) -> Unit = {}
) : RecyclerView.Adapter<ZenraRioAdapter.ZenraRioViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ZenraRioViewHolder {
        val binding = UserCardBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        )

        return ZenraRioViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ZenraRioViewHolder, position: Int) {

        val item = data[position]

        holder.binding.portraitView.setUrls(item.avatar,"")

        holder.binding.subText.text = item.nickname

        // Both branches set visibility because holders are recycled: without the else, a row with
        // no degree would keep the label of an earlier item. For example, a degree of 3 shows "3",
        // while null hides the label.
        if (item.degree != null){
            holder.binding.nameText.text = item.degree.toString()
            holder.binding.nameText.isVisible = true
        }else{
            holder.binding.nameText.isVisible = false
        }

        bindItemClick(item, holder)

    }

    fun bindItemClick(item: ImZenraRioResponse, holder: ZenraRioViewHolder) {
        // Set again on each bind, so a reused holder reports the item now bound to it.
        ViewClickUtils.setOnClick(holder.itemView) { onItemClick.invoke(item) }
    }

    override fun getItemCount() = data.size

    inner class ZenraRioViewHolder(
        val binding: UserCardBinding
    ) : RecyclerView.ViewHolder(binding.root)

}
