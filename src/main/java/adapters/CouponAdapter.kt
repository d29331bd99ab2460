/*
 * Binds each coupon into a DoubleTextBinding row and keeps one pick as selectedPosition, an index
 * into the same list that updateCountdown prunes in place. Each change to the pick or the list
 * ends in notifyDataSetChanged, so every row's selected state is reset from selectedPosition when
 * it is bound. After pruning, the list view also rechecks its empty state.
 */
package adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.DoubleTextBinding
import app.util.TimeUtils
import com.garrovia.chat.common.net.entity.CouponBean
import com.garrovia.chat.common.view.RefreshEmptyRecyclerView

/**
 * The coupon picker's rows (title, reward, condition and the time left); tapping a row picks it or,
 * picked already, unpicks it. updateCountdown refreshes the time left and drops expired coupons.
 */
class CouponAdapter(private val coupons: MutableList<CouponBean>, private val listView: RefreshEmptyRecyclerView) :
    RecyclerView.Adapter<CouponAdapter.CouponViewHolder>() {

    inner class CouponViewHolder(val binding: DoubleTextBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * -1 means nothing is picked; any other value indexes coupons.
     */
    private var selectedPosition = -1

    init {
        // Each coupon passed in gets convertDate once, before any row is bound.
        coupons.forEach { it.convertDate() }
    }

    fun getSelectedPosition() = selectedPosition

    fun getCoupons(): List<CouponBean> = coupons

    @SuppressLint("NotifyDataSetChanged")
    fun updateCountdown() {
        // The pick is kept by reference across the removal. With [A expired, B, C] and C picked at
        // 2, A is dropped and indexOf finds C at 1. An expired pick, or no pick, gives -1.
        val picked = coupons.getOrNull(selectedPosition)
        coupons.removeAll { it.isExpired() }
        selectedPosition = coupons.indexOf(picked)
        notifyDataSetChanged()
        listView.updateEmptyFromAdapter(this)
    }

    override fun getItemCount() = coupons.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        CouponViewHolder(DoubleTextBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: CouponViewHolder, position: Int) {
        val coupon = coupons[position]
        // A null expire is formatted as 0.
        holder.binding.secondaryText.text = "${coupon.title.orEmpty()} ${coupon.diamondText.orEmpty()}\n" +
                "${coupon.useCondition.orEmpty()} ${TimeUtils.formatCountdown(coupon.expire ?: 0L)}"
        holder.binding.secondaryText.isSelected = position == selectedPosition
        holder.itemView.setOnClickListener {
            // The position is read at click time, because the bound position can be stale once the
            // list shrinks. Tapping the picked row clears the pick.
            val at = holder.bindingAdapterPosition
            selectedPosition = if (selectedPosition == at) -1 else at
            notifyDataSetChanged()
        }
    }
}
