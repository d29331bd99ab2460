/*
 * Binds recommended users to cards showing the avatar with frame, nickname, sex and age, and an
 * optional title. Each card has a follow button and opens the user's profile when tapped. Follow
 * state is read from FollowManger on each bind. A bind carrying any payload updates only the
 * follow button, while a plain bind redraws the whole card.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.UserCardBinding
import app.user.FollowManger
import app.user.UserManager
import app.viewscope.click
import com.garrovia.chat.common.extension.setNicknameText
import com.garrovia.chat.common.net.entity.RecommendUserBean

class RecommendUserAdapter(val list: List<RecommendUserBean>) : RecyclerView.Adapter<RecommendUserAdapter.RecommendUserViewHolder>() {

    override fun onBindViewHolder(holder: RecommendUserViewHolder, position: Int) {
        list[position].run {
            val binding = holder.binding
            binding.portrait.setUrls(
                this.avatar,
                this.decoration?.avatarFrame
            )
            binding.nameText.setNicknameText(this.nickname, decoration?.colorNickname)
            // 性别为 1 时按男性显示
            binding.sexView.setAge(this.sex == 1, this.age)
            binding.detailText.text = this.recommendTitle
            // An empty recommendTitle hides the line completely rather than leaving a blank gap.
            binding.detailText.visibility = if (recommendTitle.isNotEmpty()) View.VISIBLE else View.GONE

            // 关注
            binding.noteText.click {
                // This does not change the button's visibility itself. It updates on the next
                // bind, such as a payload notify handled below.
                FollowManger.getInstance().follow(userId, true)
            }
            // Any status other than true, including null, keeps the follow button shown.
            binding.noteText.visibility =
                if (FollowManger.getInstance().getFollowStatus(userId) != true) View.VISIBLE else View.GONE
            // profile
            binding.root.click {
                UserManager.openUserDetail(userId)
            }
        }
    }

    override fun onBindViewHolder(
        holder: RecommendUserViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // The payload's content is never inspected; any non-empty list takes this path.
        if (payloads.isNotEmpty()) {
            // 只刷新关注
            holder.binding.noteText.visibility =
                if (FollowManger.getInstance().getFollowStatus(list[position].userId) != true) View.VISIBLE else View.GONE
        } else {
            // RecyclerView's default implementation forwards to the two-argument bind above,
            // redrawing the whole card.
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    inner class RecommendUserViewHolder(val binding: UserCardBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecommendUserViewHolder {
        return RecommendUserViewHolder(
            UserCardBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
