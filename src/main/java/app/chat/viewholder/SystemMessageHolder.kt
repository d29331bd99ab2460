/*
 * Binds system-type chat messages into a row with a content line and an optional time line.
 * bindMessage shows localized revoke text for the revoked status. Otherwise it passes the
 * CustomBean to bindSystemContent, according to the bean's showMessage flag. bindSystemContent
 * either links the bean's routers inside the title or styles a url-tagged title whose taps go
 * through onRouterClick. Both paths end in bindTime, which compares against the previous adapter
 * item, and bindViews must fill the text views first.
 */
package app.chat.viewholder

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView
import app.config.AppResources.ColorRes
import app.config.AppResources.IdRes
import app.config.AppResources.LayoutIds
import app.config.AppResources.StringRes
import app.user.ReportHelper
import app.user.Router
import app.user.UserManager
import app.util.TimeFormatUtils
import app.viewscope.setClickListener
import app.chat.ui2.UrlClickableSpan
import com.jeremyliao.liveeventbus.LiveEventBus
import com.garrovia.chat.common.base.BaseApplication
import com.garrovia.chat.common.net.entity.CustomBean
import com.garrovia.chat.common.net.entity.ImMessageInfo

class SystemMessageHolder(view: View) : ChatMessageHolder(view) {

    /**
     * Filled by bindViews and null until then, so every use goes through a safe call.
     */
    var timeText: TextView? = null

    var contentText: TextView? = null

    override fun bindMessage(info: ImMessageInfo?, position: Int) {
        super.bindMessage(info, position)
        info ?: return
        // Status 531 takes the revoke branch, and the chosen string is stored in info.extra, so
        // the model itself keeps the replacement text.
        if (info.status == 531) {
            if (info.isSelf) {
                info.extra = BaseApplication.instance.getString(StringRes.revokedSelf)
            } else {
                info.extra = BaseApplication.instance.getString(StringRes.revokedOther)
            }
            contentText?.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            contentText?.text = info.extra.toString()
            contentText?.setOnClickListener { onRevokeClick(it) }
            bindTime(info)
        } else {
            // A message without a customBean returns here and keeps whatever content the recycled
            // view already had.
            val chatMessage = info.customBean ?: return
            contentText?.text = ""
            contentText?.setOnClickListener(null)
            // Values outside 0 to 3 match no branch and leave the text empty. bindTime runs only
            // inside bindSystemContent, so a skipped case leaves the time view as it was.
            when (chatMessage.showMessage) {
                0 -> {
                    // 显示给所有用户
                    bindSystemContent(info, chatMessage)
                }
                1 -> {
                    //仅显示给自己
                    if (info.isSelf) {
                        bindSystemContent(info, chatMessage)
                    }
                }
                2 -> {
                    //仅显示给对方
                    if (!info.isSelf) {
                        bindSystemContent(info, chatMessage)
                    }
                }
                // The content was cleared above; nothing else is rebound here.
                3 ->
                    //都不显示
                    return

            }
        }
    }

    /**
     * The timestamp shows when this message is at least 2 * 60 = 120 msgTime units after the
     * previous item. For example, 250 after 100 gives 150 and shows it, while 200 after 100 hides
     * it. Positions 0 and 1 always show it. A null adapter or previous item leaves visibility
     * unchanged.
     */
    private fun bindTime(info: ImMessageInfo?) {
        info ?: return
        if (position > 1) {
            adapter?.getItem(position - 1)?.let {
                if (info.msgTime - it.msgTime >= 2 * 60) {
                    timeText?.visibility = View.VISIBLE
                    timeText?.text = TimeFormatUtils.getTimeShowString(info.msgTime, false)
                } else {
                    timeText?.visibility = View.GONE
                }
            }
        } else {
            timeText?.visibility = View.VISIBLE
            timeText?.text = TimeFormatUtils.getTimeShowString(info.msgTime, false)

        }
    }


