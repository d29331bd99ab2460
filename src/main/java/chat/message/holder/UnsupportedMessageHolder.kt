/*
 * Shows a fixed notice asking the user to upgrade from the app store, reusing the plain text
 * layout and shared style for content this version cannot render.
 */
package chat.message.holder

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import chat.R
import com.garrovia.chat.common.extension.applyMessageStyle
import com.garrovia.chat.common.net.entity.ImMessageInfo

class UnsupportedMessageHolder(itemView: View) : MessageBaseHolder(itemView) {
    var messageText: TextView? = null

    override fun getLayoutId() = R.layout.item_im_message_text

    override fun findViews() {
        messageText = contentView?.findViewById(R.id.messageText)
    }

    @SuppressLint("SetTextI18n")
    override fun bindContent(message: ImMessageInfo?, position: Int) {
        messageText?.applyMessageStyle(message)
        // The embedded newline splits the notice into two lines, and the message content itself is
        // never read.
        messageText?.text = "当前版本无法显示该内容，请在\n应用商店升级最新版本后查看"
    }
}
