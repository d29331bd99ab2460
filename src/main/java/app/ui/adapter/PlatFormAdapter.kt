/*
 * Lists payment options from a mutable list of PlatFormBean, each drawn by its type string, and
 * keeps exactly one marked choice across the list. Coin and diamond options are enabled only when
 * the amount or diamond balance passed in covers the option's discountPrice. Selecting a row
 * clears every other choice flag, rebinds all rows and hands the chosen bean to onItemClick.
 */
package app.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.config.R
import app.ui.binding2.ImageTextItemBinding
import com.garrovia.chat.common.net.entity.PlatFormBean
import java.math.RoundingMode
import java.text.DecimalFormat

class PlatFormAdapter(private val context: Context, val diamond: String? = "", val amount: String? = "", val data: MutableList<PlatFormBean?>?, val onItemClick: (PlatFormBean) -> Unit) : RecyclerView.Adapter<PlatFormAdapter.PlatFormViewHolder>() {

    inner class PlatFormViewHolder(val binding: ImageTextItemBinding) : RecyclerView.ViewHolder(binding.root)


    @SuppressLint("NotifyDataSetChanged", "SetTextI18n")
    override fun onBindViewHolder(holder: PlatFormViewHolder, position: Int) {
        /**
         * A null entry is skipped, so the holder keeps whatever it last showed.
         */
        val bean = data?.get(position) ?: return
        val binding = holder.binding
        /**
         * For any other type, the image, label and enabled state are left as the recycled holder
         * had them.
         */
        when (bean.type) {
            "alipay" -> {
                binding.image.setImageResource(R.drawable.ic_alipay)
                binding.label.text = context.getString(R.string.alipay)
                holder.itemView.isEnabled = true
            }

            "wxpay" -> {
                binding.image.setImageResource(R.drawable.ic_wxpay)
                binding.label.text = context.getString(R.string.wxpay)
                holder.itemView.isEnabled = true
            }

            "amountExchange" -> { // 金币兑换
                binding.image.setImageResource(R.drawable.ic_amount_exchange)
                binding.label.text = bean.discountPrice + "金币支付"
                holder.itemView.isEnabled = isAmountAffordable(bean)
            }

            "diamondExchange" -> { // 钻石兑换
                binding.image.setImageResource(R.drawable.ic_diamond_exchange)
                // The diamond label is discountPrice times 10. For example, "1.5" gives
                // formatNumber(15.0) = "15", and "12" gives 120.
                if (bean.discountPrice.contains(".")) {
                    binding.label.text = formatNumber(bean.discountPrice.toFloat() * 10) + "钻石支付"
                } else {
                    binding.label.text = (bean.discountPrice.toInt() * 10).toString() + "钻石支付"
                }
                holder.itemView.isEnabled = isDiamondAffordable(bean)
            }
        }
        binding.contentLayout.isSelected = bean.choice
        // 如果已选中，直接返回选中的bean
        if (bean.choice) {
            onItemClick.invoke(bean)
        }
        /**
         * Rows disabled as unaffordable get no taps, because a disabled view does not perform
         * clicks.
         */
        holder.itemView.setOnClickListener {
            for (item in data) {
                item?.choice = false
            }
            bean.choice = true
            binding.contentLayout.isSelected = bean.choice
            notifyDataSetChanged()
            onItemClick.invoke(bean)
        }
    }


    /**
     * The "0.##" pattern keeps at most two decimals with half-up rounding and drops trailing
     * zeros. For example, 25.50 becomes "25.5" and 15.0 becomes "15".
     */
    fun formatNumber(number: Float): String {
        val decimalFormat = DecimalFormat("0.##")
        decimalFormat.roundingMode = RoundingMode.HALF_UP // 设置舍入模式
        return decimalFormat.format(number)
    }

    /**
     * 判断用户拥有的钻石是否可以兑换
     */
    fun isDiamondAffordable(bean: PlatFormBean): Boolean {
        // A missing or empty balance always counts as not affordable.
        if (diamond == null || diamond.isEmpty()) return false
        // A price containing a dot is compared as a Float, otherwise as an Int. For example, a
        // price of "5" against diamond "3" returns false.
        if (bean.discountPrice.contains(".")) {
            if (bean.discountPrice.toFloat() > diamond.toInt()) {
                return false
            }
        } else {
            if (bean.discountPrice.toInt() > diamond.toInt()) {
                return false
            }
        }
        return true
    }

    /**
     * 判断用户拥有的金币是否可以兑换
     */
    fun isAmountAffordable(bean: PlatFormBean): Boolean {
        if (amount == null || amount.isEmpty()) return false

        // Each side is parsed as a Float if it contains a dot, otherwise as an Int, giving four
        // cases. For example, amount "10.5" with price "10" is affordable.
        if (amount.contains(".")) {
            if (bean.discountPrice.contains(".")) {
                if (bean.discountPrice.toFloat() > amount.toFloat()) {
                    return false
                }
            } else {
                if (bean.discountPrice.toInt() > amount.toFloat()) {
                    return false
                }
            }
        } else {
            if (bean.discountPrice.contains(".")) {
                if (bean.discountPrice.toFloat() > amount.toInt()) {
                    return false
                }
            } else {
                if (bean.discountPrice.toInt() > amount.toInt()) {
                    return false
                }
            }
        }
        return true
    }

    override fun getItemCount(): Int {
        // A null list shows no rows.
        return data?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlatFormViewHolder {
        return PlatFormViewHolder(ImageTextItemBinding.inflate(LayoutInflater.from(context), parent, false))
    }
}
