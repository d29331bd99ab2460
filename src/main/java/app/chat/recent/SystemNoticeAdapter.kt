/*
 * Renders a list of system notice messages, each with an optional time header, a title, a
 * button-style subtitle, body text with tappable router links, an image and a clickable container.
 * The row's look is chosen from the message's custom bean: only type 1 is drawn, and its styleType
 * decides whether the image and the container show. The owner edits mData and then calls
 * notifyChange with a code that picks the matching RecyclerView notification. The adapter keeps
 * the LoadMoreRecyclerView it is attached to, so that loading a further page can scroll to the
 * bottom.
 */
package app.chat.recent

import android.annotation.SuppressLint
import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.chat.ui2.UrlClickableSpanAlt
import app.ui.binding.LinearRowBinding
import app.util.TimeFormatUtils
import app.viewscope.ViewClickUtils
import com.garrovia.chat.common.net.entity.CustomBean
import com.garrovia.chat.common.net.entity.ImMessageInfo
import com.garrovia.chat.common.net.entity.SystemNotificationBean
import com.garrovia.chat.home.ui.home.widget.LoadMoreRecyclerView
import glide.GlideUtils

/**
 * 系统通知消息列表
 */
class SystemNoticeAdapter(
    val context: Context,
    val mData: List<ImMessageInfo>,
    val onItemClick: (ImMessageInfo) -> Unit = {}
) : RecyclerView.Adapter<SystemNoticeAdapter.MessageViewHolder>() {
    // Set in onAttachedToRecyclerView; while it is null, notifyLoadMore does nothing.
    private var recyclerView: LoadMoreRecyclerView? = null

    override fun onBindViewHolder(holder: MessageViewHolder, position: Int) {
        // Guards against a stale position after mData has shrunk, so the row is left unbound
        // rather than throwing.
        if (position >= mData.size || position < 0) return
        val msg = mData[position]
        // A message without a custom bean gets an empty, hidden row and returns early, so no
        // container click listener is bound for it.
        val theCustomBean = msg.customBean ?: run {
            holder.binding.detailText.visibility = View.GONE
            clearContent(holder)
            return
        }
        // The first two rows always show their time; later rows show it only if enough time has
        // passed since the row above.
        if (position > 1) {
            val lastMsg = getMessage(position - 1)
            val valueTime = msg.msgTime - lastMsg.msgTime
            // The gap is compared with 120 in msgTime units: a gap of 150 shows the header and a
            // gap of 90 hides it.
            if (valueTime >= 2 * 60L) {
                holder.binding.detailText.visibility = View.VISIBLE
                holder.binding.detailText.text = TimeFormatUtils.getTimeShowString(msg.msgTime, false)
            } else {
                holder.binding.detailText.visibility = View.GONE
            }
        } else {
            holder.binding.detailText.visibility = View.VISIBLE
            holder.binding.detailText.text = TimeFormatUtils.getTimeShowString(msg.msgTime, false)
        }
        // Only type 1 beans are drawn; every other type is cleared through clearContent.
        when (theCustomBean.type) {
            1 -> {
                holder.binding.countText.text = theCustomBean.title
                holder.binding.subtitleText.text = theCustomBean.buttonText
                // Style 1 is text only, 2 adds the container, 3 adds the image, 4 adds both, and
                // any other value is text only.
                when (theCustomBean.styleType) {
                    1 -> {
                        holder.binding.container.visibility = View.GONE
                        holder.binding.image.visibility = View.GONE
                        bindContent(holder, theCustomBean)
                    }
                    2 -> {
                        bindContent(holder, theCustomBean)
                        holder.binding.container.visibility = View.VISIBLE

                        //不要图片
                        holder.binding.image.visibility = View.GONE
                    }
                    3 -> {
                        bindContent(holder, theCustomBean)
                        bindImage(theCustomBean, holder)
                        holder.binding.container.visibility = View.GONE
                    }
                    4 -> {
                        bindContent(holder, theCustomBean)
                        bindImage(theCustomBean, holder)
                        holder.binding.container.visibility = View.VISIBLE

                    }
                    else -> {
                        bindContent(holder, theCustomBean)
                        holder.binding.image.visibility = View.GONE
                        holder.binding.container.visibility = View.GONE
                    }
                }

            }
            else -> clearContent(holder)
        }
        // Rebound on every bind so the click reports this row's message and not the one a recycled
        // holder last showed.
        ViewClickUtils.singleClick(holder.binding.container) {
            onItemClick.invoke(msg)
        }
    }


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MessageViewHolder {

        val binding = LinearRowBinding.inflate(LayoutInflater.from(context), parent, false)
        return MessageViewHolder(binding)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun notifyChange(notifyType:Int, position:Int) {
        // 0 means new messages at the top, 2 means a further page at the end, 5 means a removal
        // and 4 means edited content; other codes do nothing.
        when(notifyType) {

            /**
             * 添加消息
             */
            0 -> {
                // A count of 0 only refreshes the first row; otherwise that many rows are inserted
                // from index 0.
                if (position == 0){
                    notifyItemChanged(0)
                }else {
                    notifyItemRangeInserted(0, position)
                }
            }
            /**
             * 加载下一页更多消息
             */
            2 -> {
                // Inserts position rows starting at index mData.size - position, then scrolls to the bottom.
                notifyItemRangeInserted(mData.size - position, position)
                // The rows have to be inserted before the scroll, or the list cannot reach the new
                // last row.
                notifyLoadMore()

            }
            /**
             * 删除消息
             */
            5 -> {
                // After the removal the whole list is refreshed, which also rebinds rows whose
                // time header depends on their neighbour.
                notifyItemRemoved(position)
                notifyDataSetChanged()

            }
            /**
             * 修改了消息内容
             */
            4 -> {
                notifyDataSetChanged()

            }

        }

    }

    /**
     * 显示图片
     */
    fun bindImage(customSystemBean: CustomBean, holder: MessageViewHolder) {
        // When the URL is null or empty the image is hidden, so a recycled holder cannot keep
        // showing an earlier picture.
        if (!customSystemBean.image.isNullOrEmpty()) {
            holder.binding.image.visibility = View.VISIBLE
            GlideUtils.loadBitmap(holder.binding.image, customSystemBean.image)
        } else {
            //没有图片则隐藏
            holder.binding.image.visibility = View.GONE
        }
    }

    private fun bindContent(holder: MessageViewHolder, bean: CustomBean) {
        if (bean.routers.isNullOrEmpty()) {
            holder.binding.titleText.text = bean.content
        } else {
            val spannableString = SpannableStringBuilder(bean.content)
            // For each router, the first place its text occurs in the content becomes a clickable
            // span carrying that router; routers whose text is null or not found are skipped.
            bean.routers?.forEachIndexed { index, it ->
                val link: SystemNotificationBean = it
                val item: String?
                if (link.text != null) {
                    item = link.text.toString()
                    val data = bean.content
                    if (data.contains(item)) {
                        val start: Int = data.indexOf(item)
                        spannableString.setSpan(
                            UrlClickableSpanAlt(
                                link.router
                            ), start, start + item.length,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                    }
                }
            }
            // A ClickableSpan only receives taps when the TextView has LinkMovementMethod set.
            holder.binding.titleText.movementMethod = LinkMovementMethod.getInstance()
            holder.binding.titleText.text = spannableString

        }
    }

    // Leaves the time header as it is, because the caller decides whether it shows.
    private fun clearContent(holder: MessageViewHolder) {
        holder.binding.countText.text = ""
        holder.binding.subtitleText.text = ""
        holder.binding.titleText.text = ""
        holder.binding.image.visibility = View.GONE
        holder.binding.container.visibility = View.GONE
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    fun getMessage(position: Int): ImMessageInfo {
        return mData[position]
    }


    inner class MessageViewHolder(val binding: LinearRowBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        /**
         * The cast throws if this adapter is attached to any RecyclerView that is not a
         * LoadMoreRecyclerView.
         */
        this.recyclerView = recyclerView as LoadMoreRecyclerView
        recyclerView.setItemViewCacheSize(5)
    }

    fun notifyLoadMore() {
        recyclerView?.scrollToBottom()
    }


}
