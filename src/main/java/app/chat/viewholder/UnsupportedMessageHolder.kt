/*
 * Fallback holder for message kinds the app cannot render: it styles the text view like other
 * messages and always shows a fixed prompt asking the user to upgrade from the app store, ignoring
 * the message content.
 */
package app.chat.viewholder

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import app.config.AppResources.IdRes
import app.config.AppResources.LayoutIds
import com.garrovia.chat.common.extension.applyMessageStyle
import com.garrovia.chat.common.net.entity.ImMessageInfo

class UnsupportedMessageHolder(view: View) : MessageViewHolder(view) {

    var unsupportedText: TextView? = null

    @SuppressLint("SetTextI18n")
    override fun bindMessage2(info: ImMessageInfo?, position: Int) {
        unsupportedText?.applyMessageStyle(info)
        unsupportedText?.text = "当前版本无法显示该内容，请在\n应用商店升级最新版本后查看"
    }

    override fun getLayoutRes(): Int {
        return LayoutIds.UNSUPPORTED_MESSAGE
    }

    override fun bindViews() {
        unsupportedText = contentView?.findViewById(IdRes.unsupportedText)
    }

}
