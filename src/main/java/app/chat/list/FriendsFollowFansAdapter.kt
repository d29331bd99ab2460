/*
 * Turns a mutable list of FriendsFollowFansBean items into RecyclerView rows built from
 * UserCardBinding, showing each item's avatar and nickname and passing a tapped row's item to
 * onItemClick. RecyclerView calls onCreateViewHolder to inflate a card, then onBindViewHolder for
 * each visible position. The adapter keeps the caller's list object, so the row count and bound
 * items follow its current contents.
 */
package app.chat.list

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.UserCardBinding
import app.viewscope.ViewClickUtils
import com.garrovia.chat.common.net.entity.FriendsFollowFansBean

/**
 * 关注列表 适配器
 */
class FriendsFollowFansAdapter(
    private val context: Context,
    private val data: MutableList<FriendsFollowFansBean>,
    val onItemClick: (FriendsFollowFansBean) -> Unit = {}
) : RecyclerView.Adapter<FriendsFollowFansAdapter.FriendsFollowFansViewHolder>(){

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun onBindViewHolder(holder: FriendsFollowFansViewHolder, position: Int) {
        val item = data[position]

        holder.binding.portraitView.setUrls(item.avatar,"")
        holder.binding.subText.text = item.nickname

        bindItemClick(item, holder)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FriendsFollowFansViewHolder {
        val binding = UserCardBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        )

        return FriendsFollowFansViewHolder(binding)
    }

    fun bindItemClick(item: FriendsFollowFansBean, holder: FriendsFollowFansViewHolder) {
        // The listener is set again on every bind, so a recycled holder reports the item it now
        // shows, not the one it showed before.
        ViewClickUtils.setOnClick(holder.itemView) { onItemClick.invoke(item) }
    }

    // Read live from the list on each call, so an empty list gives zero rows.
    override fun getItemCount() = data.size

    inner class FriendsFollowFansViewHolder(
        val binding: UserCardBinding
    ) : RecyclerView.ViewHolder(binding.root)

}
