/*
 * Owns the bubble frame and timestamp row shared by content holders. At construction it inflates
 * each subclass's content layout into the bubble through getLayoutId and findViews. bind2 shows
 * the timestamp only for the first row, or after a gap from the previous item.
 */
package chat.message.holder

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import app.res.AppResources
import app.util.TimeFormatUtils
import com.garrovia.chat.common.net.entity.ImMessageInfo

abstract class MessageContentHolder(view: View) : MessageViewHolder(view) {

    var bubble: FrameLayout? = null
    var timeText: TextView? = null

    lateinit var viewImpl: View

    /**
     * getLayoutId and findViews are called from this init, before the subclass's own property
     * initializers run, so they cannot rely on subclass state.
     */
    init {
        contentView = view
        bubble = view.findViewById(AppResources.IdRes.bubble)
        timeText = view.findViewById(AppResources.IdRes.time)
        inflateLayout()
    }


    override fun bind2(info: ImMessageInfo?, index: Int) {
        if(info == null) return
        if(index > 0){
            val pre = adapter?.getItem(index - 1)
            if(pre != null){
                // Example: previous msgTime 1000 and current 1100 give a gap of 100, which is
                // below 120, so the time is hidden; at 1120 it shows.
                if(info.msgTime - pre.msgTime >= 2 * 60){
                    timeText?.visibility = View.VISIBLE
                    timeText?.text = TimeFormatUtils.getTimeShowString(info.msgTime, false)
                }else{
                    timeText?.visibility = View.GONE
                }
            }else{
                timeText?.visibility = View.GONE
            }
        }else{
            timeText?.visibility = View.VISIBLE
            timeText?.text = TimeFormatUtils.getTimeShowString(info.msgTime, false)
        }
    }

    /**
     * 填充气泡区域的内容View
     */
    fun inflateContent(layoutId: Int) {
        // Inflation happens only into an empty bubble. When bubble is null the comparison is
        // false, so nothing is inflated and viewImpl stays uninitialized, yet findViews still
        // runs.
        if (bubble?.childCount == 0) {
            val view = View.inflate(rootView.context, layoutId, bubble) as ViewGroup
            viewImpl = view.getChildAt(0)
        }
        findViews()
    }

    /**
     * 填充ItemView布局
     */
    fun inflateLayout() {
        if (getLayoutId() != 0) {
            inflateContent(getLayoutId())
        }
    }

    abstract fun getLayoutId(): Int

    abstract fun findViews()


}
