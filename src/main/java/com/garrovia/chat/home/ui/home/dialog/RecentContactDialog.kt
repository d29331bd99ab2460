/*
 * Centred popup with a single delete action. D registers the dialog itself as the click listener
 * of tv_delete, and a click there runs onDeleteItem before calling o().
 */
package com.garrovia.chat.home.ui.home.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import res.AppResources

class RecentContactDialog(
    context: Context,
    val onDeleteItem: () -> Unit = {}
) : CenterPopupView(context), View.OnClickListener {


    override fun getImplLayoutId(): Int {
        return AppResources.Layout.dialog_recent_contact
    }


    public override fun D() {
        super.D()
        findViewById<TextView>(AppResources.IdRes.tv_delete).setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        // Clicks from any other view, or a null view, match no branch and are ignored.
        when (view?.id) {
            AppResources.IdRes.tv_delete -> {
                onDeleteItem()
                o()
            }
        }
    }
}
