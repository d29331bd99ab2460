/*
 * Small anchored popup with two text buttons, whose behaviour depends on the author uid it is
 * given. nameText always sends 0. timeText sends 1 under one label when uid equals UserManager's
 * current uid, and otherwise sends 2 under another label. Both buttons call o() right after the
 * callback. show() passes the anchor view and a new instance into an XPopup builder chain.
 */
package com.garrovia.chat.feed.dialog

import android.content.Context
import android.view.View
import com.lxj.xpopup.core.AttachPopupView
import com.garrovia.chat.common.base.navigationBarColor
import app.binding2.ItemMessageBinding
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import feed.detail.AppResources
import app.user.UserManager

class ActionBubbleDialog(
    context: Context,
    val uid: String,
    val action: (index: Int) -> Unit
) :
    AttachPopupView(context) {
    /**
     * Stays null until D() binds it to popupImplView.
     */
    private var binding: ItemMessageBinding? = null

    override fun D() {
        super.D()
        binding = ItemMessageBinding.bind(popupImplView)
        binding?.run {
            // Computed once per D() call, so the label on timeText and the code it sends always
            // agree.
            val own = uid == UserManager.instance.getUid()
            if (own) {
                timeText.text = "删除"
            } else {
                timeText.text = "举报"
            }

            nameText.setOnClickListener {
                action(0)
                o()
            }
            timeText.setOnClickListener {
                if (own) {
                    action(1)
                } else {
                    action(2)
                }
                o()
            }
        }
    }

    override fun getImplLayoutId() = AppResources.LayoutIds.dialogActionBubble

    override fun S() = true

    companion object {
        fun show(
            context: Context,
            view: View,
            uid: String,
            action: (index: Int) -> Unit
        ) {
            XPopup.Builder(context)
                .E(view)
                .U(true)
                .Y(true)
                .a0(true)
                .Z(true)
                .j0(navigationBarColor())
                .n0(PopupAnimation.NoAnimation)
                .R(false)
                .r(ActionBubbleDialog(context, uid, action))
                .J()
        }
    }
}