    private fun bindSystemContent(info: ImMessageInfo?, chatMessage: CustomBean?) {
        chatMessage ?: return
        val content = chatMessage.title
        // For routeType 1, each router's text is linked inside the title. For "Tap here now" with
        // text "here", start is 4 and end is 8. Only the first occurrence is linked, and contains
        // keeps indexOf from giving -1.
        if (chatMessage.routeType == 1) { //路由

            val builder = SpannableStringBuilder(content)
            chatMessage.routers?.forEachIndexed { _, systemNotificationBean ->
                val targetText = systemNotificationBean.text ?: return@forEachIndexed
                if (content.contains(targetText)) {
                    val start = content.indexOf(targetText)
                    val end = start + targetText.length
                    val colorSpan =
                        UrlClickableSpan(systemNotificationBean.router)

                    builder.setSpan(colorSpan, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

                }
            }
            // Without LinkMovementMethod, the UrlClickableSpan ranges would not receive taps.
            contentText?.movementMethod = LinkMovementMethod.getInstance()
            contentText?.text = builder
        } else {
            try {
                // A title carrying the url tag is split at from and to into three ranges. Before
                // from it is link-colored and normal, from to to it is accent-colored and bold,
                // and after to it is link-colored again. Each tag marker becomes a single space in
                // newContent.
                if (content.contains("<url value=")) {

                    val from = content.indexOf("<url value=")
                    val to = content.indexOf("url>") - 10

                    val newContent = content.replace("<url value=", " ")
                        .replace("url>", " ")
                    val builder = SpannableStringBuilder(newContent)

                    builder.setSpan(
                        ForegroundColorSpan(BaseApplication.instance.getColor(ColorRes.linkColor)),
                        0,
                        from,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )

                    builder.setSpan(
                        ForegroundColorSpan(
                            BaseApplication.instance.getColor(
                                ColorRes.accentColor
                            )
                        ),
                        from,
                        to,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE
                    )
                    builder.setSpan(
                        ForegroundColorSpan(BaseApplication.instance.getColor(ColorRes.linkColor)),
                        to,
                        newContent.length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    builder.setSpan(
                        StyleSpan(Typeface.NORMAL),
                        0,
                        from,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    builder.setSpan(
                        StyleSpan(Typeface.BOLD),
                        from,
                        to,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE
                    )
                    builder.setSpan(
                        StyleSpan(Typeface.NORMAL),
                        to,
                        newContent.length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    contentText?.text = builder

                    // A tap anywhere on the text uses the bean's single router, not the routers
                    // list.
                    contentText?.setClickListener {
                        onRouterClick(chatMessage, it)

                    }

                } else {
                    contentText?.text = chatMessage.title
                    contentText?.setOnClickListener{
                      onEmptyClick(it)
                    }
                }

            } catch (e: Throwable) {
                contentText?.text = chatMessage.title
                contentText?.setOnClickListener { onEmptyClick(it) }
            }
        }
        bindTime(info)
    }


    /**
     * Checks run in this order and the first match returns. Only inviteRealVerify needs an exact
     * match; the others use contains. A null or empty router does nothing, and anything unmatched
     * goes to Router.dispatch.
     */
    private fun onRouterClick(chatMessage: CustomBean, it: View) {

        val router = chatMessage.router
        if (router.isNullOrEmpty()) {
            return
        }
        if (router.contains("/user/figureAuth")) {
            LiveEventBus.get<String>("IM_GET_FIGURE_INFO").post(router)
            return
        }

        if(router == "tata://user/inviteRealVerify"){

            LiveEventBus.get<String>("INVITE_PEER_REAL_NAME").post(UserManager.instance.getImChat()?.uid)
            return
        }

        if (router.contains("tata://show/degreeUpgrade")) {
            LiveEventBus.get<String>("POST_DEGREE_UPGRADE_VIEW").post("")
            return
        }

        if (router.contains("tata://app/easyReport?id=")) {
            val targetId = router.replace("tata://app/easyReport?id=", "")
            ReportHelper.request(targetId, ReportHelper.TipType.ImTips)

            return
        }
        if (router.contains("tata://msg/revokeMessage?id=")) {
            val targetId = router.replace("tata://msg/revokeMessage?id=", "")
            listener?.onRevokeMessage(targetId)

            return
        }
        Router.dispatch(router)
    }

    /**
     * This handler is empty, so tapping revoked text has no effect.
     */
    fun onRevokeClick(it: View) {
    }

    fun onEmptyClick(it: View) {
    }

        override fun getLayoutRes(): Int {
        return LayoutIds.SYSTEM_MESSAGE
    }

    override fun bindViews() {
        contentText = contentView?.findViewById(IdRes.contentText)
        timeText = contentView?.findViewById(IdRes.timeText)
    }
}
