/*
 * Renders call-record messages. bindMessage2 passes custom beans of type 6 to bindCallContent.
 * That method picks a status text by subtype, places a call icon on the sender's side and wires a
 * click handler. The bubble is hidden on every bind, and only updateLayoutStatus can show it
 * again. That happens only for subtypes 3, 4 and 5. The message's customInt links the click
 * handler and updateLayoutStatus.
 */
package app.chat.viewholder

import android.annotation.SuppressLint
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.garrovia.chat.common.extension.bindMessageInfo
import com.garrovia.chat.common.net.entity.CustomBean
import com.garrovia.chat.common.net.entity.ImMessageInfo
import app.util.ScreenUtil
import app.util.TimeFormatUtils
import app.user.UserManager
import app.viewscope.setOnClick
import res.AppResources

/**
 * 通话消息item
 */
class CallMessageViewHolder : MessageViewHolder {
    /**
     * A click writes this value into customInt. Because it differs from callStatusMark, the bubble
     * stays hidden on later binds.
     */
    private val statusFlag = 1
    /**
     * This is the customInt value of a message that has not been clicked. updateLayoutStatus shows
     * the bubble only when customInt matches it.
     */
    private var callStatusMark = 0
    var statusText: TextView? = null

    constructor(view: View) : super(view)

    @SuppressLint(value = ["ResourceAsColor"])
    override fun bindMessage2(info: ImMessageInfo?, position: Int) {
        if (info == null) return
        // A message without a custom bean, or with a bean type other than 6, returns before any
        // view is touched.
        val bean = info.customBean ?: return
        if (bean.type == 6) {
            statusText?.bindMessageInfo(info)
            bindCallContent(info, bean, position)
        }
    }

    fun bindCallContent(info: ImMessageInfo?, bean: CustomBean, position: Int) {
        // 默认隐藏气泡
        bubble?.visibility = View.GONE

        val desc = when (bean.subtype) {
            1 -> {
                "视频通话"
            }

            2 -> {
                // 显示通话时长
                val text = "通话时长 ${TimeFormatUtils.formatDuration(bean.duration.toInt())}"
                // Any non-zero hangupType selects the interrupted label. Both labels format the
                // same duration value.
                if (bean.hangupType != 0) {
                    // 异常中断, 显示中断时长
                    "异常中断 ${TimeFormatUtils.formatDuration(bean.duration.toInt())}"
                } else {
                    text
                }
            }

            3 -> {
                // 拒绝: 自己操作显示已拒绝, 否则显示对方已拒绝
                val text = if (bean.operatorId == UserManager.instance.userInfo?.uid) {
                    "已拒绝"
                } else {
                    "对方已拒绝"
                }
                updateLayoutStatus(info)
                text
            }

            4 -> {
                // 取消: 自己操作显示已取消, 否则显示对方已取消
                val text = if (bean.operatorId == UserManager.instance.userInfo?.uid) {
                    "已取消"
                } else {
                    "对方已取消"
                }
                updateLayoutStatus(info)
                text
            }

            5 -> {
                // 自己发起的显示对方无应答, 否则显示对方已取消
                val isSelf = (info != null) && (info.timMessage?.isSelf ?: false)
                val text = if (isSelf) {
                    "对方无应答"
                } else {
                    "对方已取消"
                }
                updateLayoutStatus(info)
                text
            }

            else -> {
                // 未知类型
                ""
            }
        }
        // Sent messages put the icon on the right, chosen by hasNoRightBubble. Received messages
        // always put icCall on the left.
        if (info?.isSelf == true) {
            val rightIcon = if (hasNoRightBubble(info)) {
                AppResources.DrawableIconRes.icCallNoBubble
            } else {
                AppResources.DrawableIconRes.icCall
            }
            statusText?.setCompoundDrawablesWithIntrinsicBounds(0, 0, rightIcon, 0)
        } else {
            statusText?.setCompoundDrawablesWithIntrinsicBounds(
                AppResources.DrawableIconRes.icCall, 0, 0, 0
            )
        }
        statusText?.text = desc
        statusText?.compoundDrawablePadding = ScreenUtil.dpToPx(4f)

        // The handler captures info and position from this bind. It sets customInt to 1 before
        // hiding the bubble, so a later bind of the same message keeps the bubble hidden.
        container?.setOnClick {
            if (info != null) {
                info.customInt = statusFlag
            }
            // 记录并更新状态
            bubble?.visibility = View.GONE
            listener?.onVideoCallClick(it, position, info)
        }
    }

    fun updateLayoutStatus(info: ImMessageInfo?) {
        // 仅未标记且由对方发送的消息显示气泡
        if (info?.customInt != callStatusMark) {
            bubble?.visibility = View.GONE
            return
        }
        // A missing timMessage is treated like a sent message and also hides the bubble.
        if ((info == null)  || (info.timMessage?.isSelf != false)) {
            bubble?.visibility = View.GONE
            return
        }

        val layoutParams = bubble?.layoutParams
        // The bubble's parent must give it LinearLayout params, because of this cast.
        val tmpParams = layoutParams as LinearLayout.LayoutParams

        tmpParams.gravity = Gravity.CENTER_VERTICAL
        bubble?.visibility = View.VISIBLE
        bubble?.layoutParams = tmpParams
    }

    override fun getLayoutRes(): Int {
        return AppResources.LayoutIds.itemCallMessage
    }

    override fun bindViews() {
        // statusText stays null until this lookup runs. Until then, the null-safe calls in
        // bindCallContent do nothing.
        statusText = contentView?.findViewById(AppResources.IdRes.tvCallStatus)
    }

}
