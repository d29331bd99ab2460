/*
 * Shows PriceBean entries as cards, with three card widths fitting the screen after a 60dp
 * allowance. Only one card stays selected: a tap clears isSelected on every item, marks the tapped
 * bean, redraws all rows and then calls onItemClick with that bean. Selection state lives in the
 * beans themselves, so the caller's list is changed in place.
 */
package app.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.ThreeSectionFormBinding
import app.util.ScreenUtil
import com.garrovia.chat.common.net.entity.PriceBean

class PriceAdapter(private val context: Context, val data: MutableList<PriceBean>?, val onItemClick: (PriceBean) -> Unit) : RecyclerView.Adapter<PriceAdapter.PriceViewHolder>() {

    inner class PriceViewHolder(val binding: ThreeSectionFormBinding) : RecyclerView.ViewHolder(binding.root)

    @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
    override fun onBindViewHolder(holder: PriceViewHolder, position: Int) {
        if (data.isNullOrEmpty()) return
        /**
         * Skips binding when position falls outside the list, for example if data shrank before
         * this bind.
         */
        if (position < 0 || position > data.size - 1) return
        val bean = data[position] ?: return
        val binding = holder.binding
        // 设置布局宽度
        val params = binding.contentLayout.layoutParams
        /**
         * If dpToPx(60F) gave 180 on a 1080-pixel-wide screen, each card would be (1080 - 180) / 3
         * = 300 pixels wide.
         */
        params.width = (ScreenUtil.getScreenWidth(context) - ScreenUtil.dpToPx(60F)) / 3
        binding.contentLayout.layoutParams = params
        binding.actionText.text = bean.title
        binding.titleText.text = bean.day.toString()
        binding.dateText.text = bean.dailyPrice
        binding.valueText.text = "¥" + bean.discountPrice
        binding.priceText.text = "¥" + bean.price
        /**
         * Adds strike-through while keeping every existing paint flag.
         */
        binding.priceText.paint.flags = binding.priceText.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
        binding.subtitleText.text = "限时" + bean.discount + "折"
        /**
         * The selected flag is pushed to the container and several text views so that their
         * selector styling follows the bean.
         */
        binding.contentLayout.isSelected = bean.isSelected
        binding.actionText.isSelected = bean.isSelected
        binding.dateText.isSelected = bean.isSelected
        binding.subtitleText.isSelected = bean.isSelected
        binding.detailText.isSelected = bean.isSelected
        binding.statusText.isSelected = bean.isSelected
        holder.itemView.setOnClickListener {
            for (item in data) {
                item?.isSelected = false
            }
            bean.isSelected = true
            // Every row is rebound, because the previously selected card may be anywhere in the
            // list.
            notifyDataSetChanged()
            onItemClick.invoke(bean)
        }
    }

    override fun getItemCount(): Int {
        // A null list and an empty list both show nothing.
        return if (data.isNullOrEmpty()) 0 else data.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PriceViewHolder {
        return PriceViewHolder(ThreeSectionFormBinding.inflate(LayoutInflater.from(context), parent, false))
    }
}
