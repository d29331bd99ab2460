/*
 * Binds the parts every chat message row shares: avatars, degree icons, send progress, bubble
 * background, read mark, income label and bottom status text. The type-specific content is left to
 * subclasses through bindMessage2, which bindMessage calls after its own work. The constructor
 * looks up the views and registers a config callback whose amode value can suppress the read mark.
 * Each bind mirrors the row for self versus peer messages by moving container within rowLayout and
 * moving the avatar margin to the other side. Long presses, avatar taps and status-icon taps reach
 * listener only when it is set, while taps on the name and status views are handled here.
 */
package app.chat.viewholder

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.annotation.DrawableRes
import androidx.fragment.app.FragmentActivity
import app.user.ActivityStack
import app.user.CommonConfigManager
import app.user.Router
import app.user.UserManager
import app.viewscope.DensityUtils
import app.viewscope.ViewClick
import audio.AudioPlayer
import com.garrovia.chat.common.base.BaseApplication
import com.garrovia.chat.common.dialog.EarningsRuleDialog
import com.garrovia.chat.common.extension.loadImage
import com.garrovia.chat.common.net.entity.CloudCustomBean
import com.garrovia.chat.common.net.entity.ImMessageInfo
import com.garrovia.chat.common.util.TextViewUtil
import com.garrovia.chat.common.view.PortraitView
import glide.GlideUtils
import km.AppResources

/**
 * Subclasses must implement bindMessage2 and may override getBubbleResId and getAvatarMarginPx;
 * returning 0 from getBubbleResId clears the container background and skips any remote bubble.
 */
