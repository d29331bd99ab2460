/*
 * Lists each integer as a row reading "×n". When a row is tapped, its adapter position, not its
 * value, goes to selectListener if one is set.
 */
package app.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.SimpleTextBinding
import app.viewscope.onSingleClick

class MultiplierAdapter(
    internal val items: List<Int>,
    internal val selectListener: ((Int)-> Unit)?
) : RecyclerView.Adapter<MultiplierAdapter.ItemViewHolder>() {
    companion object{
        /**
         * The clicked view v is ignored, and a null listener makes a tap do nothing.
         */
        private fun notifySelected(view: MultiplierAdapter, position: Int,v: View){
            view.selectListener?.invoke(position)
        }
    }
    class ItemViewHolder(
        internal val context: Context,
        internal val binding: SimpleTextBinding
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.binding.text.text = "\u00d7${items[position]}"
        /**
         * The handler is attached again on every bind and captures that bind's position, so a tap
         * on the row showing items[2] reports 2.
         */
        holder.binding.root.onSingleClick{
            notifySelected(this,position,it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return ItemViewHolder(parent.context,SimpleTextBinding.inflate(LayoutInflater.from(parent.context),parent,false))
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
