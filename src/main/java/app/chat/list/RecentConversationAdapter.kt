/*
 * Shows recent conversations as UserCardBinding rows, with the face URL as avatar and the show
 * name as text, and hands a tapped row's conversation to onItemClick. The adapter holds the
 * caller's list object, so its size and contents decide the rows.
 */
package app.chat.list

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.UserCardBinding
import app.viewscope.ViewClickUtils
import com.garrovia.chat.common.net.entity.ImRecentConversation

class RecentConversationAdapter(
    val context: Context,
    val data: MutableList<ImRecentConversation>,
    val onItemClick: (ImRecentConversation) -> Unit = {}
) : RecyclerView.Adapter<RecentConversationAdapter.RecentConversationViewHolder>(){

    override fun onBindViewHolder(holder: RecentConversationViewHolder, position: Int) {
        val item = data[position]

        holder.binding.portraitView.setUrls(item.faceUrl,"")

        holder.binding.subText.text = item.showName

        // Set on every bind so a reused holder calls back with the conversation currently at this
        // position.
        ViewClickUtils.setOnClick(holder.itemView){

            onItemClick.invoke(item)

        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecentConversationViewHolder {

        // Passing false leaves attaching the row to RecyclerView, while the parent still supplies
        // layout parameters.
        val binding = UserCardBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        )

        return RecentConversationViewHolder(binding)

    }

    override fun getItemCount() = data.size

    inner class RecentConversationViewHolder(
        val binding: UserCardBinding
    ) : RecyclerView.ViewHolder(binding.root)

}