abstract class MessageViewHolder(view: View) : ChatMessageHolder(view) {
    /**
     * Starts false and is set only by the config callback in init, becoming true when the config's
     * amode equals 2; while true, bindMessage hides readIcon.
     */
    var amode: Boolean = false
    var isSelf: Boolean = false
    var leftAvatar: PortraitView? = null
    var rightAvatar: PortraitView? = null
    var rowLayout: LinearLayout? = null
    var sendProgress: ProgressBar? = null
    var statusIcon: ImageView? = null
    var bubble: View? = null
    /**
     * Refreshed from the message on each non-null bind, with null stored as an empty string.
     */
    var userId = ""
    var readIcon: ImageView? = null
    var leftDegreeIcon: ImageView? = null
    var rightDegreeIcon: ImageView? = null
    /**
     * Lazily captures nameView's background on first read. The income branch of bindMessage reads
     * it before it can call showOverdueRefund, so restoring it removes a refund background left on
     * a reused row.
     */
    private val nameDefaultBackground by lazy { nameView?.background }
    /**
     * Margin put on the side of rowLayout away from the sender: left for self messages, right for
     * peer messages.
     */
    open fun getAvatarMarginPx(): Int {
        return DensityUtils.dp(56)
    }
    init {
        contentView = view
        leftAvatar = view.findViewById(AppResources.IdRes.left_portrait)
        rightAvatar = view.findViewById(AppResources.IdRes.right_portrait)
        rowLayout = view.findViewById(AppResources.IdRes.message_row)
        sendProgress = view.findViewById(AppResources.IdRes.send_progress)
        statusIcon = view.findViewById(AppResources.IdRes.status_icon)
        bubble = view.findViewById(AppResources.IdRes.message_bubble)
        readIcon = view.findViewById(AppResources.IdRes.read_icon)
        CommonConfigManager.loadAppConfig {
            amode = it.amode == 2
        }
        leftDegreeIcon = view.findViewById(AppResources.IdRes.left_degree_icon)
        rightDegreeIcon = view.findViewById(AppResources.IdRes.right_degree_icon)
    }
    /**
     * Default bubble drawable for each side, also used as the fallback when a remote nine-patch
     * bubble is loaded.
     */
    @DrawableRes
    open fun getBubbleResId(isSelf: Boolean): Int {
        return if (isSelf) {
            AppResources.DrawableRes.bubble_self_bg
        } else {
            AppResources.DrawableRes.bubble_other_bg
        }
    }
    @SuppressLint("SetTextI18n")
    override fun bindMessage(msg: ImMessageInfo?, position: Int) {
        // The base binding runs first; a null message returns after it and leaves this row's views
        // as an earlier bind set them.
        super.bindMessage(msg, position)
        if (msg == null) {
            return
        }
        this.userId = msg.userId ?: ""
        this.isSelf = msg.isSelf
        // The degree icon appears only on the sender's side and stays hidden when its url is null
        // or empty, though loadImage is still called with that url.
        val degreeIcon = msg.cloudCustomBean?.degreeIcon
        if (msg.isSelf) {
            leftAvatar?.visibility = View.GONE
            rightAvatar?.visibility = View.VISIBLE
            leftDegreeIcon?.visibility = View.GONE
            rightDegreeIcon?.visibility = if (degreeIcon.isNullOrEmpty()) View.GONE else View.VISIBLE
            rightDegreeIcon?.loadImage(degreeIcon)
        } else {
            leftAvatar?.visibility = View.VISIBLE
            rightAvatar?.visibility = View.GONE
            leftDegreeIcon?.visibility = if (degreeIcon.isNullOrEmpty()) View.GONE else View.VISIBLE
            rightDegreeIcon?.visibility = View.GONE
            leftDegreeIcon?.loadImage(degreeIcon)
        }
        //气泡框
        val cloudCustomBean = msg.cloudCustomBean
        val senderDecoration = cloudCustomBean?.senderDecoration
        val avatarFrame = senderDecoration?.avatarFrame
        val avatarFrame2 = senderDecoration?.avatarFrame
        val leftBubble = senderDecoration?.leftBubble
        val rightBubble = senderDecoration?.rightBubble
        val lastUserId = UserManager.instance.getLastUserId()
        // When lastUserId is set, the left avatar loads the sender's faceUrl; otherwise a self
        // message gets an empty url and a peer message gets faceUrl.
        val avatar = if (TextUtils.isEmpty(lastUserId)) {
            if (msg.isSelf) "" else msg.faceUrl
        } else {
            msg.faceUrl
        }
        // A null url skips the load, so the left avatar keeps whatever image the reused row
        // already had.
        if (avatar != null) {
            leftAvatar?.portraitIv?.loadImage(
                url = avatar,
                cornerRadius = DensityUtils.dp(8),
                placeholder = {}
            )
        }
        // The right avatar is taken from the logged-in user's info, not from the message.
        val avatar1 = UserManager.instance.userInfo?.avatar
        if (avatar1 != null) {
            rightAvatar?.portraitIv?.loadImage(
                url = avatar1,
                cornerRadius = DensityUtils.dp(8),
                placeholder = {}
            )
        }
        // For self messages the spinner stays visible until status is 2 or 3 or the peer has read
        // it; for example, status 1 and unread shows it.
        if (msg.isSelf) {
            sendProgress?.visibility =
                if ((msg.status == 3) || (msg.status == 2) || msg.isPeerRead) View.GONE else View.VISIBLE
        } else {
            sendProgress?.visibility = View.GONE
        }
        // Background choice: resource 0 clears it; with no remote bubble on either side the
        // resource is used; otherwise the sender side's url is loaded as a nine-patch with the
        // resource as fallback. A self message carrying only leftBubble therefore still gets the
        // plain resource.
        val bubbleResId = getBubbleResId(msg.isSelf)
        if (bubbleResId == 0) {
            container?.setBackgroundResource(bubbleResId)
        } else {
            if (TextUtils.isEmpty(leftBubble) && TextUtils.isEmpty(rightBubble)) {
                container?.setBackgroundResource(bubbleResId)
            } else {
                if (msg.isSelf) {
                    if (!rightBubble.isNullOrEmpty()) {
                        container?.let { GlideUtils.loadNinePatch(it, rightBubble, bubbleResId) }
                    } else {
                        container?.setBackgroundResource(bubbleResId)
                    }
                } else {
                    if (!leftBubble.isNullOrEmpty()) {
                        container?.let { GlideUtils.loadNinePatch(it, leftBubble, bubbleResId) }
                    } else {
                        container?.setBackgroundResource(bubbleResId)
                    }
                }
            }
        }
        // Status 3 shows the status icon, and tapping it leads to onResendClick.
        if (msg.status == 3) {
            statusIcon?.visibility = View.VISIBLE
        } else {
            statusIcon?.visibility = View.GONE
        }

        // The read mark needs amode off, a self message the peer has read, isMale() false and a
        // status other than 3. Its side margins are 4dp for customBean type 5 and 8dp otherwise.
        if (amode.not() && msg.isSelf && msg.isPeerRead && !UserManager.instance.isMale() && msg.status != 3) {
            // 已读
            val padding = if (msg.customBean?.type == 5) {
                DensityUtils.dp(4)
            } else {
                DensityUtils.dp(8)
            }
            readIcon?.let {
                // The cast requires readIcon's parent to be a LinearLayout.
                val params = it.layoutParams as LinearLayout.LayoutParams
                params.marginEnd = padding
                params.marginStart = padding
                it.layoutParams = params
            }
            readIcon?.visibility = View.VISIBLE
        } else {
            readIcon?.visibility = View.GONE
        }

        // Removing and re-adding container puts it last in rowLayout for self messages and at
        // index 0 for peer messages, so a reused row can flip sides.
        if (msg.isSelf) {
            rowLayout?.removeView(container)
            rowLayout?.addView(container)
            // setMargins overwrites all four margins, which clears the margin a previous bind set
            // on the opposite side.
            val params = rowLayout?.layoutParams as RelativeLayout.LayoutParams
            params.setMargins(getAvatarMarginPx(), 0, 0, 0)
            rowLayout?.layoutParams = params
        } else {
            rowLayout?.removeView(container)
            rowLayout?.addView(container, 0)
            val params = rowLayout?.layoutParams as RelativeLayout.LayoutParams
            params.setMargins(0, 0, getAvatarMarginPx(), 0)
            rowLayout?.layoutParams = params
        }
        rowLayout?.visibility = View.VISIBLE
        // Branch order matters: self messages hide the income label even when gold is set, and
        // only peer messages with both gold and customerMsgKey reach the income branch.
        when {
            msg.isSelf -> {
                // 自己的信息不显示收益
                nameView?.visibility = View.GONE
            }

            msg.cloudCustomBean?.gold.isNullOrEmpty().not() && msg.cloudCustomBean?.customerMsgKey.isNullOrEmpty().not() -> {
                val incomeCloudBean = msg.cloudCustomBean!!
                // 显示收益的消息名字字典可以点击展示收益规则
                nameView?.text = incomeCloudBean.gold
                nameView?.visibility = View.VISIBLE
                statusView?.visibility = View.GONE
                nameView?.text = "回复赚金币 查看规则"
                nameView?.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                nameView?.visibility = View.VISIBLE
                // Undoes any refund background that an earlier bind set on this reused view.
                nameView?.background = nameDefaultBackground
                // For example, state 0 hides the label, state 1 keeps the rule text and checks
                // expiry, state 3 shows the earned amount, and states 4 and 5 show the refund
                // text. Null and other states keep the rule text set above.
                when (msg.localCustomBean?.msgIncomeBean?.incomeState) {
                    0 -> nameView?.visibility = View.GONE
                    1 -> {
                        nameView?.text = "回复赚金币 查看规则"
                        nameView?.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                        nameView?.setTextColor(BaseApplication.instance.getColor(AppResources.ColorRes.income_text))
                        // 回复赚金币 添加超时显示
                        checkExpired(incomeCloudBean)
                    }

                    3 -> {
                        nameView?.text = msg.localCustomBean?.msgIncomeBean?.income
                        nameView?.setCompoundDrawablesWithIntrinsicBounds(AppResources.DrawableIconRes.ic_income_coin, 0, 0, 0)
                        nameView?.setTextColor(
                            BaseApplication.instance.getColor(AppResources.ColorRes.income_text)
                        )
                    }

                    4, 5 -> showOverdueRefund()
                    else -> {}
                }
                // This step runs after the state switch, so whenever msgIncomeBean exists it
                // replaces the drawable chosen there, including the one cleared for refunds:
                // useCard 1 gets the card icon and anything else gets the coin icon.
                val msgIncomeBean = msg.localCustomBean?.msgIncomeBean
                msgIncomeBean?.let {
                    if (msgIncomeBean.useCard == 1) {
                        nameView?.setCompoundDrawablesWithIntrinsicBounds(AppResources.DrawableIconRes.ic_income_card, 0, 0, 0)
                    } else {
                        nameView?.setCompoundDrawablesWithIntrinsicBounds(AppResources.DrawableIconRes.ic_income_coin, 0, 0, 0)
                    }
                }
            }

            else -> {
                nameView?.visibility = View.GONE
                // statusView gets its text through the changeSignTipColor callback, styled with
                // the highlight color at 10sp.
                if (msg.customBean?.bottomName.isNullOrEmpty().not()) {
                    statusView?.visibility = View.VISIBLE
                    TextViewUtil.changeSignTipColor(
                        context = BaseApplication.instance,
                        tip = msg.customBean?.bottomName!!,
                        resId = AppResources.ColorRes.bottom_name_highlight,
                        size = DensityUtils.sp(10),
                        callback = {
                            statusView?.text = it
                        })
                } else {
                    statusView?.visibility = View.GONE
                }
            }
        }
        bindMessage2(msg, position)
        // The handlers below dereference listener with !!, so they are attached only when listener
        // is non-null at bind time.
        if (listener != null) {
            container?.setOnLongClickListener { v: View -> onItemLongClick(v, position, msg) }
            leftAvatar?.ViewClick {
                onLeftAvatarClick(this, position, msg, it)
            }
            rightAvatar?.ViewClick {
                onRightAvatarClick(this, position, msg, it)
            }
            statusIcon?.ViewClick {
                onStatusClick(this, position, msg, it)
            }
        }
        // These two handlers are attached on every bind, whether or not listener is set.
        nameView?.ViewClick {
            onIncomeRuleClick(it)
        }
        statusView?.ViewClick {
            openRouter(msg, it)
        }
    }
    /**
     * expireTime is read as epoch seconds and multiplied by 1000 before it is compared with the
     * current time in milliseconds; for example, 1000 becomes 1,000,000 ms, which is long past, so
     * the refund text is shown. Null, zero and negative values are ignored.
     */
    fun checkExpired(cloudCustomBean: CloudCustomBean) {
        cloudCustomBean.expireTime?.toLong()
            ?.takeIf { it > 0 }
            ?.let {
                if (System.currentTimeMillis() - (it * 1000) > 0) {
                    showOverdueRefund()
                }
            }
    }
    /**
     * The refund background is set here and restored to the default when the row is bound again.
     */
    fun showOverdueRefund() {
        // Callers are the incomeState switch and checkExpired; it changes no visibility, and the
        // icon step in bindMessage can later add a drawable back.
        nameView?.text = "未及时回复 金币退回"
        nameView?.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        nameView?.setBackgroundResource(AppResources.DrawableRes.income_refund_bg)
        nameView?.setTextColor(BaseApplication.instance.getColor(AppResources.ColorRes.refund_text))
    }

