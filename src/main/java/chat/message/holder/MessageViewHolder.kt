/*
 * Base of every chat row holder, keeping the adapter, the click listener and the content view that
 * subclasses search. create maps an adapter view type to a holder class. Every holder is built
 * over the same inflated message item layout and gets the adapter attached before it is returned.
 */
package chat.message.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.res.AppResources
import chat.message.adapter.ChatMessageAdapter
import listener.OnItemClickListener
import com.garrovia.chat.common.base.BaseApplication
import com.garrovia.chat.common.net.entity.ImMessageInfo

abstract class MessageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * Set by attachAdapter; MessageContentHolder reads earlier items through it to decide whether
     * to show timestamps.
     */
    var adapter: ChatMessageAdapter? = null
    val rootView = view
    var contentView: View? = view
    var listener: OnItemClickListener? = null

    abstract fun bind2(info: ImMessageInfo?, index: Int)

    open fun attachAdapter(adapter: ChatMessageAdapter?) {
        this.adapter = adapter
    }

    companion object {

        /**
         * Inflation uses the application context instead of the parent's. Any view type not
         * listed, such as 160, becomes an UnsupportedMessageHolder, so create never returns null.
         */
        fun create(parent: ViewGroup?, adapter: ChatMessageAdapter?, viewType: Int): RecyclerView.ViewHolder {
            val context = BaseApplication.instance
            val view =
                LayoutInflater.from(context).inflate(AppResources.LayoutIds.messageItem, parent, false)
            var holder: MessageViewHolder? = when(viewType){
                0 -> ErrorMessageHolder(view)
                32 -> ImageMessageViewHolder(view)
                48 -> SoundMessageHolder(view)
                146 -> CallMessageHolder(view)
                147 -> VoiceMessageViewHolder(view)
                148 -> GiftMessageViewHolder(view)
                149 -> GiftMessageCompactViewHolder(view)
                144 -> CallStatusHolder(view)
                150 -> CustomTitleMessageHolder(view)
                152 -> CuteNumberGiftViewHolder(view)
                else -> null
            }
            if(holder == null){
                holder = UnsupportedMessageHolder(view)
            }
            holder.attachAdapter(adapter)
            return holder
        }
    }

}
