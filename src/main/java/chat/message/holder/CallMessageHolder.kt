/*
 * Renders call-record chat messages as one line of text with a phone icon. bindContent skips null
 * messages and any custom payload whose type is not 6, applies the shared message style, then
 * hands off to renderCall. renderCall maps the payload subtype to a status string and places the
 * icon on the right or left depending on whether the message is the local user's. findViews must
 * run before binding, because textView stays null otherwise and every safe-call update is skipped.
 */
package chat.message.holder

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import app.user.UserManager
import app.util.ScreenUtil
import app.util.TimeFormatUtils
import chat.R
import com.garrovia.chat.common.extension.applyMessageStyle
import com.garrovia.chat.common.net.entity.CustomBean
import com.garrovia.chat.common.net.entity.ImMessageInfo

class CallMessageHolder(itemView: View) : MessageBaseHolder(itemView) {
    var textView: TextView? = null

    override fun getLayoutId() = R.layout.item_chat_call

    override fun findViews() {
        textView= contentView?.findViewById(R.id.textView)
    }

    @SuppressLint("ResourceAsColor")
    override fun bindContent(message: ImMessageInfo?, position: Int) {
        if(message==null){
            return
        }
        val bean = message.customBean ?: return
        if (bean.type == 6) {
            textView?.applyMessageStyle(message)
            renderCall( message,bean, position)
        }
    }

    fun renderCall(info: ImMessageInfo?, bean: CustomBean, position: Int) {
        // Subtypes outside 1 to 5 give an empty string, so a recycled row's old text is cleared
        // rather than left showing.
        val content = when (bean.subtype) {
            1 -> "视频通话"
            2 -> {
                val duration = bean.duration.toInt()
                val timeText = TimeFormatUtils.formatDuration(duration)
                // Any non-zero hangupType marks the call as interrupted, but the formatted
                // duration is shown in both cases.
                val errorText = if (bean.hangupType != 0) "异常中断 $timeText" else "通话时长 $timeText"
                errorText
            }
            3 -> {
                val operatorId = bean.operatorId
                val selfId = UserManager.instance.userInfo?.uid
                // The wording depends on whether operatorId equals the logged-in uid; selfId is
                // null when no user info is loaded.
                if (operatorId == selfId) "已拒绝" else "对方已拒绝"
            }
            4 -> {
                val operatorId = bean.operatorId
                val selfId = UserManager.instance.userInfo?.uid
                if (operatorId == selfId) "已取消" else "对方已取消"
            }
            // Unlike subtypes 3 and 4, this case decides by the sender flag on timMessage rather
            // than by operatorId.
            5 -> if (info?.timMessage?.isSelf == true) "对方无应答" else "对方已取消"
            else -> ""
        }

        if (info?.isSelf() == true) {
            // Own messages carry the icon on the right, and a different drawable is used when
            // isRightBubbleEmpty returns false.
            val rightIcon = if (!isRightBubbleEmpty(info)) R.drawable.ic_phone_right_down else R.drawable.ic_phone
            textView?.setCompoundDrawablesWithIntrinsicBounds(0, 0, rightIcon, 0)
        } else {
            textView?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_phone, 0, 0, 0)
        }
        textView?.text = content
        textView?.compoundDrawablePadding = ScreenUtil.dpToPx(4f)
    }
}
