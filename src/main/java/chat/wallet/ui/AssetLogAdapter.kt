/*
 * Shows asset log entries in a RecyclerView, with one GroupedInfoBinding row per entry in the
 * mutable items list. onBindViewHolder fills the text fields and colors the amount by its sign.
 * For withdrawal statuses 0 to 3 it shows a colored status badge, and a tap on a row opens that
 * entry's detail web page through the companion openDetail. The adapter reads items directly, so
 * callers that change the list must notify the adapter themselves.
 */
package chat.wallet.ui

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.core.content.ContextCompat
import com.garrovia.chat.common.net.entity.AssetLog
import app.config.UserStore
import gn.R
import app.binding3.GroupedInfoBinding
import app.viewscope.ViewClickUtils
import app.user.AppNavigator

class AssetLogAdapter(val items: MutableList<AssetLog>) :
    RecyclerView.Adapter<AssetLogAdapter.AssetLogViewHolder>() {

    /**
     * Keeps the parent's context so onBindViewHolder can resolve color resources.
     */
    inner class AssetLogViewHolder(val context: Context,val binding: GroupedInfoBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AssetLogViewHolder {
        val binding = GroupedInfoBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return AssetLogViewHolder(parent.context,binding)
    }

    override fun onBindViewHolder(
        holder: AssetLogViewHolder,
        position: Int
    ) {
        val item = items[position]
        holder.binding.apply {
            timeText.text = item.title
            statusText.text = item.time
            titleText.text = item.amount
            // Joins the coin and diamond balances, so 10 and 2 give "10金币 | 2钻石".
            valueText.text = item.newAmount+"金币"+" | "+item.diamondNewNum+"钻石"
            // The right-side group is hidden only when hiddenRightInfo is exactly 1; any other
            // value shows it.
            groupCash.visibility = if (item.hiddenRightInfo == 1) View.GONE else View.VISIBLE
            subtitleText.text = item.accountTypeName
            // Appends detail right after the account type name with no separator; an empty detail
            // appends nothing.
            subtitleText.append(if (item.detail.isNotEmpty()) item.detail else "")


            // Amounts starting with "+" use the positive color; all others, unsigned ones
            // included, use the negative color.
            titleText.setTextColor(ContextCompat.getColor(holder.context, if (item.amount.startsWith("+")) R.color.amount_positive else R.color.amount_negative))
            ViewClickUtils.onClick(root, false) {
                openDetail(item, it)
            }
            // The badge shows only for a non-null status of 0 or more with non-empty text; a null
            // status counts as -1.
            tvRecordStatus.visibility = if ((item.withdrawStatus ?: -1) >= 0 && (item.withdrawStatusContent.orEmpty()).isNotEmpty()) View.VISIBLE else View.GONE
            tvRecordStatus.text = item.withdrawStatusContent.orEmpty()
            // Statuses 0 to 3 each set their own text color and background; any other value, null
            // included, hides the badge and overrides the visibility set above.
            when (item.withdrawStatus) {
                0 -> {
                    tvRecordStatus.setTextColor(Color.parseColor("#D06156"))
                    tvRecordStatus.setBackgroundResource(R.drawable.corner_bg_0_d06156_ffe8e5)
                }

                1 -> {
                    tvRecordStatus.setTextColor(Color.parseColor("#2BA192"))
                    tvRecordStatus.setBackgroundResource(R.drawable.corner_bg_0d2ba192_d9fdf9)
                }

                2 -> {
                    tvRecordStatus.setTextColor(Color.parseColor("#6A95CA"))
                    tvRecordStatus.setBackgroundResource(R.drawable.corner_bg_06a95ca_e0efff)
                }

                3 -> {
                    tvRecordStatus.setTextColor(Color.parseColor("#E47C00"))
                    tvRecordStatus.setBackgroundResource(R.drawable.corner_bg_0e47c0_fff2e0)
                }

                else -> {
                    tvRecordStatus.visibility = View.GONE
                }
            }
        }
    }
    companion object{
        /**
         * Opens the web page whose URL UserStore builds from the entry's assetLogId.
         */
        fun openDetail(data: AssetLog, view: View) {
            AppNavigator.openWebPage(UserStore.getRecordDetailUrl(data.assetLogId))
        }
    }
}
