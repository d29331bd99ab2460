/*
 * Binds LifeMoment items into FeedItemBinding3 rows like LifeMomentAdapter2. Here the content text
 * is plain, not expandable, and no click on the whole row opens the detail page. A full bind sets
 * every view and click target. A payload bind refreshes only the praise, private-marker or
 * heartbeat views. getMoment returns null for positions out of range instead of throwing.
 */
package app.feed.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding2.FeedItemBinding3
import app.route.Navigator
import app.user.ImManager
import app.user.UserManager
import app.viewscope.click
import com.garrovia.chat.common.extension.showNickname
import com.garrovia.chat.common.net.entity.FeedRefresh
import com.garrovia.chat.common.net.entity.LifeMoment

class PlainMomentAdapter(list: List<LifeMoment>) : LifeMomentAdapter<PlainMomentAdapter.ViewHolder, LifeMoment>(list) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = FeedItemBinding3.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The click lambdas below capture this position at bind time.
        val pos = holder.bindingAdapterPosition
        val item = items[pos]
        val b = holder.binding
        b.coverImage.visibility = View.VISIBLE
        b.coverImage.isSelected = item.praiseState == 1
        setClickListeners(pos, b.distanceView, b.coverImage)

        b.avatarView.setUrls(item.avatar, item.decoration?.avatarFrame)
        // The private marker shows only on the current user's own moments with isAllowOtherSee ==
        // 0, the same rule the Private payload uses.
        b.genderIcon.visibility = if (item.uid == UserManager.instance.getUid() && item.isAllowOtherSee==0) View.VISIBLE else View.GONE
        setHeartbeatIcon(b.moreImage, item)
        // An author already greeted opens a direct chat; otherwise the position goes to the base's
        // avatarClickCallback, if one is set.
        b.moreImage.click { // 点击打招呼默认会跳到详情页，把事件吸收掉
            if (item.isGreeted()) {
                ImManager.openP2pChat(item.uid, item.avatar, item.nickname)
            } else {
                avatarClickCallback?.invoke(pos)
            }
        }
        b.timeView.text = item.time
        b.nameView.showNickname(item.nickname, item.decoration?.colorNickname)
        b.contentText.text = item.content
        // Empty content hides the text view entirely instead of leaving a blank line.
        b.contentText.visibility = if (item.content.isEmpty()) View.GONE else View.VISIBLE
        // A count of zero shows empty text; for example, 5 shows "5".
        b.distanceView.text = if (item.praiseCount == 0) "" else item.praiseCount.toString()

        bindTopic(item, b.cityView)

        // Pictures win over video. Video needs type == 2 and a non-null video. Otherwise every
        // media view is hidden, so a recycled row keeps no media from an earlier item.
        if (item.pic.isNotEmpty()) {
            bindMomentImages(pos, b.photoImage, b.photoList, b.contentBinding)
        } else {
            if (item.type == 2 && item.video != null) {
                bindVideo(pos, b.photoImage, b.photoList, b.contentBinding)
            } else {
                b.photoImage.visibility = View.GONE
                b.photoList.visibility = View.GONE
                b.contentBinding.root.visibility = View.GONE
            }
        }

        b.avatarView.setOnClickListener { openMomentUserDetail(item) }
        b.nameView.setOnClickListener { openMomentUserDetail(item) }
        b.cityView.setOnClickListener {
            val topic = item.topic ?: return@setOnClickListener
            Navigator.navigateWithParcelable("/life/topic", topic)
        }
        bindVipAndStatus(item, b.vipImage, b.levelImage, b.tagView)
        // For example, tags ["a","b"] show "a | b"; a null list sets null text.
        b.ageView.text = item.tagList?.joinToString(" | ")
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isNotEmpty()) {
            val moment = items[holder.bindingAdapterPosition]
            // Only the first payload is looked at. Comment does nothing here, and any value not
            // listed is ignored.
            when (payloads[0]) {
                FeedRefresh.Praise -> bindPraise(holder.binding.distanceView, holder.binding.coverImage, moment)
                FeedRefresh.Comment -> Unit
                FeedRefresh.Private -> {
                    holder.binding.genderIcon.visibility = if (moment.uid == UserManager.instance.getUid() && moment.isAllowOtherSee==0) View.VISIBLE else View.GONE
                }
                FeedRefresh.Heart -> {
                    setHeartbeatIcon(holder.binding.moreImage, moment)
                }
            }
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    /**
     * getOrNull returns null for an out-of-range position instead of throwing.
     */
    override fun getMoment(position: Int): LifeMoment? {
        // null until the moment has loaded (the detail page sets its title bar's listener first)
        return items.getOrNull(position)
    }

    inner class ViewHolder(val binding: FeedItemBinding3) : RecyclerView.ViewHolder(binding.root) {
        init {
            // Stores the holder on its root view, so code that has only the view can get its
            // holder back.
            itemView.tag = this
        }
    }
}
