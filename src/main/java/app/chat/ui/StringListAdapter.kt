/*
 * Puts each string of list in the primary text of a StringItemBinding row. A tap on a row is
 * routed through ViewClickUtils.click and notifySelected to selectListener with that row's
 * position, and a null listener ignores it.
 */
package app.chat.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.viewscope.ViewClickUtils
import app.ui.binding2.StringItemBinding

class StringListAdapter(val list: List<String>, val selectListener: ((Int) -> Unit)?) :
    RecyclerView.Adapter<StringListAdapter.StringViewHolder>() {
    inner class StringViewHolder(val context: Context, val binding: StringItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Only the position reaches the listener; the view argument is not used.
     */
    private fun notifySelected(position: Int, view: View) {
        selectListener?.invoke(position)
    }

    override fun onBindViewHolder(holder: StringViewHolder, position: Int) {
        holder.binding.primaryText.text = list[position]
        // Uses the position at bind time, so a tap on row 0 reports 0.
        ViewClickUtils.click(holder.binding.root, false) {
            notifySelected(position, it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StringViewHolder {
        return StringViewHolder(
            parent.context,
            StringItemBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
