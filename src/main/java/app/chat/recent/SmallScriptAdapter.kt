/*
 * Lists small-script entries, showing each entry's avatar and nickname. The tapped entry is passed
 * to onItemClick, which by default is a callback that does nothing.
 */
package app.chat.recent

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.UserProfileBinding2
import app.viewscope.click
import com.garrovia.chat.common.net.entity.SmallScripListBean
import glide.GlideUtils

class SmallScriptAdapter(
    private val context: Context,
    private val items: List<SmallScripListBean>,
    val onItemClick: (SmallScripListBean) -> Unit = SmallScriptClickNoop
) : RecyclerView.Adapter<SmallScriptAdapter.ScriptViewHolder>() {

    inner class ScriptViewHolder(val binding: UserProfileBinding2) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ScriptViewHolder {
        return ScriptViewHolder(
            UserProfileBinding2.inflate(LayoutInflater.from(context), parent, false)
        )
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun onBindViewHolder(holder: ScriptViewHolder, position: Int) {
        val item = items[position]

        GlideUtils.loadDrawable(holder.binding.avatar, item.avatar)
        holder.binding.statusText.text = item.nickname
        // These three fields are cleared on every bind, so a reused holder shows no leftover text.
        holder.binding.nameText.text = ""
        holder.binding.bioText.text = ""
        holder.binding.countText.text = ""
        bindClickListener(item, holder)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The listener is set again on each bind and captures the item, so a reused holder reports the
     * entry it currently shows.
     */
    fun bindClickListener(item: SmallScripListBean, holder: ScriptViewHolder) {
        holder.itemView.click {
            onItemClick(item)
        }
    }
}
