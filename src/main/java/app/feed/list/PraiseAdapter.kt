/*
 * Renders a fixed list of PraiseLog entries, one row per entry, using RecommendBinding.
 * onCreateViewHolder inflates a row without attaching it, and onBindViewHolder fills every view
 * and sets click handlers for the avatar and the whole row. Rows are recycled, so each optional
 * view has its visibility set both ways on every bind.
 */
package app.feed.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import feed.detail.AppResources
import com.garrovia.chat.common.extension.setHeartBeatTag
import com.garrovia.chat.common.extension.setNickname
import com.garrovia.chat.common.extension.show
import com.garrovia.chat.common.net.entity.PraiseLog
import app.binding2.RecommendBinding
import app.route.Navigator
import app.viewscope.DensityUtils
import app.user.UserManager

/**
 * The list is kept exactly as passed in and is never changed here; getItemCount and getItems both
 * read it directly.
 */
class PraiseAdapter(private val items: List<PraiseLog>) :
    RecyclerView.Adapter<PraiseAdapter.PraiseViewHolder>() {
    inner class PraiseViewHolder(private val binding: RecommendBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun getBinding() = binding
    }

    override fun onBindViewHolder(holder: PraiseViewHolder, position: Int) {
        // The entry is read at the holder's current binding adapter position, not at the position
        // parameter.
        val data = items[holder.getBindingAdapterPosition()]
        val binding = holder.getBinding()
        binding.portrait.setUrls(data.avatar, data.decoration?.avatarFrame)
        binding.tagText.setNickname(data.nickname, data.decoration?.colorNickname)
        binding.countText.text = data.time
        // A null, empty or whitespace-only URL hides the preview; any other URL is loaded through
        // show, with a placeholder drawable.
        if (data.feedFirstPic.isNullOrBlank()) {
            binding.iconOne.visibility = View.GONE
        } else {
            binding.iconOne.visibility = View.VISIBLE
            binding.iconOne.show(data.feedFirstPic, DensityUtils.dp(4)) {
                placeholder(
                    AppResources.drawable.shape_f1f1f1_4
                )
            }
        }
        binding.subtitleText.isSelected = data.sex == 1
        binding.subtitleText.text = data.age.toString()

        // Only isRead equal to 1 gets the read background; every other value, 0 included, gets the
        // unread one.
        if (data.isRead == 1) {
            binding.root.setBackgroundResource(AppResources.background.bgRead)
        } else {
            binding.root.setBackgroundResource(AppResources.background.bgUnread)
        }

        // The listener is set again on every bind, so it uses this row's data and not a recycled
        // row's. When no user info is loaded, the check is skipped and navigation proceeds.
        binding.portrait.setOnClickListener {
            // Profiles of users with the current user's sex are not opened.
            val userInfo = UserManager.instance.userInfo
            if (userInfo != null && data.sex == userInfo.sex) {
                return@setOnClickListener
            }
            Navigator.navigateWithString("/home/userDetail", data.uid)
        }

        binding.root.setOnClickListener {
            Navigator.navigateWithString("/life/detail", data.feedId)
        }

        binding.titleText.text = data.content
        // The video icon needs isVideo equal to 1; the badge needs isVip and sex 1 together.
        binding.iconTwo.visibility = if (data.isVideo == 1) View.VISIBLE else View.GONE
        binding.badge.visibility = if (data.isVip && data.sex == 1) View.VISIBLE else View.GONE
        binding.recommendView.setRecommend(data.recommendTitle, data.recommendIconType)
        binding.priceText.setHeartBeatTag(data.heartBeatStatus)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PraiseViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return PraiseViewHolder(RecommendBinding.inflate(inflater, parent, false))
    }

    override fun getItemCount() = items.size

    fun getItems() = items
}
