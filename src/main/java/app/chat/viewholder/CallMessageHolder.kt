/*
 * Renders call-record chat messages. For custom messages of type 3, it turns the subtype into a
 * status line. It then places a call icon on the side matching the sender. On unanswered incoming
 * calls it shows the bubble view until the row is tapped, tracking that state in the message's
 * customInt, which the click handler writes and later binds read back.
 */
package app.chat.viewholder

import android.annotation.SuppressLint
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.config.AppResources.DrawableIconRes
import app.config.AppResources.IdRes
import app.config.AppResources.LayoutIds
import com.garrovia.chat.common.extension.applyMessageStyle
import com.garrovia.chat.common.net.entity.CustomBean
import com.garrovia.chat.common.net.entity.ImMessageInfo
import app.user.UserManager
import app.util.ScreenUtil
import app.util.TimeFormatUtils
import app.viewscope.setClickListener

class CallMessageHolder(view: View) : MessageViewHolder(view) {

    var callText: TextView? = null

    /**
     * Value written to customInt once the row is tapped; ownCustomInt (0) is the untouched state
     * that keeps the bubble visible on a missed call.
     */
    private val selfMarker = 1
    private var ownCustomInt = 0
    @SuppressLint("ResourceAsColor")
    override fun bindMessage2(info: ImMessageInfo?, position: Int) {
        info ?: return
        val customContent = info.customBean ?: return
        // Other custom types are ignored here, leaving the views as they were.
        if (customContent.type == 3) {
            callText?.applyMessageStyle(info)
            bindCallStatus(info, customContent, position)
        }
    }

    private fun bindCallStatus(info: ImMessageInfo?, customContent: CustomBean, position: Int) {
        // Hidden by default so only the missed-incoming branch below can show it.
        bubble?.visibility = View.GONE
        val callStatus: String = when (customContent.subtype) {
            //1-语音
            1 -> "语音通话"
            2 -> {
                val callDuration = customContent.duration
                "通话时长 " + TimeFormatUtils.formatDuration(callDuration.toInt())
            }

            //3-拒绝
            3 -> {
                // Wording depends on whether the current user's uid performed the action; with a
                // null userInfo the peer wording is used unless operatorId is also null.
                if (customContent.operatorId == UserManager.instance.userInfo?.uid) "已拒绝" else "对方已拒绝"
            }
            //4-取消
            4 -> {
                if (customContent.operatorId == UserManager.instance.userInfo?.uid) "已取消" else "对方已取消"
            }
            //5-未接
            5 -> {
                if (info?.timMessage?.isSelf == true) {
                    "对方无应答"
                } else {
                    // customInt still 0 means the row was never tapped, so the bubble stays
                    // visible and is centred vertically.
                    if (info?.customInt == ownCustomInt) {
                        val layouParams =
                            bubble?.layoutParams as LinearLayout.LayoutParams
                        layouParams.gravity = Gravity.CENTER_VERTICAL
                        bubble?.visibility = View.VISIBLE
                        bubble?.layoutParams = layouParams
                    } else {
                        bubble?.visibility = View.GONE
                    }
                    "未接来电"
                }
            }
            else -> {
                ""
            }
        }

        if (info?.isSelf == true) {
            // Own messages put the icon at the end, reversed when hasNoRightBubble is true;
            // incoming ones put the plain icon at the start.
            val callIcon = if (hasNoRightBubble(info)) {
                DrawableIconRes.callIconReversed
            } else {
                DrawableIconRes.callIcon
            }
            callText?.setCompoundDrawablesWithIntrinsicBounds(0, 0, callIcon, 0)

        } else {
            callText?.setCompoundDrawablesWithIntrinsicBounds(DrawableIconRes.callIcon, 0, 0, 0)
        }
        callText?.text = callStatus
        callText?.compoundDrawablePadding = ScreenUtil.dpToPx(4F)

        // Tapping marks the message via customInt, hides the bubble at once and forwards the tap
        // with this position to the listener.
        container?.setClickListener {
            info?.customInt = selfMarker
            bubble?.visibility = View.GONE
            listener?.onVoiceCallClick(it, position, info)
        }
    }

    override fun getLayoutRes(): Int {
        return LayoutIds.CALL_MESSAGE
    }

    override fun bindViews() {
        callText = contentView?.findViewById(IdRes.callText)
    }

}
