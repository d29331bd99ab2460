/*
 * Base holder for chat rows that places a subclass's content layout into a shared container and
 * shows a time header above the message. The init block finds the shared views and inflates the
 * content once, using the subclass's getLayoutRes and bindViews. bindMessage binds again and shows
 * or hides the time by comparing with the previous item from the adapter.
 */
package app.chat.viewholder

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import app.R
import app.util.TimeFormatUtils
import com.garrovia.chat.common.net.entity.ImMessageInfo

abstract class ChatMessageHolder(view: View) : BaseMessageHolder(view) {

    lateinit var viewImpl: View
    var container: FrameLayout?= null

    var timeView: TextView? = null
    var nameView: TextView? = null
    var statusView: TextView? = null

    init {
        contentView = view
        container = view.findViewById(R.id.container)
        timeView = view.findViewById(R.id.tv_msg_time)
        nameView = view.findViewById(R.id.tv_msg_name)
        statusView = view.findViewById(R.id.tv_status)
        inflateIfNeeded();
    }

    abstract fun getLayoutRes():Int
    abstract fun bindViews()

    override fun bindMessage(info: ImMessageInfo?, position: Int) {
        if (info ==  null) {
            return;
        }
        // The subclasses' own view fields are initialised after this class's init block has
        // bound them, so they are bound again for each message.
        bindViews()
        if (position > 0)
        {
            val preMessage = adapter?.getItem(position - 1);
            if (preMessage != null) {
                // The header shows only when at least 120 msgTime units separate this message from
                // the previous one: 1000 after 880 shows it, 1000 after 950 hides it.
                if (info.msgTime - preMessage.msgTime >= 2 * 60L) {
                    timeView?.visibility = View.VISIBLE
                    timeView?.text = TimeFormatUtils.getTimeShowString(info.msgTime, false);
                } else {
                    timeView?.visibility = View.GONE
                }
            } else {
                timeView?.visibility = View.GONE
            }
        } else {
            // The first row always shows its time.
            timeView?.visibility = View.VISIBLE
            timeView?.text = TimeFormatUtils.getTimeShowString(info.msgTime, false);
        }
    }

    fun inflateContent(resId: Int) {
        // Inflates only into an empty container, so a reused holder keeps its content; a null
        // container compares false here, so nothing is inflated and viewImpl stays unset.
        if (container?.childCount == 0) {
            var viewGroup = View.inflate(rootView.context, resId, container)
            // View.inflate with a root returns that root, so child 0 is the inflated content.
            viewImpl = (viewGroup as ViewGroup).getChildAt(0)
        }
        bindViews()
    }

    fun inflateIfNeeded() {
        // A layout id of 0 means the row has no content layout.
        if (getLayoutRes() != 0) {
            inflateContent(getLayoutRes())
        }
    }

}
