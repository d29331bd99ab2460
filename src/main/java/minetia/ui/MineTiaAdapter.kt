/*
 * Binds a mutable list of MineTiaBean entries into RecyclerView rows. Each bind picks either a
 * full layout or a blurred one, based on the current user read from UserManager.
 * onCreateViewHolder inflates one WhoSeeMeItemBinding per holder. onBindViewHolder fills the half
 * of that binding that applies, hides the other half, and then gives the item to the holder so
 * that a tap reports it through onItemClick. The list is read directly by index, so any change to
 * it needs a matching adapter notification before the next bind.
 */
package minetia.ui

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.BlurMaskFilter
import android.text.Spannable
import android.text.SpannableString
import android.text.style.MaskFilterSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.garrovia.chat.common.extension.setColoredNickname
import com.garrovia.chat.common.net.entity.MineTiaBean
import databinding.WhoSeeMeItemBinding
import app.user.UserManager
import app.viewscope.click

class MineTiaAdapter(
    val context: Context,
    val items: MutableList<MineTiaBean>,
    val onItemClick: (MineTiaBean) -> Unit = {}
) : RecyclerView.Adapter<MineTiaAdapter.ViewHolder>() {

    // The count follows items.size live, so it reflects whatever is in the shared list at layout
    // time.
    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            WhoSeeMeItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(binding)
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        // Viewer status is read on every bind rather than cached, so rows bound after a status
        // change use the new layout.
        val isVip = UserManager.instance.isVip()
        // The full layout is shown when the viewer is VIP or is not male; only a non-VIP male
        // viewer gets the blurred row.
        val isVipItem = isVip || !UserManager.instance.isMale()
        val decoration = item.decoration
        if (isVipItem) {
            // 正常布局（VIP或非男性用户）
            holder.binding.llContentBlurry.isVisible = false
            holder.binding.llContent.isVisible = true
            holder.binding.avatar.setUrls(item.avatar, decoration?.avatarFrame)
            holder.binding.tvNickName.setColoredNickname(item.nickname, decoration?.colorNickname)
            holder.binding.genderAgeView.setAge(item.sex == 1, item.age.toInt())
            holder.binding.tvContent.text = item.profile
            holder.binding.tvContent.isVisible = !item.profile.isNullOrEmpty()
            holder.binding.tvTimes.text =
                if (item.times <= 99) "${item.times}次" else "99+次"
            holder.binding.tvUpdateTime.text = item.updateTime
            // The VIP badge needs both the item's VIP flag and sex == 1.
            holder.binding.ivVip.isVisible = item.isVip && item.sex == 1
        } else {
            // 非VIP男性模糊布局
            holder.binding.llContent.isVisible = false
            holder.binding.llContentBlurry.isVisible = true
            // This branch passes no decoration frame, and further down it uses plain text instead
            // of the colored nickname.
            holder.binding.avatar.setUrls(item.avatar, "")
            val mSpan = SpannableString("  ${item.nickname}  ")
            // The blur mask covers the whole padded string, so every character of the nickname is
            // drawn blurred with radius 20.
            mSpan.setSpan(
                MaskFilterSpan(BlurMaskFilter(20f, BlurMaskFilter.Blur.NORMAL)),
                0,
                mSpan.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            holder.binding.tvNickNameBlurry.text = mSpan
            holder.binding.genderAgeViewBlurry.setAge(item.sex == 1, item.age.toInt())
            holder.binding.tvContentBlurry.text = item.profile
            holder.binding.tvContentBlurry.isVisible = !item.profile.isNullOrEmpty()
            holder.binding.tvUpdateTimeBlurry.text = item.updateTime
            holder.binding.tvTimesBlurry.text =
                if (item.times <= 99) "${item.times}次" else "99+次"
            holder.binding.ivVipBlurry.isVisible = item.isVip && item.sex == 1
        }
        // The click is bound again on every bind so that the listener captures this position's
        // item and not one from a recycled row.
        holder.bindItemClick(item)
    }


    inner class ViewHolder(val binding: WhoSeeMeItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindItemClick(item: MineTiaBean) {
            itemView.click {
                onItemClick.invoke(item)
            }
        }
    }
}
