/*
 * Receives click gestures on a chat message row. Each callback gets the view, the position and a
 * possibly null message, while link taps pass only the URL.
 */
package chat.message.callback

import android.view.View
import com.garrovia.chat.common.net.entity.ImMessageInfo

interface MessageClickListener {
    fun onItemClick( view: View?,position: Int, info: ImMessageInfo?)
    fun onLinkClick(url : String)
    fun onItemLongClick(view: View?,position: Int, info: ImMessageInfo?)
    fun onAvatarClick(view: View?,position: Int, info: ImMessageInfo?)
    fun onResendClick(view: View?,position: Int, info: ImMessageInfo?)
    fun onContentClick(view: View?,position: Int, info: ImMessageInfo?)
    fun onStatusClick(view: View?,position: Int, info: ImMessageInfo?)
}
