/*
 * Lists withdraw products, one row per Product, and keeps at most one selected row by adapter
 * position. A tap records the row's position, redraws every row so only that one shows selected,
 * then passes the product out.
 */
package app.wallet.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.DoubleTextBinding
import com.garrovia.chat.common.net.entity.Product

/**
 * The withdraw page's products (amount and tag, one a row); tapping one selects it and hands it
 * to onSelect.
 */
class TellerAdapter(val list: MutableList<Product>, val onSelect: (Product) -> Unit) :
    RecyclerView.Adapter<TellerAdapter.TellerViewHolder>() {

    inner class TellerViewHolder(val binding: DoubleTextBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * -1 matches no row, so nothing shows selected before the first tap.
     */
    private var selectedPosition = -1

    override fun getItemCount() = list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        TellerViewHolder(DoubleTextBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: TellerViewHolder, position: Int) {
        val product = list[position]
        // trim drops the trailing space when the tag is empty: amount 10 with tag "" gives "¥10".
        holder.binding.secondaryText.text = "¥${product.amount} ${product.tag}".trim()
        holder.binding.secondaryText.isSelected = position == selectedPosition
        holder.itemView.setOnClickListener {
            // The position is read when the tap happens, not from the bound position, so it stays
            // correct after rows move.
            selectedPosition = holder.bindingAdapterPosition
            notifyDataSetChanged()
            onSelect(product)
        }
    }
}
