/*
 * Shows purchasable goods as cards and keeps one card highlighted by its position. updateGoods
 * replaces the backing list and takes the highlight from the first item whose isSelected() is
 * true. A tap calls onSelect with the item and then moves the highlight through selectPosition.
 * Each bind chooses the card background from selectedPosition, so that field alone decides which
 * row looks selected.
 */
package app.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.config.AppResources
import app.ui.binding2.ProfileCardBinding3
import com.garrovia.chat.common.extension.loadImage
import com.garrovia.chat.common.net.entity.GoodsBean

class GoodsAdapter(private val context: Context, val list: MutableList<GoodsBean>, val onSelect: (goods: GoodsBean) -> Unit) : RecyclerView.Adapter<GoodsAdapter.GoodsViewHolder>() {
    inner class GoodsViewHolder(val binding: ProfileCardBinding3) : RecyclerView.ViewHolder(binding.root) {
    }
    /**
     * Index of the highlighted row. It starts at 0, so the first card is highlighted until
     * updateGoods or a tap changes it.
     */
    var selectedPosition = 0
    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: GoodsViewHolder, position: Int) {
        // An out-of-range position binds nothing and leaves the holder as it was.
        if (position < 0 || position > list.size -1) {
            return
        }
        val data = list[position]
        holder.binding.apply {
            firstCardText.text = data.num.toString()
            // The bonus row shows only for a positive awardDiamond. Zero or a negative value hides
            // it.
            if (data.awardDiamond > 0) {
                innerLayout.visibility = View.VISIBLE
                secondCardText.text = data.awardDiamond.toString()
            } else {
                innerLayout.visibility = View.GONE
            }
            if (!data.tagIcon.isNullOrEmpty()) {
                secondCardImage.loadImage(data.tagIcon)
                secondCardImage.visibility = View.VISIBLE
            } else {
                secondCardImage.visibility = View.GONE
            }
            // 去掉¥
            data.price?.let {
                // A null price, or one only a single character long, leaves the text as it was.
                // Otherwise every ¥ is dropped, so "¥30" shows as "30".
                if (it.isNotEmpty() && it.length > 1) {
                    val price = if (it.contains("¥")) it.replace("¥", "") else it
                    thirdCardText.text = price
                }
            }
            if (data.bottomTip.isNullOrEmpty()) {
                fourthCardText.visibility = View.GONE
            } else {
                fourthCardText.visibility = View.VISIBLE
                fourthCardText.text = data.bottomTip
            }
            holder.itemView.setOnClickListener {
                // The callback runs before the highlight moves, so onSelect still sees the old
                // selectedPosition.
                onSelect.invoke(data)
                selectPosition(position)
            }
            if (selectedPosition == position) {
                rootLayout.setBackgroundResource(AppResources.R.bg_goods_selected)
            } else {
                rootLayout.setBackgroundResource(AppResources.R.bg_goods_unselected)
            }
        }
    }

    fun updateGoods(l: List<GoodsBean>) {
        // The highlight is read from the new list before the backing list is replaced. If no item
        // is selected, the previous selectedPosition stays.
        val selectedGoods = l.filter { it.isSelected() }
        if (selectedGoods.isNotEmpty()) {
            selectedPosition = l.indexOf(selectedGoods.first())
        }
        list.clear()
        list.addAll(l)

        notifyDataSetChanged()
    }

    fun selectPosition(position: Int) {
        // Only the old and new rows are rebound. For example, moving from 0 to 2 refreshes rows 0
        // and 2, and tapping the highlighted row does nothing.
        if (position != selectedPosition) {
            val oldPosition = selectedPosition
            selectedPosition = position
            notifyItemChanged(oldPosition)
            notifyItemChanged(selectedPosition)
        }
    }

    override fun getItemCount() = list.size

    /**
     * Each position is its own view type, so a holder is only reused for that same position.
     */
    override fun getItemViewType(position: Int): Int = position

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GoodsViewHolder {
        val binding = ProfileCardBinding3.inflate(LayoutInflater.from(context), parent, false)
        return GoodsViewHolder(binding)
    }

}
