/*
 * Reports a selected message with its view, position and nullable info.
 */
package chat.message.callback

import android.view.View
import com.garrovia.chat.common.net.entity.ImMessageInfo

interface MessageSelectListener {
    fun onItemSelected(view: View?, position: Int, info: ImMessageInfo?)
}
