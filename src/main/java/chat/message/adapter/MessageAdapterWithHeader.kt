/*
 * Shows a chat message list preceded by headerCount header rows, shifting between adapter
 * positions and list indexes by that count. getItemCount adds the header rows and getItemViewType
 * gives them a fixed header type. getItem subtracts the offset and falls back to an empty
 * ImMessageInfo when out of range. The list is held by reference, and addMessages appends without
 * notifying, so a dispatchChange call has to follow. indexOfUrl finds an image message by its
 * original-image URL.
 */
package chat.message.adapter

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.chat.ui.UrlIndexer
import app.chat.viewholder.BaseMessageHolder
import app.chat.viewholder.UserCardHolder
import chat.callback.PanelAdapter
import chat.callback.ScrollAdapter
import com.garrovia.chat.common.net.entity.ImMessageInfo
import com.garrovia.chat.im.widget.AutoHidePanelRecyclerView
import com.tencent.imsdk.v2.V2TIMImageElem
import com.tencent.imsdk.v2.V2TIMMessage
import listener.OnMessageClickListener

/**
 * 如果聊天列表有Header，使用這個
 */
class MessageAdapterWithHeader(mData: MutableList<ImMessageInfo>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), PanelAdapter, ScrollAdapter, UrlIndexer {
    val messages = mData
    private var recyclerView: AutoHidePanelRecyclerView? = null
    var callback: OnMessageClickListener? = null
    /**
     * Number of leading header rows; getItemViewType, getItem, getItemCount and onBindViewHolder
     * offset positions by it.
     */
    var headerCount = 1//多少個Header


    override fun getItemViewType(position: Int): Int {
        return if (headerCount != 0 && position < headerCount) {
            // Constant view type for header rows; with headerCount 1, position 0 gets this type
            // and position 1 gets messages[0].msgType.
            1048576 // header view type
        } else {
            getItem(position).msgType
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // The cast requires attachment to an AutoHidePanelRecyclerView; any other type throws
        // here.
        this.recyclerView = recyclerView as AutoHidePanelRecyclerView?
        this.recyclerView?.setItemViewCacheSize(5)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return BaseMessageHolder.create(parent, this, viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        // A UserCardHolder is bound with no message. A BaseMessageHolder gets the listener first,
        // then its message with the position shifted by headerCount, so adapter position 1 arrives
        // as 0.
        if (holder is UserCardHolder) {
            (holder as UserCardHolder).bindMessage(null, i)
        } else if (holder is BaseMessageHolder) {
            val msg = getItem(i)
            (holder as BaseMessageHolder).listener = callback
            (holder as BaseMessageHolder).bindMessage(msg, i - headerCount)
        }
    }

    override fun getItemCount(): Int {
        return messages.size + headerCount//加上Header的個數
    }


    /**
     * 得到Message的資料
     */
    override fun getItem(position: Int): ImMessageInfo {
        // Positions past the last message give a new empty ImMessageInfo instead of throwing; with
        // headerCount 1 and 3 messages, position 4 gives 3, which exceeds the last index 2.
        if (position - headerCount > messages.size - 1) {
            return ImMessageInfo()
        }
        var result = position - headerCount
        // Header positions give a negative index that is clamped to 0, so they return the first
        // message, or an empty one when the list is empty.
        if (result < 0) {
            result = 0
        }
        return if (messages.size > result) {
            messages[result]
        } else {
            ImMessageInfo()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun dispatchChange(type: Int, position: Int) {
        // position goes to the notify calls as given, with no headerCount offset added.
        when (type) {
            // items inserted at the top
            0 -> if (position == 0) {
                // Code 0 with position 0 refreshes only row 0; otherwise position counts rows
                // inserted from row 0.
                notifyItemChanged(0)
            } else {
                notifyItemRangeInserted(0, position)
            }
            // items appended at the bottom
            2 -> {
                // position is the number of appended rows; hidePanel then scrolls to the bottom.
                notifyItemRangeInserted(messages.size, position)
                hidePanel()
            }
            6 -> notifyItemChanged(position)
            5 -> {
                notifyItemRemoved(position)
                // Removal is followed by a full refresh; unknown codes do nothing.
                notifyDataSetChanged()
            }
            4 -> notifyDataSetChanged()
        }
    }

    override fun hidePanel() {
        recyclerView?.scrollToBottom()
    }

    fun addMessages(message: List<ImMessageInfo>) {
        // Only changes the shared list; RecyclerView sees the new rows once a dispatchChange code
        // reports them.
        this.messages.addAll(message)
    }

    override fun indexOfUrl(url: Any): Int {//驗證這訊息節點Url是否一樣,不受影響這一些非圖片信息
        val position = messages.indexOfFirst {
            var isMatch = false
            it.timMessage?.let {
                if (it.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE) {
                    val original =
                        it.imageElem.imageList.firstOrNull { it.type == V2TIMImageElem.V2TIM_IMAGE_TYPE_ORIGIN }
                    original?.let {
                        isMatch = it.url == url
                    }
                }
            }
            isMatch
        }
        // Index plus one, so with headerCount 1 a match becomes its adapter position, and no match
        // (-1) gives 0. Only image messages are matched, by their ORIGIN-type image URL.
        return position + 1
    }
}
