/*
 * Shows a list of ImMessageInfo in a RecyclerView, taking each row's view type from the message's
 * msgType and leaving view creation and binding to MessageViewHolder. Callers change the shared
 * list first, then call dispatchChange with an event code so the matching notify call runs. After
 * an append, and on any hidePanel call, the attached AutoHidePanelRecyclerView scrolls to the
 * bottom. indexOfUrl finds the message holding a given original image URL.
 */
package chat.message.adapter

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.chat.ui.UrlIndexer
import chat.callback.PanelAdapter
import chat.callback.ScrollAdapter
import chat.message.holder.MessageViewHolder
import com.garrovia.chat.common.net.entity.ImMessageInfo
import com.garrovia.chat.im.widget.AutoHidePanelRecyclerView
import com.tencent.imsdk.v2.V2TIMImageElem
import com.tencent.imsdk.v2.V2TIMMessage
import listener.OnItemClickListener

/**
 * 如果聊天列表沒有Header,使用這個
 */
class ChatMessageAdapter(mData: MutableList<ImMessageInfo>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), PanelAdapter, ScrollAdapter, UrlIndexer {
    /**
     * The caller's list itself is kept, not a copy, so changes made by the caller show up here
     * once a notify call runs.
     */
    val messages = mData
    private var recyclerView: AutoHidePanelRecyclerView? = null
    var callback: OnItemClickListener? = null
    override fun getItemViewType(position: Int): Int {
        return getItem(position).msgType
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // The host must be an AutoHidePanelRecyclerView, since a plain RecyclerView fails this
        // cast.
        this.recyclerView = recyclerView as AutoHidePanelRecyclerView?
        this.recyclerView?.setItemViewCacheSize(5)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return MessageViewHolder.create(parent, this, viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        // Skips binding when the position is past the current end of the list.
        if (messages.size > i) {
            val msg = getItem(i)
            if (messages.isNotEmpty()) {
                // The listener is set before bind2 so that binding uses the current callback.
                if (holder is MessageViewHolder) {
                    (holder as MessageViewHolder).listener = callback
                    (holder as MessageViewHolder).bind2(msg, i)
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return messages.size
    }

    /**
     * 得到Message的資料
     */
    override fun getItem(position: Int): ImMessageInfo {
        return messages[position]
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun dispatchChange(what: Int, position: Int) {
        when (what) {
            // items inserted at the top
            0 -> if (position == 0) {
                // Position 0 means nothing was prepended, so only the top row is redrawn; position
                // 3 inserts rows 0 to 2.
                notifyItemChanged(0)
            } else {
                notifyItemRangeInserted(0, position)
            }
            // items appended at the bottom
            2 -> {
                // The list has already grown, so the range starts at messages.size minus the
                // count of appended items, which is the position passed in.
                notifyItemRangeInserted(messages.size - position, position)
                hidePanel()
            }
            // Code 6 redraws one row in place.
            6 -> notifyItemChanged(position)
            5 -> {
                notifyItemRemoved(position)
                notifyDataSetChanged()
            }
            4 -> notifyDataSetChanged()
        }
    }

    override fun hidePanel() {
        recyclerView?.scrollToBottom()
    }

    override fun indexOfUrl(url: Any): Int {//驗證這訊息節點Url是否一樣
        // Returns the index of the first image message whose original-size image URL equals url,
        // or -1 when none matches; messages without a timMessage never match.
        return messages.indexOfFirst {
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
    }
}
