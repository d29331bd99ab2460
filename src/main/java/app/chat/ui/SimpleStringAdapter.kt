/*
 * Shows each string of list in the secondary text of a DoubleTextBinding row and reports taps by
 * position. A row tap goes through ViewClickUtils.click to notifySelected, which passes the
 * position to selectListener. When the listener is null, taps do nothing.
 */
package app.chat.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.viewscope.ViewClickUtils
import app.ui.binding2.DoubleTextBinding

class SimpleStringAdapter(val list: List<String>, val selectListener: ((Int) -> Unit)?) :
    RecyclerView.Adapter<SimpleStringAdapter.SimpleStringViewHolder>() {
    inner class SimpleStringViewHolder(val context: Context, val binding: DoubleTextBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * The view argument is passed in but not used.
     */
    private fun notifySelected(position: Int, view: View) {
        selectListener?.invoke(position)
    }

    override fun onBindViewHolder(holder: SimpleStringViewHolder, position: Int) {
        holder.binding.secondaryText.text = list[position]
        // The position captured at bind time is the value a later tap reports, so row 3 reports 3.
        ViewClickUtils.click(holder.binding.root, false) {
            notifySelected(position, it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleStringViewHolder {
        return SimpleStringViewHolder(
            parent.context,
            DoubleTextBinding.inflate(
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
