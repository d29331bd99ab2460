/*
 * Binds a mutable list of BlackBean entries to avatar rows in a RecyclerView, and a long press on
 * a row opens ContentMenuDialog for that entry. When the dialog's callback runs, the entry is
 * removed from the list and the removal is announced at its former index. The empty state on the
 * screen binding is then refreshed from the adapter. The adapter edits the list it was given, so
 * the caller shares that list.
 */
package app.mine.black

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding3.AvatarRowBinding
import app.ui.binding2.RefreshListBinding3 as ActivityBlackBinding
import com.garrovia.chat.common.extension.loadImage
import com.garrovia.chat.common.net.entity.BlackBean
import com.garrovia.chat.mine.ui.black.view.ContentMenuDialog

class BlackListAdapter(val binding: ActivityBlackBinding, val items: MutableList<BlackBean>) :
    RecyclerView.Adapter<BlackListAdapter.ViewHolder>() {

    companion object {
        private fun showItemMenu(
            holder: ViewHolder,
            person: BlackBean,
            adapter: BlackListAdapter,
            it: View?
        ): Boolean {
            val root = holder.binding.root
            ContentMenuDialog.show(root, person) {
                // The index must be taken before the list changes so that notifyItemRemoved points
                // at the row that vanished.
                val removedPosition = adapter.items.indexOf(person)
                adapter.items.remove(it)
                adapter.notifyItemRemoved(removedPosition)
                adapter.binding.recyclerView.updateEmptyFromAdapter(adapter.binding.recyclerView.d.recyclerView.adapter)
            }
            return true
        }
    }

    inner class ViewHolder(val binding: AvatarRowBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            // Inflating without a parent leaves the root without layout params, so full width and
            // wrap-content height are set here.
            binding.root.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, // 宽度
                ViewGroup.LayoutParams.WRAP_CONTENT // 高度
            )
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val person = items[position]
        holder.binding.avatarImage.loadImage(person.avatar)
        holder.binding.nameText.text = person.nickname
        holder.binding.timeText.text = person.time

        // The true returned by showItemMenu marks the long press as consumed.
        holder.binding.root.setOnLongClickListener {
            showItemMenu(holder, person, this, it)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): ViewHolder {
        val binding = AvatarRowBinding.inflate(LayoutInflater.from(parent.context))
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
