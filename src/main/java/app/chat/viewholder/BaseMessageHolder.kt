/*
 * Builds the RecyclerView holder for one chat row from an integer view type, and gives every
 * holder a shared base holding a click listener, an adapter reference and a content view. The
 * factory runs a chain of checks that may each assign a holder, then a when over content types. It
 * falls back to an unsupported-message holder, so the result is never null. Each holder receives
 * the adapter through attachAdapter before it is returned.
 */
package app.chat.viewholder

import chat.message.adapter.MessageAdapterWithHeader
import listener.OnMessageClickListener
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garrovia.chat.common.base.BaseApplication
import com.garrovia.chat.common.net.entity.ImMessageInfo
import res.AppResources

abstract class BaseMessageHolder(val rootView: View) : RecyclerView.ViewHolder(rootView) {

    /**
     * Subclasses fill their views from msg for adapter position pos, and msg may be null.
     */
    abstract fun bindMessage(msg: ImMessageInfo?, pos: Int)
    var listener: OnMessageClickListener? = null
    /**
     * Open so subclasses can react when the factory hands over the adapter; the base version only
     * stores it.
     */
    open fun attachAdapter(adapter: MessageAdapterWithHeader?) {
        this.adapter = adapter
    }

    var contentView: View? = rootView
    var adapter: MessageAdapterWithHeader? = null


    companion object Factory {

        fun create(parent: ViewGroup?, adapter: MessageAdapterWithHeader?, viewType: Int): RecyclerView.ViewHolder = run {
            val inflater = LayoutInflater.from(BaseApplication.instance)
            var holder: BaseMessageHolder? = null

            // These checks are separate ifs rather than else-if, but the values they test never
            // overlap each other or the when below, so at most one assignment happens.
            if (viewType == 0x100000) {//交友名片
                holder = UserCardHolder(inflater.inflate(AppResources.LayoutIds.item_message_card, parent, false))
            }

            //系统消息
            if (512 <= viewType && viewType < 532) {
                // Matches view types 512 through 531 inclusive, so 531 matches and 532 does not.
                holder = SystemMessageHolder(
                    inflater.inflate(
                        AppResources.LayoutIds.item_message_center,
                        parent,
                        false
                    )
                )
            }

            if (viewType == 151) {//链接跳转消息
                holder = RouterCardHolder(
                    inflater.inflate(
                        AppResources.LayoutIds.item_message_center,
                        parent,
                        false
                    )
                )
            }

            if (viewType == -1000) {//约会时长
                holder = FateTimeHolder(inflater.inflate(AppResources.LayoutIds.item_message_center, parent, false))
            }

            // The content layout is inflated on every call, even when a holder was already chosen
            // above, because the when branches and the fallback all build on it.
            val contentView = inflater.inflate(AppResources.LayoutIds.item_message_content, parent, false)
            // Handles 0, 32, 48, 144, 146 to 150 and 152; a value matched nowhere, such as 145,
            // leaves holder null for the fallback.
            when (viewType) {
                0 -> holder = TextMessageHolder(contentView)
                32 -> holder = ImageMessageHolder(contentView)
                48 -> holder = SoundMessageHolder(contentView)
                144 -> holder = CallMessageHolder(contentView)

                152 -> holder = GiftPriceHolder(contentView)
                146 -> holder = CallMessageViewHolder(contentView)
                147 -> holder =
                    CustomTitleViewHolder(contentView)
                148 -> holder =
                    GiftNoticeHolder(contentView)
                149 -> holder =
                    VoiceMessageViewHolder(contentView)
                150 -> holder =
                    CuteNumberGiftHolder(contentView)
            }
            // not supported/implemented message
            if (holder == null) {
                holder = UnsupportedMessageHolder(contentView)
            }
            // holder is non-null at this point, so attachAdapter runs on every path.
            holder.attachAdapter(adapter)
            return@run holder
        }
    }
}
