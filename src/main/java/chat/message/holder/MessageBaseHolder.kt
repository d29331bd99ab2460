/*
 * Lays out one chat row around its bubble. It shows the avatar on the sender's side, picks a
 * default or decorated bubble background, moves the bubble and its container to the matching side,
 * and wires selection for reporting. bind2 first lets the parent set the timestamp, then does this
 * layout, then calls the subclass's bindContent, so subclasses fill the bubble after its side and
 * background are set. Selection state is read from the shared ReportIMManager rather than kept in
 * the holder.
 */
package chat.message.holder

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.annotation.DrawableRes
import app.res.AppResources
import app.user.ReportIMManager
import app.user.UserManager
import app.viewscope.DensityUtils
import com.garrovia.chat.common.net.entity.ImMessageInfo
import com.garrovia.chat.common.view.PortraitView
import glide.GlideUtils

abstract class MessageBaseHolder(view: View) : MessageContentHolder(view) {

    var checkBox: CheckedTextView? = null

    var leftAvatar: PortraitView? = null
    var rightAvatar: PortraitView? = null

    //气泡所在布局
    var container: LinearLayout? = null

    /**
     * This runs after MessageContentHolder's init has already inflated the content layout into the
     * bubble.
     */
    init {
        contentView = view
        leftAvatar = view.findViewById(AppResources.IdRes.leftAvatar)
        rightAvatar = view.findViewById(AppResources.IdRes.rightAvatar)
        container = view.findViewById(AppResources.IdRes.contentContainer)
        checkBox = view.findViewById(AppResources.IdRes.checkBox)
    }

    @SuppressLint("SetTextI18n")
    override fun bind2(info: ImMessageInfo?, index: Int) {
        super.bind2(info, index)
        if (info == null) return
        if (info.isSelf) {
            leftAvatar?.visibility = View.GONE
            rightAvatar?.visibility = View.VISIBLE
        } else {
            leftAvatar?.visibility = View.VISIBLE
            rightAvatar?.visibility = View.GONE
        }
        // Both avatars use the same avatarFrame from the sender's decoration. The right avatar
        // shows the signed-in user's own avatar, not the message's faceUrl.
        val bean = info.cloudCustomBean
        val decoration = bean?.senderDecoration
        val leftFrameUrl: String? = decoration?.avatarFrame
        val rightFrameUrl: String? = decoration?.avatarFrame
        val leftBubble: String? = decoration?.leftBubble
        val rightBubble: String? = decoration?.rightBubble
        val faceUrl = info.faceUrl
        faceUrl?.let { leftAvatar?.setUrls(faceUrl,leftFrameUrl) }
        val bean1 = UserManager.instance.userInfo
        bean1?.avatar?.let { rightAvatar?.setUrls(it,rightFrameUrl) }
        // 默认气泡
        val defaultBubble =  getBubbleBackgroundRes(info.isSelf)
        // 默认气泡为0时直接设置
        if (defaultBubble == 0) {
            bubble?.setBackgroundResource(defaultBubble)
        }
        // 有装饰气泡时按发送方加载对应气泡
        else if (!leftBubble.isNullOrEmpty() || !rightBubble.isNullOrEmpty()) {
            if (info.isSelf) { // 右侧：我方气泡
                if (!rightBubble.isNullOrEmpty()) {
                    bubble?.let { GlideUtils.loadNinePatch(it, rightBubble ?: "", defaultBubble)  }
                }else{
                    bubble?.setBackgroundResource(defaultBubble)
                }
            } else { // 左侧：对方气泡
                if (!leftBubble.isNullOrEmpty()) {
                    bubble?.let { GlideUtils.loadNinePatch(it, leftBubble ?: "", defaultBubble) }
                }else{
                    bubble?.setBackgroundResource(defaultBubble)
                }
            }
        }else{
            bubble?.setBackgroundResource(defaultBubble)
        }
        val params: ViewGroup.LayoutParams
        if (info.isSelf) {
            // Removing and re-adding the bubble moves it to the end of the container for own
            // messages and to index 0 for others.
            container?.removeView(bubble)
            container?.addView(bubble)
            //as是强转， a as type => 将a强转为type类型，要么成功要么抛出异常
            //而as? 在转换失败之后不会抛出异常而值返回null
            params = container?.layoutParams as RelativeLayout.LayoutParams
            params.removeRule(RelativeLayout.ALIGN_PARENT_START)
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
            params.setMargins(0, 0, DensityUtils.dpToPx(64), 0)
            //内容区域右对齐
            container?.layoutParams = params
        } else {
            container?.removeView(bubble)
            container?.addView(bubble, 0)
            params = container?.layoutParams as RelativeLayout.LayoutParams
            params.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT)
            params.addRule(RelativeLayout.ALIGN_PARENT_START)
            params.setMargins(DensityUtils.dpToPx(92), 0, 0, 0)
            //内容区域左对齐
            container?.layoutParams = params
        }
        // The checkbox mirrors whether ReportIMManager already holds this message id, because a
        // recycled holder would otherwise keep the previous row's state.
        val manager = ReportIMManager.getInstance()
        val containsMsg = info.let { manager.containsMsg(it.id) }
        //更新选中状态
        checkBox?.isChecked = containsMsg
        bindContent(info, index)
        // Clicks do nothing while addingAll is set. Otherwise info.checked becomes the opposite of
        // the current membership and is handed to the listener; this holder does not add or remove
        // the id itself.
        itemView.setOnClickListener { v ->
            if (ReportIMManager.getInstance().addingAll) return@setOnClickListener
            info.checked = !ReportIMManager.getInstance().containsMsg(info.id)
            checkBox?.isChecked = info.checked
            listener?.onItemClick(v, index, info)
        }
    }

    abstract fun bindContent(info: ImMessageInfo?, index: Int)

    @DrawableRes
    open fun getBubbleBackgroundRes(isSelf: Boolean): Int {
        return if (isSelf) {
            AppResources.DrawableRes.bubbleSelf
        } else {
            AppResources.DrawableRes.bubbleOther
        }
    }

    open fun getContentOffset(): Int {
        return DensityUtils.dpToPx(56)
    }

    /**
     * True when any link on the way to the right bubble URL is null or the URL is empty.
     * Subclasses use it to pick icon variants that suit the default bubble.
     */
    fun isRightBubbleEmpty(msg: ImMessageInfo?): Boolean {
        return msg?.cloudCustomBean?.senderDecoration?.rightBubble.isNullOrEmpty()
    }

}
