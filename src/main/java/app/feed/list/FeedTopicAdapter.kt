/*
 * Shows the topic list as one row whose content is a nested horizontal list. Binding that row sets
 * up the inner RecyclerView: the topic layout and id are registered, then each item's binding and
 * click handling, and the topics are handed over through v1. Each item shows its topic's picture
 * and title, and tapping it opens the "/life/topic" route with that topic.
 */
package app.feed.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import app.binding2.ItemFeedTopicBinding
import app.binding2.RecyclerBinding
import com.garrovia.chat.common.extension.loadImage
import com.garrovia.chat.common.net.entity.FeedTopic
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import java.lang.reflect.Modifier
import feed.detail.AppResources
import app.route.Navigator

class FeedTopicAdapter(
    private val lifecycleOwner: LifecycleOwner,
    val topics: List<FeedTopic>
) : RecyclerView.Adapter<FeedTopicAdapter.TopicViewHolder>() {

    inner class TopicViewHolder(val binding: RecyclerBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Always one row, even when topics is empty; every topic lives in the nested list inside it.
     */
    override fun getItemCount(): Int = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TopicViewHolder {
        val binding = RecyclerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TopicViewHolder(binding)
    }

    override fun onBindViewHolder(holder: TopicViewHolder, position: Int) {
        // Runs on every bind, so the inner list's layout, setup and data are applied again each
        // time the row is rebound.
        holder.binding.recyclerView.linear(RecyclerView.HORIZONTAL).setup {
            setupTopicList()
        }.v1(topics)
    }

    private fun BindingAdapter.setupTopicList() {
        // Register the topic item layout for FeedTopic models
        val layoutId = AppResources.LayoutIds.itemFeedTopic
        // The branch follows whether FeedTopic is declared as an interface; both paths map it to
        // the same layout id.
        if (Modifier.isInterface(FeedTopic::class.java.modifiers)) {
            w(FeedTopic::class.java) { layoutId }
        } else {
            w0().put(FeedTopic::class.java) { layoutId }
        }

        E0 {
            val topic = s<FeedTopic>()
            // Reuse the holder's cached binding, or bind the item view once and cache it
            val itemBinding = if (v() == null) {
                // Looks up the binding's static "bind(View)" by reflection, so a renamed or removed
                // method fails only at run time here.
                val bound = ItemFeedTopicBinding::class.java.getMethod("bind", View::class.java)
                    .invoke(null, itemView) as ItemFeedTopicBinding
                z(bound)
                bound
            } else {
                v() as ItemFeedTopicBinding
            }
            // Image and title are set on every bind, so a recycled item view never keeps the
            // previous topic's content.
            itemBinding.icon.loadImage(topic.pic, 8)
            itemBinding.label.text = topic.title
        }

        // The click reads the item's FeedTopic only when tapped and passes it to Navigator as a
        // parcelable for the route.
        J0(AppResources.ViewIds.topicItem) {
            Navigator.navigateWithParcelable("/life/topic", s<FeedTopic>())
        }
    }
}
