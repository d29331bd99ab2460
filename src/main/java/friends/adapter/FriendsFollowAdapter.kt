/*
 * Binds a list of follow or fan entries into rows showing an avatar with its frame, a coloured
 * nickname, sex and age, a VIP badge and the signature. The type passed in decides whether a
 * follow button can appear. Tapping a row reports the entry through onItemClick. Tapping the
 * follow button reports it through onFollow and then hides the button.
 */
package friends.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.UserProfileBinding4
import app.viewscope.ViewClickUtils
import com.garrovia.chat.common.extension.setNicknameText
import com.garrovia.chat.common.net.entity.DecorationBean
import com.garrovia.chat.common.net.entity.FriendsFollowFansBean

class FriendsFollowAdapter(
    private val context: Context,
    private val type: Int,
    private val data: List<FriendsFollowFansBean>,
    val onItemClick: (FriendsFollowFansBean) -> Unit = { },
    val onFollow: (FriendsFollowFansBean) -> Unit
) : RecyclerView.Adapter<FriendsFollowAdapter.FriendsFollowViewHolder>() {
    @SuppressLint("UseCompatLoadingForDrawables")
    override fun onBindViewHolder(
        holder: FriendsFollowViewHolder,
        position: Int
    ) {
        val item = data[position]
        val decorationBean: DecorationBean? = item.decoration

        holder.binding.avatar.setUrls(item.avatar, decorationBean?.avatarFrame)

        holder.binding.nickname.setNicknameText(item.nickname, decorationBean?.colorNickname)

        // A sex code of 1 counts as male; it drives the age tag and whether the VIP badge may
        // show.
        val isMale = item.sex == 1
        holder.binding.sex.setAge(isMale, item.age)

        // The follow button shows only when type is 2 and the entry is not yet followed
        // (isFollowed 0). Every other case hides it, which also clears a visible button left on a
        // recycled row.
        if (type == 2) {
            if (item.isFollowed == 0) {
                holder.binding.tvAgeXp.visibility = View.VISIBLE
            } else {
                holder.binding.tvAgeXp.visibility = View.GONE
            }
        } else {
            holder.binding.tvAgeXp.visibility = View.GONE
        }

        holder.binding.badge.visibility =
            if (item.isVip && isMale) View.VISIBLE else View.GONE
        holder.binding.tvCity.text = item.sign

        setClickListeners(item, holder)
    }

    private fun setClickListeners(item: FriendsFollowFansBean, holder: FriendsFollowViewHolder) {
        ViewClickUtils.setClickListener(holder.itemView) { 
            onItemClick(item)
        }
        ViewClickUtils.setClickListener(holder.binding.tvAgeXp) {
            onFollow(item)
            // Marking the entry as followed keeps the button hidden when this row is bound again
            // later, without waiting for a reload.
            item.isFollowed = 1
            holder.binding.tvAgeXp.visibility = View.GONE
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): FriendsFollowViewHolder {
        val layoutInflater = LayoutInflater.from(context)
        val binding = UserProfileBinding4.inflate(
            layoutInflater,
            parent,
            false
        )
        return FriendsFollowViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    inner class FriendsFollowViewHolder(val binding: UserProfileBinding4) :
        RecyclerView.ViewHolder(binding.root)
}
