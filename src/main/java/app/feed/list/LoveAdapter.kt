/*
 * Shows FeedLove items with LifeFeedAdapter's LoveViewHolder and the base's bindLove, and hides
 * the footer on every row. getMoment returns null for every position, so base-class code that asks
 * for a LifeMoment gets none from this list.
 */
package app.feed.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding2.FeedLoveItemBinding
import com.garrovia.chat.common.net.entity.FeedLove
import com.garrovia.chat.common.net.entity.LifeMoment

class LoveAdapter(list: List<FeedLove>) : LifeMomentAdapter<LifeFeedAdapter.LoveViewHolder, FeedLove>(list) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LifeFeedAdapter.LoveViewHolder {
        val binding = FeedLoveItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LifeFeedAdapter.LoveViewHolder(binding)
    }

    override fun onBindViewHolder(holder: LifeFeedAdapter.LoveViewHolder, position: Int) {
        bindLove(items[position], holder)
        // Runs after bindLove, so the footer stays hidden whatever bindLove set it to.
        holder.binding.footerLayout.visibility = View.GONE
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getMoment(position: Int): LifeMoment? {
        return null
    }
}
