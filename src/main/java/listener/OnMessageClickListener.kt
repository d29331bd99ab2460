package listener

import android.view.View
import com.garrovia.chat.common.net.entity.ImMessageInfo

/**
 * Row callbacks of the 1:1 chat list (MessageAdapterWithHeader and its holders); view and info may
 * be null.
 */
interface OnMessageClickListener {
    fun onVideoCallClick(view: View?, i1: Int, info: ImMessageInfo?)
    fun onVoiceCallClick(view: View?, i1: Int, info: ImMessageInfo?)
    fun onItemLongClick(view: View?, i1: Int, info: ImMessageInfo?)
    fun onResendClick(view: View?, i1: Int, info: ImMessageInfo?)
    fun onAvatarClick(view: View?, i1: Int, info: ImMessageInfo?)
    fun onContentClick(view: View?, i1: Int, info: ImMessageInfo?)
    fun onRevokeMessage(msgId: String)
    fun onMessageShown(msgId: String)
}
