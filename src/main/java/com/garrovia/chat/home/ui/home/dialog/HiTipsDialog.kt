/*
 * Shows a tip popup next to a given view, passing NoAnimation and position Top to the builder, and
 * tracks the latest one in the companion. show builds and presents the new dialog, then calls o()
 * on the previously stored one and stores the new one. dismiss calls o() on whatever is stored.
 * Touches on the popup go first to the card layout manager's listener and then to the activity.
 */
package com.garrovia.chat.home.ui.home.dialog

import android.app.Activity
import android.view.MotionEvent
import android.view.View
import com.lxj.xpopup.core.AttachPopupView
import com.garrovia.chat.common.net.entity.UserDetailBean
import com.garrovia.chat.common.view.card.CardLayoutManager
import java.lang.ref.SoftReference
import com.lxj.xpopup.XPopup
import res.AppResources
import app.viewscope.DensityUtils

class HiTipsDialog(
    val activity: Activity,
    val layoutManager: CardLayoutManager<UserDetailBean>?
) : AttachPopupView(activity) {

    companion object {
        /**
         * The dialog is held by a soft reference, so it can be reclaimed. After that, get()
         * returns null and dismiss does nothing.
         */
        var current: SoftReference<HiTipsDialog>? = null

        fun show(
            activity: Activity,
            atView: View,
            layoutManager: CardLayoutManager<UserDetailBean>? = null
        ) {
            val dialog = HiTipsDialog(activity, layoutManager)
            XPopup.Builder(activity).M(false).E(atView)
                .n0(com.lxj.xpopup.enums.PopupAnimation.NoAnimation)
                .p0(com.lxj.xpopup.enums.PopupPosition.Top)
                .R(false)
                .l0(DensityUtils.dpToPx(activity, 15f)).r(dialog).J()
            // This runs after the new dialog has gone through J(), so the old one gets o() only
            // once its replacement has been presented.
            current?.get()?.o()
            current = SoftReference(dialog)
        }

        fun dismiss() {
            current?.get()?.o()
        }
    }

    override fun getImplLayoutId(): Int {
        return AppResources.Layout.dialog_hi_tips
    }

    // Touches on the tip are passed on to the card stack and to the activity underneath
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        layoutManager?.touchListener?.onTouch(this, event)
        // The result is the activity's dispatch result, so the popup reports the event as handled
        // only when the activity does.
        return activity.dispatchTouchEvent(event)
    }


}
