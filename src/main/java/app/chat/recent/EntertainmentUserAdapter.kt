/*
 * Binds one card per entertainment user, showing name, avatar, an optional description and an
 * online marker. Both the avatar and the card send the current user to their own edit page, and
 * both stop with a toast when calling is not enabled. Otherwise a tap on the avatar runs the
 * caller's call callback through UserManager's runWhenAllowed. A tap on the card opens the user's
 * detail page with the user's type passed as callType.
 */
package app.chat.recent

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.route.Navigator
import app.ui.binding.PlayerCardBinding
import app.user.UserManager
import app.viewscope.DensityUtils
import app.viewscope.click
import app.viewscope.setClickListener
import com.garrovia.chat.common.extension.clipCorners
import com.garrovia.chat.common.extension.loadImage
import com.garrovia.chat.common.net.entity.HomeEntertainmentUser
import com.garrovia.chat.common.util.AppToast

class EntertainmentUserAdapter(
    val list: List<HomeEntertainmentUser>,
    val call: (position: Int) -> Unit
) : RecyclerView.Adapter<EntertainmentUserAdapter.UserViewHolder>() {

    inner class UserViewHolder(val binding: PlayerCardBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            // Stores the holder on its root view, so code holding only the view can get the holder
            // back from its tag.
            itemView.tag = this
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = PlayerCardBinding.inflate(inflater, parent, false)
        return UserViewHolder(binding)
    }

    override fun onBindViewHolder(holder: UserViewHolder, position: Int) {
        val item = list[holder.bindingAdapterPosition]
        holder.binding.root.clipCorners(DensityUtils.dp(8))
        holder.binding.titleText.text = item.nickname
        holder.binding.coverImage.loadImage(item.avatar, DensityUtils.dp(12))
        // Null and empty descriptions both hide the subtitle, and both branches set visibility
        // because holders are reused.
        if (item.videoCardDesc.isNullOrEmpty()) {
            holder.binding.subtitleText.visibility = View.GONE
        } else {
            holder.binding.subtitleText.visibility = View.VISIBLE
            holder.binding.subtitleText.text = item.videoCardDesc
        }
        // Only isOnline == 1 shows the action button; every other value hides it.
        holder.binding.actionButton.visibility = if (item.isOnline == 1) View.VISIBLE else View.GONE
        holder.binding.avatarImage.click { v ->
            if (item.userId == UserManager.instance.getUid()) {
                Navigator.navigate("/user/edit")
                return@click
            }
            // Any enableCall value other than 1 blocks the action, both here and for the card tap.
            if (item.enableCall != 1) {
                AppToast.show("你已加入推荐，快去找Ta聊天吧")
                return@click
            }
            UserManager.instance.runWhenAllowed {
                // Passes the position captured when this holder was bound, not one read at click
                // time.
                call(position)
            }
        }
        holder.binding.root.setClickListener(false) { v ->
            if (item.userId == UserManager.instance.getUid()) {
                Navigator.navigate("/user/edit")
                return@setClickListener
            }
            if (item.enableCall != 1) {
                AppToast.show("你已加入推荐，快去找Ta聊天吧")
                return@setClickListener
            }
            // Opens the detail page for this user and adds the user's type as the int extra
            // callType.
            Navigator.navigateWithStringBuilder("/home/userDetail", item.userId) {
                it.withInt("callType", item.type)
            }
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