    /**
     * Called last in bindMessage, after the shared views are bound, and only with a non-null
     * message.
     */
    abstract fun bindMessage2(msg: ImMessageInfo?, position: Int)

    /**
     * Forwards only when status is 2 or 3 or the peer has read the message. Playback is stopped
     * first for msgType 48. Custom messages forward only for types 3 and 6, while messages without
     * customBean always forward. listener must be non-null here.
     */
    fun dispatchLongPress(v: View, position: Int, info: ImMessageInfo) {
        if (info.status == 3 ||
            info.status == 2 ||
            info.isPeerRead
        ) {
            if (info.msgType == 48) {
                AudioPlayer.instance.stop()
            }
            val customType = info.customBean?.type
            if (customType != null) {
                if (customType == 3 || customType == 6) {
                    listener!!.onItemLongClick(v, position, info)
                }
            } else {
                listener!!.onItemLongClick(v, position, info)
            }
        }
    }

    /**
     * True for a null message or when the sender decoration has no right bubble url.
     */
    fun hasNoRightBubble(msg: ImMessageInfo?): Boolean {
        msg ?: return true
        val bubble = msg.cloudCustomBean?.senderDecoration?.rightBubble
        if (!bubble.isNullOrEmpty()) return false
        return true
    }

    /**
     * Returns without showing anything when chat data, the rule list or the current activity is
     * missing.
     */
    private fun onIncomeRuleClick(view: View) {
        val response = UserManager.instance.getImChat() ?: return
        val incomeRuleList = response.imIncomeRuleList ?: return
        val activity: FragmentActivity = ActivityStack.getInstance().currentActivity ?: return
        EarningsRuleDialog.show(activity, incomeRuleList)
    }

