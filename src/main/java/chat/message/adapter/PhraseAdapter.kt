/*
 * Lists plain text phrases, one per row built from SingleTextBinding, and hands the tapped phrase
 * to onItemClick, which does nothing by default.
 */
package chat.message.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.user.UserManager
import app.viewscope.setOnDebouncedClick
import app.ui.binding2.SingleTextBinding

class PhraseAdapter(
    val context: Context,
    val mData: List<String>,
    val onItemClick: (String) -> Unit = {}
) : RecyclerView.Adapter<PhraseAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: SingleTextBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =SingleTextBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = mData[position]
        holder.binding.apply {
            textView.text = item

            // The listener is set again on each bind so that a recycled row reports its current
            // phrase. The tap is debounced, and onItemClick runs only inside the block passed to
            // UserManager's runWhenAllowed.
            holder.itemView.setOnDebouncedClick {
                UserManager.instance.runWhenAllowed {
                    onItemClick(item)
                }
            }
        }
    }

    override fun getItemCount(): Int = mData.size
}
