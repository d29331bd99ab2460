/*
 * Shows at most the first two rewards as a single-choice list, with one checked row tracked by
 * index. Each bound row is filled from its RewardBean, and a click on it moves the selection and
 * redraws the old and new rows. getSelectedReward reads the reward at that index.
 */
package app.chat.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.CheckItemBinding
import app.viewscope.DensityUtils
import com.garrovia.chat.common.base.BaseViewHolder
import com.garrovia.chat.common.extension.loadImage
import com.garrovia.chat.common.extension.setRadius
import com.garrovia.chat.common.net.entity.RewardBean

class RewardAdapter(val rewards:List<RewardBean>) :
    RecyclerView.Adapter<RewardAdapter.RewardViewHolder>() {

    var selectedPosition = 0   // 当前选中的位置

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RewardViewHolder {
        val binding = CheckItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val  holder = RewardViewHolder(binding)
        // Corners are rounded once, when the holder is created, not on every bind.
        holder.binding.contentLayout.setRadius(DensityUtils.dpToPx(8.5))
        return holder
    }


    /**
     * Needs a non-empty list, because selectedPosition starts at 0.
     */
    fun getSelectedReward(): RewardBean {
        return rewards[selectedPosition]
    }


    override fun onBindViewHolder(holder: RewardViewHolder, position: Int) {
        val item = rewards[position]
        val binding = holder.binding

        binding.checkBox.isChecked = selectedPosition == position
        binding.leftImage.loadImage(item.avatar)
        binding.subtitleText.text = item.nickname
        binding.valueText.text = item.subTitle
        binding.titleText.text = item.extInfo
        binding.rightImage.visibility = if(item.avatarVerify())View.VISIBLE else View.GONE
        binding.root.setOnClickListener {
            // Both rows are refreshed so that the previous checkbox clears.
            val lastSelected = selectedPosition
            selectedPosition = position
            notifyItemChanged(selectedPosition)
            notifyItemChanged(lastSelected)
        }
    }

    /**
     * Caps the list at two rows: five rewards still show two, so selectedPosition stays 0 or 1.
     */
    override fun getItemCount(): Int = if(rewards.size >2) 2 else rewards.size

    inner class RewardViewHolder(val binding:CheckItemBinding) :
        BaseViewHolder(binding.root)
}
