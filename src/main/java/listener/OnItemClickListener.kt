package listener

import android.view.View
import com.garrovia.chat.common.net.entity.ImMessageInfo

/**
 * Row click of the selectable message list (ChatMessageAdapter, used by the message report page).
 */
interface OnItemClickListener {
    fun onItemClick(view: View?, position: Int, info: ImMessageInfo?)
}
