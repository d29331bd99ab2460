/*
 * Renders call-record messages in the chat list as one line of text with a phone icon. bindContent
 * accepts only custom messages of type 3 and passes them to bindCallStatus. bindCallStatus picks
 * the label from the subtype and puts the icon on the bubble's outer side. statusView is looked up
 * by findViews, which the base class calls during construction with the layout from getLayoutId.
 */
package chat.message.holder

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import app.res.AppResources
import app.user.UserManager
import app.util.ScreenUtil
import app.util.TimeFormatUtils
import com.garrovia.chat.common.extension.applyMessageStyle
import com.garrovia.chat.common.net.entity.CustomBean
import com.garrovia.chat.common.net.entity.ImMessageInfo

class CallStatusHolder(view: View) : MessageBaseHolder(view) {

    var statusView: TextView? = null

    @SuppressLint("ResourceAsColor")
    override fun bindContent(info: ImMessageInfo?, i: Int) {
        if(info == null) return
        val bean : CustomBean? = info.customBean
        bean?:return
        // 通话类消息
        if(bean.type == 3){
            statusView?.applyMessageStyle(info)
            bindCallStatus(info,bean,i)
        }
    }

    fun bindCallStatus(info: ImMessageInfo?, bean : CustomBean, position: Int) {
        var status = ""
        // Subtypes 3 and 4 compare operatorId with the signed-in user's uid, so the wording says
        // which side rejected or cancelled. Subtype 5 instead asks whether the message was sent by
        // this side. Subtypes outside 1 to 5 leave the text empty.
        when (bean.subtype) {
            1 -> status = "语音通话"
            2 -> {
                status = "通话时长 " + TimeFormatUtils.formatDuration(bean.duration.toInt())
            }
            3 -> {
                status =
                    if (bean.operatorId == UserManager.instance.userInfo?.uid) "已拒绝" else "对方已拒绝"
            }
            4 -> {
                status =
                    if (bean.operatorId == UserManager.instance.userInfo?.uid) "已取消" else "对方已取消"
            }
            5 -> {
                status = if (info?.timMessage?.isSelf == true) {
                    "对方无应答"
                } else {
                    "未接来电"
                }
            }
        }
        if (info != null && info.isSelf) {
            val resId =
                if (isRightBubbleEmpty(info)) AppResources.DrawableIconRes.icCallSelfDefault else AppResources.DrawableIconRes.icCall
            statusView?.setCompoundDrawablesWithIntrinsicBounds(0, 0, resId, 0)
        } else {
            statusView?.setCompoundDrawablesWithIntrinsicBounds(AppResources.DrawableIconRes.icCall, 0, 0, 0)
        }
        statusView?.text = status
        statusView?.compoundDrawablePadding = ScreenUtil.dpToPx(4f)
    }

    override fun getLayoutId(): Int {
        return AppResources.LayoutIds.callStatusContent
    }

    override fun findViews() {
        statusView = contentView?.findViewById(AppResources.IdRes.callStatus)
    }

}
