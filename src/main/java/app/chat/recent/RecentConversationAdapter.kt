/*
 * Binds each ImRecentConversation from data into a PortraitRowBinding row. The row is completed
 * with the UserOnlineBean keyed by the conversation's userId. Taps and long presses pass the row's
 * conversation to the two callbacks supplied by the owner.
 */
package app.chat.recent

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.PortraitRowBinding
import com.garrovia.chat.common.net.entity.ImRecentConversation
import com.garrovia.chat.common.net.entity.UserOnlineBean

/**
 * Rows of the recent conversation lists: avatar, name (or the remark set for the user), the last
 * message with its time, the unread count and the online mark.
 */
class RecentConversationAdapter(
    private val context: Context,
    private val data: List<ImRecentConversation>,
    private val onlineUsers: Map<String, UserOnlineBean>,
    val onItemClick: (ImRecentConversation) -> Unit = RecentConversationNoop,
    val onItemLongClick: (ImRecentConversation, View) -> Unit
) : RecyclerView.Adapter<RecentConversationAdapter.RecentConversationViewHolder>() {

    inner class RecentConversationViewHolder(val binding: PortraitRowBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        RecentConversationViewHolder(PortraitRowBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: RecentConversationViewHolder, position: Int) {
        val conversation = data[position]
        /**
         * When the map has no entry for this user, the row shows no avatar frame, uses showName
         * and hides the online mark.
         */
        val online = onlineUsers[conversation.userId]
        holder.binding.portrait.setUrls(conversation.faceUrl, online?.decoration?.avatarFrame)
        /**
         * An empty remark is treated like a missing one, so the row falls back to showName.
         */
        holder.binding.labelText.text = online?.remark?.takeIf { it.isNotEmpty() } ?: conversation.showName
        /**
         * A null time or content is dropped, so the separator appears only when both are present.
         */
        holder.binding.subtitleText.text = listOfNotNull(conversation.timeString, conversation.content).joinToString("  ")
        /**
         * A count of 150 shows "99+". A count of 0 or below hides the badge on the next line.
         */
        holder.binding.actionText.text = if (conversation.unreadCount > 99) "99+" else conversation.unreadCount.toString()
        holder.binding.actionText.visibility = if (conversation.unreadCount > 0) View.VISIBLE else View.GONE
        /**
         * Only an isOnline value of exactly 1 shows the mark.
         */
        holder.binding.avatarImage.visibility = if (online?.isOnline == 1) View.VISIBLE else View.GONE
        holder.itemView.setOnClickListener { onItemClick(conversation) }
        holder.itemView.setOnLongClickListener {
            onItemLongClick(conversation, it)
            // Returning true consumes the long press, so the click listener does not also fire.
            true
        }
    }

    override fun getItemCount() = data.size
}
