/*
 * Displays fallback text for a message that could not be parsed, rendered through RichTextRenderer
 * with the shared message style. The text is the message's extra value when present, and a fixed
 * apology string otherwise.
 */
package chat.message.holder

import android.view.View
import android.widget.TextView
import chat.R
import com.garrovia.chat.common.extension.applyMessageStyle
import com.garrovia.chat.common.net.entity.ImMessageInfo
import richtext.RichTextRenderer

class ErrorMessageHolder(itemView: View) : MessageBaseHolder(itemView) {
    var messageText: TextView? = null

    override fun getLayoutId() = R.layout.item_im_message_text

    override fun findViews() {
        messageText = contentView?.findViewById(R.id.messageText)    }

    override fun bindContent(message: ImMessageInfo?, position: Int) {
        messageText?.applyMessageStyle(message)
        val errorMessage = message?.extra?.toString() ?: "抱歉，消息解析错误"
        // The non-null assertion throws if findViews did not find messageText, unlike the safe
        // calls above.
        RichTextRenderer.setText(messageText!!, errorMessage, false)    }
}
