/*
 * Shows EmojiManager's emoji texts as a RecyclerView list and reports a tapped row's text,
 * trimmed, to the OnCopyListener. Both the row count and each row's text come from EmojiManager by
 * position, so the two must agree.
 */
package app.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.LinearTextBinding
import app.user.EmojiManager

class CopyAdapter(val context: Context) : RecyclerView.Adapter<CopyAdapter.CopyViewHolder>() {

    override fun onBindViewHolder(holder: CopyViewHolder, position: Int) {
        val emojiText = EmojiManager.getEmojiText(position)
        holder.binding.text.text = emojiText
        holder.itemView.setOnClickListener {
            // The text is read back from the view at tap time. With no listener set, taps do
            // nothing.
            listener?.onCopy(holder.binding.text.text.toString().trim())
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CopyViewHolder {
        val layoutInflater = LayoutInflater.from(context)
        return CopyViewHolder(LinearTextBinding.inflate(layoutInflater, parent, false))
    }

    override fun getItemCount(): Int {
        return EmojiManager.getEmojiCount()
    }

    inner class CopyViewHolder(val binding: LinearTextBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Can be assigned here or through setOnCopyListener, even after rows are bound, since the
     * click reads it when tapped.
     */
    var listener: OnCopyListener? = null

    fun setOnCopyListener(listener: OnCopyListener) {
        this.listener = listener
    }

    fun interface OnCopyListener {
        fun onCopy(text: String)
    }
}
