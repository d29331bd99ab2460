/*
 * Shows a time value in a chat row. The value comes from the message's extra field at bind time
 * and from strings posted on an event bus key after the views are bound, and whichever of the two
 * writes last wins.
 */
package app.chat.viewholder

import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import com.jeremyliao.liveeventbus.LiveEventBus
import com.garrovia.chat.common.net.entity.ImMessageInfo
import res.AppResources

class FateTimeHolder(view: View) : ChatMessageHolder(view) {

    var titleView: TextView? = null
    var fateTimeView: TextView? = null

    override fun getLayoutRes(): Int = AppResources.LayoutIds.layout_message_fate_time

    override fun bindViews() {
        titleView = contentView?.findViewById(AppResources.IdRes.tv_fate_title)
        fateTimeView = contentView?.findViewById(AppResources.IdRes.tv_fate_time)
        // observeForever has no lifecycle owner, so posts reach this holder whether or not it is
        // on screen.
        LiveEventBus.get<String>("UPDATE_1V1_FATE_TIME").observeForever {
            fateTimeView?.text = it
        }
        nameView?.isVisible = false
    }

    override fun bindMessage(msg: ImMessageInfo?, pos: Int) {
        // A null msg or extra still produces text, because toString on a null receiver gives
        // "null".
        fateTimeView?.text = msg?.extra.toString()
    }
}