    /**
     * Always returns true, so the long press is consumed even when dispatchLongPress forwards
     * nothing.
     */
    private fun onItemLongClick(v: View, position: Int, info: ImMessageInfo): Boolean {
        dispatchLongPress(v, position, info)
        return true
    }

    /**
     * Left and right avatar taps both go to the same onAvatarClick.
     */
    private fun onLeftAvatarClick(
        holder: MessageViewHolder,
        position: Int,
        info: ImMessageInfo,
        v: View
    ) {
        holder.listener!!.onAvatarClick(v, position, info)
    }

    private fun onRightAvatarClick(
        holder: MessageViewHolder,
        position: Int,
        info: ImMessageInfo,
        v: View
    ) {
        holder.listener!!.onAvatarClick(v, position, info)
    }

    private fun onStatusClick(
        holder: MessageViewHolder,
        position: Int,
        info: ImMessageInfo,
        v: View
    ) {
        // Hands holder.rootView, not the tapped status icon, to onResendClick.
        holder.listener!!.onResendClick(holder.rootView, position, info)
    }

    /**
     * Does nothing when the message has no customBean or no router.
     */
    private fun openRouter(info: ImMessageInfo, v: View) {
        info.customBean?.router?.let {
            Router.dispatch(it)
        }
    }

}
