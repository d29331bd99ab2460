/*
 * Renders a text message. It picks the text color by sender, applies the message info to the
 * TextView, then passes the message's extra value through the rich text renderer.
 */
package app.chat.viewholder

import android.view.View
import android.widget.TextView
import com.garrovia.chat.common.base.BaseApplication
import com.garrovia.chat.common.extension.bindMessageInfo
import com.garrovia.chat.common.net.entity.ImMessageInfo
import res.AppResources
import richtext.RichTextRenderer

class TextMessageHolder(view: View) : MessageViewHolder(view) {

    override fun getLayoutRes(): Int = AppResources.LayoutIds.layout_message_text

    var messageText: TextView? = null

    override fun bindViews() {
        messageText = contentView?.findViewById(AppResources.IdRes.tv_message)
    }

    override fun bindMessage2(msg: ImMessageInfo?, pos: Int) {
        // A null message takes the other-sender color.
        if (msg != null && msg.isSelf) {
            messageText?.setTextColor(BaseApplication.instance.getColor(AppResources.ColorRes.message_text_self))
        } else {
            messageText?.setTextColor(BaseApplication.instance.getColor(AppResources.ColorRes.message_text_other))
        }
        messageText?.bindMessageInfo(msg)

        // A null message or a null extra shows the fixed error text instead of the string "null".
        val msgText = if (msg == null || msg.extra == null) {
            "抱歉，消息解析错误"
        } else {
            msg.extra.toString()
        }

        RichTextRenderer.setText(messageText!!, msgText, false)
    }

}
