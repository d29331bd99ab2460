/*
 * Shows a timed text line in a chat row with its name label hidden. Its text starts as the bound
 * message's extra value and is replaced by each string posted on the UPDATE_1V1_FATE_TIME bus
 * channel while the row is on screen.
 */
package app.chat.viewholder

import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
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
        // The observer is registered with observeForever while the view is attached and removed
        // when it is detached. Every event overwrites the text with the posted string.
        val bus = LiveEventBus.get<String>("UPDATE_1V1_FATE_TIME")
        val observer = Observer<String> {
            fateTimeView?.text = it
        }
        // The attach listener only fires on later attachments, so a view that is already on screen
        // has to subscribe here at once.
        if (contentView?.isAttachedToWindow == true) bus.observeForever(observer)
        contentView?.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) = bus.observeForever(observer)
            override fun onViewDetachedFromWindow(v: View) = bus.removeObserver(observer)
        })
        nameView?.isVisible = false
    }

    override fun bindMessage(msg: ImMessageInfo?, pos: Int) {
        // Sets the starting text from the message's extra value, which a later bus post replaces.
        fateTimeView?.text = msg?.extra.toString()
    }
}
