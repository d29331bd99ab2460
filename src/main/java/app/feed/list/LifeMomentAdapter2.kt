/*
 * Binds LifeMoment items into FeedItemBinding3 rows for a RecyclerView, and leaves praise, topic,
 * image, video, VIP and heartbeat rendering to helpers of the LifeMomentAdapter base. A full bind
 * sets every view and click target. A bind with a FeedRefresh payload touches only the praise,
 * heartbeat or private-marker views, so one state change needs no full rebind. The expand or
 * collapse state of the content text is kept on the item itself. Clicks lead to chat, the author's
 * detail page, the topic page, the moment detail page, or the base's avatarClickCallback.
 */
package app.feed.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding2.FeedItemBinding3
import app.route.Navigator
import com.ctetin.expandabletextviewlibrary.app.StatusType
import app.user.ImManager
import app.user.UserManager
import app.viewscope.click
import com.garrovia.chat.common.extension.showNickname
import com.garrovia.chat.common.net.entity.FeedRefresh
import com.garrovia.chat.common.net.entity.LifeMoment

class LifeMomentAdapter2(list: List<LifeMoment>) : LifeMomentAdapter<LifeMomentAdapter2.ViewHolder, LifeMoment>(list) {

    var callback: ((String) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = FeedItemBinding3.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Reads the holder's current adapter position. Every click lambda below captures this pos
        // at bind time, not the position argument.
        val pos = holder.bindingAdapterPosition
        val item = items[pos]
        val binding = holder.binding
        binding.coverImage.visibility = View.VISIBLE
        // A praiseState of 1 shows the heart as selected; any other value leaves it unselected.
        binding.coverImage.isSelected = item.praiseState == 1
        // A count of zero shows empty text rather than "0"; for example, 3 shows "3".
        binding.distanceView.text = if (item.praiseCount == 0) "" else item.praiseCount.toString()
        // The private marker shows only on the current user's own moments that have
        // isAllowOtherSee == 0. The Private payload branch applies the same rule.
        binding.genderIcon.visibility = if (item.uid == UserManager.instance.getUid() && item.isAllowOtherSee==0) View.VISIBLE else View.GONE
        bindTopic(item, binding.cityView)
        setClickListeners(pos, binding.distanceView, binding.coverImage)

        binding.avatarView.setUrls(item.avatar, item.decoration?.avatarFrame)
        setHeartbeatIcon(binding.moreImage, item)
        // An author already greeted opens a direct chat; otherwise the position goes to the base's
        // avatarClickCallback, if one is set.
        binding.moreImage.click { // 点击打招呼默认会跳到详情页，把事件吸收掉
            if (item.isGreeted()) {
                ImManager.openP2pChat(item.uid, item.avatar, item.nickname)
            } else {
                avatarClickCallback?.invoke(pos)
            }
        }
        binding.timeView.text = item.time
        binding.nameView.showNickname(item.nickname, item.decoration?.colorNickname)
        // The expand state is read from the item, so a recycled row gets back the state last
        // chosen for that moment.
        binding.contentText.currStatus = item.status
        binding.contentText.content = item.content
        binding.frameLayout.visibility = if (item.content.isEmpty()) View.GONE else View.VISIBLE
        // Toggles between CONTRACT and EXPAND; any status other than CONTRACT becomes CONTRACT.
        // Content is assigned again so the text redraws in the new state.
        binding.frameLayout.setOnClickListener {
            if (item.status == StatusType.STATUS_CONTRACT) {
                item.status = StatusType.STATUS_EXPAND
            } else {
                item.status = StatusType.STATUS_CONTRACT
            }
            binding.contentText.currStatus = item.status
            binding.contentText.content = item.content
        }

        // Pictures take priority. Video is shown only when there are no pictures and type == 2
        // with a non-null video. Otherwise all three media views are hidden, so a recycled row
        // keeps no media from an earlier item.
        if (item.pic.isNotEmpty()) {
            bindMomentImages(pos, binding.photoImage, binding.photoList, binding.contentBinding)
        } else {
            if (item.type == 2 && item.video != null) {
                bindVideo(pos, binding.photoImage, binding.photoList, binding.contentBinding)
            } else {
                binding.photoImage.visibility = View.GONE
                binding.photoList.visibility = View.GONE
                binding.contentBinding.root.visibility = View.GONE
            }
        }

        binding.avatarView.setOnClickListener { openMomentUserDetail(item) }
        binding.nameView.setOnClickListener { openMomentUserDetail(item) }
        binding.cityView.setOnClickListener {
            val topic = item.topic ?: return@setOnClickListener
            Navigator.navigateWithParcelable("/life/topic", topic)
        }
        // A tap anywhere else on the row opens the detail page, keyed by the moment id as a
        // string.
        binding.root.click { Navigator.navigateWithString("/life/detail", item.id.toString()) }
        bindVipAndStatus(item, binding.vipImage, binding.levelImage, binding.tagView)
        // For example, tags ["a","b"] show "a | b"; a null tagList sets null text.
        binding.ageView.text = item.tagList?.joinToString(" | ")
    }

    /**
     * Only the first payload is looked at. A payload that matches none of the three branches
     * leaves the row unchanged. Empty payloads go to the superclass bind.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isNotEmpty()) {
            val moment = items[holder.bindingAdapterPosition]
            val payload = payloads[0]
            if (payload == FeedRefresh.Praise) {
                holder.binding.run {
                    bindPraise(distanceView, coverImage, moment)
                }
            } else if (payload == FeedRefresh.Heart) {
                setHeartbeatIcon(holder.binding.moreImage, moment)
            } else if (payload == FeedRefresh.Private) {
                holder.binding.genderIcon.visibility = if (moment.uid == UserManager.instance.getUid() && moment.isAllowOtherSee==0) View.VISIBLE else View.GONE
            }
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Uses plain indexing, so an out-of-range position throws rather than returning null, unlike
     * PlainMomentAdapter.
     */
    override fun getMoment(position: Int): LifeMoment? {
        return items[position]
    }

    inner class ViewHolder(val binding: FeedItemBinding3) : RecyclerView.ViewHolder(binding.root) {
        init {
            // Stores the holder on its root view, so code that has only the view can get its
            // holder back.
            itemView.tag = this
        }
    }
}
