/*
 * Shows a centered popup when no time is stored under EDIT_HOMETOWN_TIME_KEY or
 * TimeUtils.isSameDay rejects the stored time. It saves the current time first and then builds the
 * popup through XPopup. The close control and the edit control each end by calling o() on the
 * dialog, and the edit control first routes to "/user/edit".
 */
package com.garrovia.chat.home.ui.commend

import android.content.Context
import android.view.View
import app.ui.binding.ConstraintTextsImageBinding
import app.viewscope.ViewClickUtils
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.XPopup
import res.R
import app.route.Navigator
import app.util.MmkvUtil
import app.util.TimeUtils

class HometownDialog(context: Context) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.constraint_texts_image

    /**
     * After the super call, this binds popupImplView so the sym and tail views get single-click
     * handlers.
     */
    override fun D() {
        super.D()
        val views = ConstraintTextsImageBinding.bind(popupImplView)
        ViewClickUtils.onSingleClick(views.sym) { onCloseClick(this, it) }
        ViewClickUtils.onSingleClick(views.tail) { onEditClick(this, it) }
    }

    companion object {

        fun showIfFirstTime(context: Context) {
            val now = System.currentTimeMillis()
            val mmkv = MmkvUtil
            val lastShowTime = mmkv.getShardedLong("EDIT_HOMETOWN_TIME_KEY", 0L)
            // A stored 0L means no time was ever saved. The new time is written before the popup
            // is built.
            if (lastShowTime == 0L || !TimeUtils.isSameDay(lastShowTime)) {
                mmkv.putShardedLong("EDIT_HOMETOWN_TIME_KEY", now)
                XPopup.Builder(context).r(HometownDialog(context)).J()
            }
        }

        private fun onCloseClick(view: HometownDialog, v: View) = view.o()

        private fun onEditClick(view: HometownDialog, v: View) {
            Navigator.navigate("/user/edit")
            view.o()
        }
    }
}
